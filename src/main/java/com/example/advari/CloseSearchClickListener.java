/*
 * Leaves search mode on an AzmoonTypeFragment screen: a click clears the fragment's static
 * searchMode flag, swaps the two buttons and hides the search box in favour of the title, then
 * asks the fragment to refill its list with an empty query.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class CloseSearchClickListener
  implements View.OnClickListener
{
  private AzmoonTypeFragment owner;
  private final ImageButton searchButton;
  private final ImageButton closeButton;
  private final EditText searchBox;
  private final TextView titleView;
  
  CloseSearchClickListener(AzmoonTypeFragment fragment, ImageButton closeButton, ImageButton searchButton, EditText searchBox, TextView titleView)
  {
    this.owner = fragment;
    this.closeButton = closeButton;
    this.searchButton = searchButton;
    this.searchBox = searchBox;
    this.titleView = titleView;
  }
  
  public final void onClick(View v)
  {
    // The flag is static, so clearing it affects every AzmoonTypeFragment instance, not just the
    // owner.
    AzmoonTypeFragment.searchMode = 0;
    this.closeButton.setVisibility(View.GONE);
    this.searchButton.setVisibility(View.VISIBLE);
    this.searchBox.setVisibility(View.GONE);
    this.titleView.setVisibility(View.VISIBLE);
    this.owner.filterTypes("", 1);
  }
}
