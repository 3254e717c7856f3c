/*
 * Shows the one-row message list that PayCardLogFragment uses when there are no purchases. The
 * base ArrayAdapter gets strings for the row count, while getView always renders values[0] in
 * font4 using the top-nav layout, so every row shows that same text.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class SimpleTextAdapter extends ArrayAdapter {
	
	private final String[] strings;
	private PayCardLogFragment fragment;
	
	SimpleTextAdapter(PayCardLogFragment fragment, Context context, int resource, String[] strings, String[] values) {
		super(context, android.R.layout.simple_list_item_1, strings);
		this.fragment = fragment;
		// This field holds the values argument; the strings argument only sizes the base list.
		this.strings = values;
	}	
	
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// Dropdown rows use the base adapter's default view unchanged.
		View spinnerElement = super.getDropDownView(position, convertView, parent);
		
		return spinnerElement;

	}

	public View getView(int position, View convertView, ViewGroup parent) {

		Typeface myTypeface = Typeface.createFromAsset(fragment.getActivity().getAssets(), "fonts/font4.ttf");
		View cv = fragment.getActivity().getLayoutInflater().inflate(R.layout.activity_main_top_nav_tab, null, true);
		TextView tv = (TextView)cv.findViewById(R.id.top_nav_tv);

		tv.setPadding(30, 10, 0, 0);
        
        tv.setTextSize(18);
        
        
        tv.setTypeface(myTypeface);
        // Index 0 is read whatever the position, which matches the single-element array the
        // fragment passes.
        tv.setText(strings[0]);
        tv.setTextColor(Color.BLACK);

		return cv;

	}

}
