/*
 * Opens the search bar of OperationsGridFragment by swapping the open button for the close button
 * and the title for the search field, then focusing that field. It sets the static viewmode to 1
 * so a recreated view shows the bar again. The fragment argument is not kept.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class SearchOpenListener2 implements View.OnClickListener
{
  private final ImageButton close_button;
  private final EditText et;
  private final ImageButton open_button;
  private final TextView t;
  
  
  SearchOpenListener2(OperationsGridFragment schedule,ImageButton close, ImageButton open,EditText edittext, TextView text){
	   close_button = close;
	    open_button = open;
	    et = edittext;
	    t = text;
  }

  @Override
  public final void onClick(View view)
  {
    this.close_button.setVisibility(View.VISIBLE);
    this.open_button.setVisibility(View.GONE);
    this.et.setVisibility(View.VISIBLE);
    // Focus is requested after the field is made visible, because a view hidden with GONE cannot
    // take focus.
    this.et.requestFocus();
    this.t.setVisibility(View.GONE);
    OperationsGridFragment.viewmode = 1;
    
  }
}
