/*
 * Adapter for a month spinner on Activate that draws both the closed view and the drop-down rows
 * from monthlistitemlayout. The array given to the constructor only sets the row count. Drop-down
 * rows also carry their position as hidden text and a SelectionClickListener tagged "month" that
 * handles the tap, while the closed view shows only the name in black.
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

/**
 * Month picker; position indexes host.monthitems, so the array passed in must not be longer than
 * monthNames.
 */
final class MonthAdapter extends ArrayAdapter {
	private Activate host;
	
	MonthAdapter(Activate activate, Context context, int listItem,
			String[] months) {
		// The layout argument is replaced by simple_list_item_single_choice; months only decides
		// how many rows exist.
		super(context, android.R.layout.simple_list_item_single_choice, months);
		host = activate;
	}
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		View retval;
		// Initialize a LayoutInflater
       	LayoutInflater inflater = host.getLayoutInflater();

          // Inflate the layout
          retval = inflater.inflate(R.layout.monthlistitemlayout, null, true);       
  
          // Get the TextViews for the month name and its index
          TextView label = (TextView) retval.findViewById(R.id.st_title);
          // Holds the row's position as text, for example "2" on the third row, and is made
          // invisible below.
          TextView index = (TextView) retval.findViewById(R.id.st_selected);
          retval.findViewById(R.id.row_marker);
          
         
         Typeface face= Typeface.createFromAsset(host.getAssets(), "fonts/NAZANIN.TTF");
         label.setTypeface(face);
         // White text here against black in getView, so drop-down rows and the closed view differ
         // only in colour and the hidden index.
         label.setText(host.monthitems[position]);
         label.setTextSize(20);
         label.setTextColor(Color.WHITE);
         index.setText(Integer.toString(position));
         index.setVisibility(View.INVISIBLE);
         // Each drop-down row gets its own listener, given the parent list and the "month" tag so
         // the handler knows which picker fired.
         retval.setOnClickListener(new SelectionClickListener(host, parent,"month"));
         return retval;
    }
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View retval;
		Typeface face;
		// Initialize a LayoutInflater
       	LayoutInflater inflater = host.getLayoutInflater();

          // Inflate the layout
          retval = inflater.inflate(R.layout.monthlistitemlayout, null, true);       
  
          // Get the TextView for the month name
          TextView label = (TextView) retval.findViewById(R.id.id);
          retval.findViewById(R.id.row_marker);
          
         
         // The font is loaded from assets again on every call; neither view reuses convertView.
         face= Typeface.createFromAsset(host.getAssets(), "fonts/NAZANIN.TTF");
         label.setTypeface(face);
         label.setText(host.monthitems[position]);
         label.setTextSize(20);
         label.setTextColor(Color.BLACK);
         
         return retval;
    }

	

	
}
