/*
 * Renders each entry of the fragment's names array in the NAZANIN font, inflating list_item_normal
 * for both list rows and drop-down rows. Drop-down rows get white text and an
 * AltListTextClickListener on their line layout; list rows get black text at size 20 and a
 * ListTextClickListener. Row text comes from screen.names[i], not from the adapter's own array, so
 * names must be at least as long as that array.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

final class TextListAdapter extends ArrayAdapter {
	
	private SearchFragment6 screen;
	
	TextListAdapter(SearchFragment6 fragment, Context context, int layoutId, String startString[]) {
		// layoutId is ignored, and the base layout is never used because both view methods inflate
		// their own.
		super(context, android.R.layout.simple_list_item_1, startString);
		
		screen = fragment;
	}
	
	public final View getDropDownView(int i, View view2, ViewGroup parent){
		
		  View mySpinner=(screen.getHostActivity().getLayoutInflater().inflate(R.layout.list_item_normal, null,true));
		  
		  TextView text = (TextView) mySpinner.findViewById(R.id.textName);
		  LinearLayout line=(LinearLayout) mySpinner.findViewById(R.id.line);
		  Typeface type=Typeface.createFromAsset(screen.getHostActivity().getAssets(),"fonts/NAZANIN.TTF");
		  text.setTypeface(type);
		  text.setText(screen.names[i]);
		  text.setTextColor(Color.WHITE);
		  
		  System.out.println(text.getText().toString());
		  
		  line.setOnClickListener(new AltListTextClickListener(this));
		 
		  return mySpinner;
	}
	
	public final View getView(int i, View view1, ViewGroup parent){
		
		
		// A new row is inflated on every call; view1 is not recycled.
		View list_item=(screen.getHostActivity().getLayoutInflater().inflate(R.layout.list_item_normal, null,true));
		 
		  TextView text = (TextView) list_item.findViewById(R.id.textName);
		  System.out.println("@@@@@@@########");
		  
		   Typeface type=Typeface.createFromAsset(screen.getHostActivity().getAssets(),"fonts/NAZANIN.TTF");
		   text.setTypeface(type);
		   
		  text.setText(screen.names[i]);
		  text.setTextColor(Color.BLACK);
		  text.setTextSize(20);
		  LinearLayout line=(LinearLayout) list_item.findViewById(R.id.line);
		  System.out.println(text.getText().toString());
		  
		  line.setOnClickListener(new ListTextClickListener(this));
		return list_item;
	}
}
