/*
 * Ends search mode on a HistoryFragment screen. A click clears the static searchMode flag, hides
 * the search box, restores the title, and reruns the student search with an empty query.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class SearchCloseClickListener
  implements View.OnClickListener
{
  private HistoryFragment owner;
  private final ImageButton searchButton;
  private final ImageButton closeButton;
  private final EditText searchBox;
  private final TextView titleView;
  
  SearchCloseClickListener(HistoryFragment fragment, ImageButton searchButton, ImageButton closeButton, EditText searchBox, TextView titleView)
  {
    this.owner = fragment;
    this.searchButton = searchButton;
    this.closeButton = closeButton;
    this.searchBox = searchBox;
    this.titleView = titleView;
  }
  
  public final void onClick(View v)
  {
    HistoryFragment.searchMode = 0;
    // The button passed as searchButton is hidden and the one passed as closeButton is shown. The
    // caller's argument order therefore decides which physical buttons swap.
    this.searchButton.setVisibility(View.GONE);
    this.closeButton.setVisibility(View.VISIBLE);
    this.searchBox.setVisibility(View.GONE);
    this.titleView.setVisibility(View.VISIBLE);
    this.owner.searchStudents("", 1);
  }
}
