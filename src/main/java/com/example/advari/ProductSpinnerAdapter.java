/*
 * Backs the product spinner of the form, reading names and codes from the owning fragment's
 * parallel arrays by position. The closed spinner shows the name in black on the short row; the
 * open list, through getCustomView, shows it in white on the long row with the product code in a
 * hidden text view.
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

final class ProductSpinnerAdapter extends
		ArrayAdapter {	
	  private PurchaseFragment owner;

	  ProductSpinnerAdapter(PurchaseFragment pf,Context context,int layoutResourceId,String[] data) {
		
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
		  LayoutInflater inflater= owner.getActivity().getLayoutInflater();
		  View rv = inflater.inflate(R.layout.product_spinner_row, null, true);
		  final TextView textView1 = (TextView) rv
	                .findViewById(R.id.textView2);              
		  
		  rv.findViewById(R.id.imageMap);
		  
		  // The font is loaded from assets and the row inflated afresh on every call; convertView
		  // is not read.
		  Typeface tfFont = Typeface.createFromAsset(owner.getActivity()
					.getAssets(), "fonts/NAZANIN.TTF");
	        
	        textView1.setTypeface(tfFont);
	        // productNames and productCodes must stay the same length, since both are indexed by
	        // the same position.
	        textView1.setText(owner.productNames[position]);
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
	        textView1.setText(owner.productNames[position]);
	        textView1.setTextColor(Color.WHITE);        
	        textView1.setTextSize(20);
	        // Hidden text carries the product code, e.g. position 1 holds "3", while
	        // SubmitClickListener3 sends the spinner position instead.
	        id.setText(owner.productCodes[position]);

	        id.setVisibility(View.INVISIBLE);
		    
	        return rv;
	 
	    }
}
