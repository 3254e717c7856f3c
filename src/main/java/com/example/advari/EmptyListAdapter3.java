/*
 * Fills the stage list with a placeholder when AzmoonRegisterFragment finds no rows. The closed
 * view ignores the item text and always inflates the empty-row layout with a fixed label in the
 * font4 font, black, 18sp and padded. The drop-down view is the superclass default. The fragment
 * passes a one-element array, so one placeholder row appears.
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

final class EmptyListAdapter3 extends ArrayAdapter
{
	private AzmoonRegisterFragment fragment;
	EmptyListAdapter3(AzmoonRegisterFragment fragment,Context context, int textViewResourceId, String[] objects) 
	{
		super(context, android.R.layout.simple_list_item_1, objects);
		this.fragment=fragment;
	}
	@Override
	public View getDropDownView(int position, View convertView,ViewGroup parent) 
    {
        // Returns the plain simple_list_item_1 row showing the item string.
        View row = super.getDropDownView(position, convertView, parent);
        
        return row;
    }
	@Override
	public View getView (int position ,View  convertView,ViewGroup parent  )
	{
   		View row;
   		
 	  	Typeface font =  Typeface.createFromAsset(fragment.getActivity().getAssets(),"fonts/font4.ttf");
	 	LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
	 	
	 	row = inflater.inflate(R.layout.fragment_azmoon_select_empty_row, null, true);
    
        TextView txtTitle = (TextView) row.findViewById(R.id.lblMarhale);
        txtTitle.setPadding(30, 10, 0, 0);
        txtTitle.setTextSize(18);
         
        txtTitle.setTypeface(font);
        // The text is fixed, so the string the fragment passed as the item is not shown in this
        // view.
        txtTitle.setText("\u0645\u0648\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f");
        txtTitle.setTextColor(Color.BLACK);

 		return row;
	}
}
