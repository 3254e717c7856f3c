/*
 * Backs a nationality spinner on the Activate screen: the closed spinner shows a black-text row
 * and the open list a white-text row, both titled from owner.nationalities by position. While
 * drawing the closed view it also writes into owner.nationalityIndex the position whose value
 * matches owner.nationalityID. Each dropdown row carries its own click listener built with the key
 * "st_nationality".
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

final class NationalityAdapter extends
		ArrayAdapter {	
	  private Activate owner;

	  NationalityAdapter(Activate a,Context context,int layoutResourceId,String[] data) {
		
		super(context, android.R.layout.simple_list_item_single_choice, data);
	    owner=a;        
	  }
	  
	  /**
	   * The open list uses the long row layout from getCustomView instead of the superclass
	   * rendering.
	   */
	  @Override 
      public final View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
		return getCustomView(position, cnvtView, prnt);
	  }
	  
	  @Override
	    public final View getView(int position, View convertView, ViewGroup parent)
	    {
		  // Each call inflates a new row and loads the font again; convertView is not used.
		  LayoutInflater inflater= owner.getLayoutInflater();
		  View rv = inflater.inflate(R.layout.product_spinner_row, null, true);
		  final TextView textView1 = (TextView) rv
	                .findViewById(R.id.textView2);              
		  
		  rv.findViewById(R.id.imageMap);
		  
		  Typeface tfFont = Typeface.createFromAsset(owner.getAssets(),"fonts/NAZANIN.TTF");
	        
	        textView1.setTypeface(tfFont);
	        textView1.setText(owner.nationalities[position]);
	        textView1.setTextColor(Color.BLACK);        
	        textView1.setTextSize(20);
	        // remember the row that holds the stored nationality
	        if (owner.nationalityID == Integer.parseInt(owner.nationalityValues[position])) {
	        	// Set only when getView runs for a matching position, e.g. values {"1","5"} with
	        	// nationalityID 5 give index 1; a non-numeric value makes parseInt throw.
	        	owner.nationalityIndex = position;
	        }
	        
	        return rv;
	 
	    }
	  
	  private final View getCustomView(int position, View convertView, ViewGroup parent)
	    {
		  	LayoutInflater inflater= owner.getLayoutInflater();
	        View rv = inflater.inflate(R.layout.product_spinner_row_long, null, true);
	        final TextView textView1 = (TextView) rv
	                .findViewById(R.id.st_title);
	        final TextView id = (TextView) rv.findViewById(R.id.st_selected);
	        rv.findViewById(R.id.imageMap);
	        
	        Typeface tfFont = Typeface.createFromAsset(owner.getAssets(),"fonts/NAZANIN.TTF");
	        
	        textView1.setTypeface(tfFont);
	        textView1.setText(owner.nationalities[position]);
	        textView1.setTextColor(Color.WHITE);        
	        textView1.setTextSize(20);
	        // The position is kept as hidden text, e.g. "2" for the third row.
	        id.setText(Integer.toString(position));
	        id.setVisibility(View.INVISIBLE);
	        rv.setOnClickListener(new SelectionClickListener(owner,parent,"st_nationality"));
	        
	        return rv;
	 
	    }
}
