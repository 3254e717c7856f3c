/*
 * Backs the state spinner of the form with names from the owning fragment's stateNames array,
 * which is filled from the database when the form view is built. The closed spinner shows a black
 * name on the short row; the open list, via getCustomView, shows a white name on the long row with
 * the position stored as hidden text.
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

final class StateSpinnerAdapter extends
		ArrayAdapter {	
	  private PurchaseFragment owner;

	  StateSpinnerAdapter(PurchaseFragment pf,Context context,int layoutResourceId,String[] data) {
		
		super(context, android.R.layout.simple_list_item_single_choice, data);
	    owner=pf;        
	  }
	  
	  @Override 
      public final View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
		return getCustomView(position, cnvtView, prnt);
	  }
	  
	  @Override
	    public final View getView(int position, View convertView, ViewGroup parent)
	    {
		  // A new row is inflated and the font loaded from assets on every call; convertView is
		  // not read.
		  LayoutInflater inflater= owner.getActivity().getLayoutInflater();
		  View rv = inflater.inflate(R.layout.product_spinner_row, null, true);
		  final TextView textView1 = (TextView) rv
	                .findViewById(R.id.textView2);              
		  
		  rv.findViewById(R.id.imageMap);
		  
		  Typeface tfFont = Typeface.createFromAsset(owner.getActivity()
					.getAssets(), "fonts/NAZANIN.TTF");
	        
	        textView1.setTypeface(tfFont);
	        // position must be below stateNames.length; the adapter count comes from the same
	        // array passed to the constructor.
	        textView1.setText(owner.stateNames[position]);
	        textView1.setTextColor(Color.BLACK);        
	        textView1.setTextSize(20);
	        
	        return rv;
	 
	    }
	  
	  private final View getCustomView(int position, View convertView, ViewGroup parent)
	    {
		  	LayoutInflater inflater= owner.getActivity().getLayoutInflater();
	        View rv = inflater.inflate(R.layout.product_spinner_row_long, null, true);
	        final TextView textView1 = (TextView) rv
	                .findViewById(R.id.textView2);
	        final TextView id = (TextView) rv.findViewById(R.id.textView4);
	        rv.findViewById(R.id.imageMap);
	        
	        Typeface tfFont = Typeface.createFromAsset(owner.getActivity()
					.getAssets(), "fonts/NAZANIN.TTF");
	        
	        textView1.setTypeface(tfFont);
	        textView1.setText(owner.stateNames[position]);
	        textView1.setTextColor(Color.WHITE);        
	        textView1.setTextSize(20);
	        // Hidden text holds the position, e.g. "4" for the fifth state, not its code from
	        // stateCodes.
	        id.setText(Integer.toString(position));
	        id.setVisibility(View.INVISIBLE);
	        
	        return rv;
	 
	    }
}
