/*
 * Adapter for SearchFragment3's list when a search finds nothing. Each row is inflated from
 * empty_item and shows a fixed not-found text in black with font4, whatever value the array holds
 * at that position.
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

final class EmptyStateAdapter2 extends ArrayAdapter {
	
	private SearchFragment3 host;

	EmptyStateAdapter2(SearchFragment3 searchFragment3, Context context,
	        int textViewResource, String[] objects) {
		// The textViewResource argument is not passed on; the standard simple_list_item_1 layout
		// is given to the superclass instead.
		super(context, android.R.layout.simple_list_item_1, objects);
		host = searchFragment3;
	}

	@Override
	public final View getDropDownView(int position, View convertView,
	        ViewGroup parent) {
		
		return super.getDropDownView(position, convertView, parent);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// The typeface is loaded and a new row is inflated on every call; convertView is not
		// reused.
		Typeface tf = Typeface.createFromAsset(host.getActivity().getAssets(),
		        "fonts/font4.ttf");
		LayoutInflater inflater = host.getActivity().getLayoutInflater();
		View rowView = inflater.inflate(R.layout.empty_item, null, true);

		TextView name = (TextView) rowView.findViewById(R.id.txtName);
		
		name.setPadding(30, 10, 0, 0);
		name.setTextSize(18);
		name.setTypeface(tf);
		name.setText("موردی یافت نشد");
		name.setTextColor(Color.BLACK);

		return rowView;
	}
}
