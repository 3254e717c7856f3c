/*
 * Prints the textName text of a clicked TextListAdapter list row to standard output; the adapter
 * argument is not stored.
 */
package com.example.advari;

import android.view.View;
import android.widget.TextView;

final class ListTextClickListener implements View.OnClickListener {
	
	ListTextClickListener(TextListAdapter adapter) {
	
	}
	
	public final void onClick(View v){
	 
	 
	 TextView t=(TextView) v.findViewById(R.id.textName);
	 System.out.println(t.getText().toString());
	 
	}
}
