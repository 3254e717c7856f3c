/*
 * Opens search mode on a HistoryFragment screen. A click swaps the two buttons, shows and focuses
 * the search box, hides the title and sets the static searchMode flag to 1.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class SearchOpenClickListener
  implements View.OnClickListener
{
  private final ImageButton showButton;
  private final ImageButton hideButton;
  private final EditText searchBox;
  private final TextView titleView;
  /**
   * The fragment argument is not kept; only the four views are used.
   */
  SearchOpenClickListener(HistoryFragment fragment, ImageButton showButton, ImageButton hideButton, EditText searchBox, TextView titleView)
  {
    this.showButton = showButton;
    this.hideButton = hideButton;
    this.searchBox = searchBox;
    this.titleView = titleView;
  }
  
  public final void onClick(View v)
  {
    this.showButton.setVisibility(View.VISIBLE);
    this.hideButton.setVisibility(View.GONE);
    this.searchBox.setVisibility(View.VISIBLE);
    this.searchBox.requestFocus();
    this.titleView.setVisibility(View.GONE);
    HistoryFragment.searchMode = 1;
  }
}
