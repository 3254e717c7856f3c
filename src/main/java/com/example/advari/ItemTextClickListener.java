/*
 * Logs the text of the tapped drop-down row; the adapter passed to the constructor is not kept.
 */
package com.example.advari;

import android.view.View;
import android.widget.TextView;

final class ItemTextClickListener implements View.OnClickListener {
	
	ItemTextClickListener(BookListAdapter adapter) {
		
	}

	/* Item in list of Books is pressed */
	@Override
	public void onClick(View v) {
   	 TextView textView =(TextView)v.findViewById(R.id.text1);
   	            	 System.out.println(textView.getText().toString());		
	}
	
}
