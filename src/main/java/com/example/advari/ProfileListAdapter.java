/*
 * Draws the person rows of SearchFragment3. Each patient_item row shows a number starting at 1,
 * the first name, the last name, the national code, and either an occupations or an iids entry,
 * all read from the host's parallel arrays at the row's position. The static
 * SearchFragment3.searchMode decides which fourth line appears. getDropDownView shows the host's
 * extraValues entry in the default text view instead.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class ProfileListAdapter extends ArrayAdapter
{
	private SearchFragment3 host;

	ProfileListAdapter(SearchFragment3 host, Context context, int textViewResource, String[] objects) {
		super(context, android.R.layout.simple_list_item_1, objects);
		this.host = host;
	}
		
	@Override 
	public final View getDropDownView(int position,View convertView,ViewGroup parent) 
	{         
		 // This casts the default drop-down view to TextView, which holds for simple_list_item_1.
		 View mView = super.getDropDownView(position, convertView, parent);
		 Typeface tf = Typeface.createFromAsset(host.getActivity().getAssets(),"fonts/font4.ttf"); 
		 ((TextView)mView).setTypeface(tf);
		 ((TextView)mView).setText(host.extraValues[position]);
		 
		 return mView;
	}
	
	@Override
    public final View getView(int position, View convertView, ViewGroup parent) 
  	{  
		System.out.println("f...2");
    	Typeface tf = Typeface.createFromAsset(host.getActivity().getAssets(),"fonts/font4.ttf");
    	LayoutInflater inflater = host.getActivity().getLayoutInflater();  
		View rowView = inflater.inflate(R.layout.patient_item,null,true);  
		
		TextView number = (TextView)rowView.findViewById(R.id.txtName);  
		TextView name = (TextView)rowView.findViewById(R.id.txt);
		TextView familyName = (TextView)rowView.findViewById(R.id.txtFamilyName);
		TextView NationalId = (TextView)rowView.findViewById(R.id.txtMeliCode);
		TextView occupation = (TextView)rowView.findViewById(R.id.txtOccupation);
		rowView.findViewById(R.id.txtGlance);
		
		ImageView icon = (ImageView) rowView.findViewById(R.id.img);
		icon.setBackgroundResource(R.drawable.person); 
		
		// For position 0 the text is ".1" before MainActivity.formatNumber is applied.
		number.setText(MainActivity.formatNumber("." + (position + 1)));
		number.setTypeface(tf);
		number.setTextColor(Color.BLACK);
		
		name.setText("نام : " + host.firstNames[position]);
		name.setTypeface(tf);
		name.setTextColor(Color.BLACK);
		
		familyName.setText("نام خانوادگی : " + host.lastNames[position]);
		familyName.setTypeface(tf);
		familyName.setTextColor(Color.BLACK);
		
		NationalId.setText("کد ملی " + host.nationalIds[position]);
		NationalId.setTypeface(tf);
		NationalId.setTextColor(Color.BLACK);
		
		// A searchMode of "" picks occupations and "glance" picks iids, ignoring case. Any other
		// value leaves the occupation text unset.
		if(SearchFragment3.searchMode.equalsIgnoreCase(""))
			occupation.setText("حرفه " + host.occupations[position]);
		else if(SearchFragment3.searchMode.equalsIgnoreCase("glance"))
			occupation.setText("شماره شناسنامه " + host.iids[position]);
		occupation.setTypeface(tf);
		occupation.setTextColor(Color.BLACK);
		
		number.setPadding(30, 10, 0, 0);
		number.setTextSize(18);
		
		return rowView;  
	}
}
