/*
 * Adapter that shows one fixed message row from the emptyrow layout in place of search hits, which
 * SearchFragment5 installs when a search finds nothing. The row count still comes from the items
 * array given to the constructor, so the one-element array SearchFragment5 passes yields exactly
 * one row.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class EmptyResultAdapter6 extends ArrayAdapter {
	private SearchFragment5 host;
	
	EmptyResultAdapter6(SearchFragment5 searchFragment, Context context,
			int simpleListItem1, String[] showItems) {
		// The layout argument is replaced by simple_list_item_1 here; only showItems matters, and
		// only for the row count.
		super(context, android.R.layout.simple_list_item_1, showItems);
		host = searchFragment;
	}
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return super.getDropDownView(position, convertView, parent);
    }
	
	@Override
	   public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so each call inflates a new emptyrow view.
		View view;		   
	      //set type face of the row text
	     	Typeface face;
	      	// Needs the host fragment attached, since getActivity() supplies both the assets and
	      	// the inflater.
	      	face = Typeface.createFromAsset( host.getActivity().getAssets(), "fonts/font4.ttf");
	      	
	      	// Initialize a LayoutInflater
	       	LayoutInflater inflater = host.getActivity().getLayoutInflater();

	          // Inflate the layout
	          view = inflater.inflate(R.layout.emptyrow, null, true);       
	  
	          // Get the TextView of the row
	          TextView label = (TextView) view.findViewById(R.id.atitle);	          
	         
	          label.setPadding(30, 10, 0, 0);
	          label.setTextSize(18);
	          label.setTypeface(face);
	          // The text is fixed, so neither the position nor the adapter's items reach the row.
	          label.setText("موردی یافت نشد");
	          label.setTextColor(Color.BLACK);	      
	      return view;
	   }
}
