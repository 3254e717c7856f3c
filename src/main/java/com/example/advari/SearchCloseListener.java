/*
 * Closes the search bar of OperationsGridFragment. It hides the close button and the search field,
 * shows the open button and the title, resets the static viewmode to 0, and refilters with an
 * empty pattern so the full menu grid returns. The text typed in the field is left in place.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class SearchCloseListener implements View.OnClickListener
{
  private final ImageButton close_button;
  private final EditText et;
  private final TextView t;
  private OperationsGridFragment fragment;
  private final ImageButton open_button;

  SearchCloseListener(OperationsGridFragment schedule,ImageButton paramImageButton1, ImageButton paramImageButton2,EditText edittext, TextView text)
  {
	  fragment = schedule;
      close_button = paramImageButton1;
      open_button = paramImageButton2;
      et = edittext;
      t = text;
  }

  @Override
  public final void onClick(View paramView)
  {
	  // Resetting viewmode stops a recreated grid view from reopening the search bar.
	  OperationsGridFragment.viewmode = 0;
      this.close_button.setVisibility(View.GONE);
      this.open_button.setVisibility(View.VISIBLE);
      this.et.setVisibility(View.GONE);
      this.t.setVisibility(View.VISIBLE);
      this.fragment.filterItems("");
      
          }
}
