/*
 * Placeholder list adapter used when no exam type matches. Every row, at any position, is inflated
 * fresh from the empty-result layout and gets a fixed message, black text and an asset font.
 * Drop-down rows keep the platform default look.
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

final class EmptyResultAdapter5 extends ArrayAdapter {

	private ExamTypeFragment fragment;
	
	EmptyResultAdapter5(ExamTypeFragment target, Context context,
			int adapter_layout, String[] values) {
		// The layout argument is ignored in favour of the platform's simple list item. The values
		// array only decides how many rows the list asks for.
		super(context, android.R.layout.simple_list_item_1, values);
		
		fragment = target;
		
	}

	@Override
	public View getDropDownView(final int position, View convertView, ViewGroup parent) {
		View row = super.getDropDownView(position, convertView, parent);

		return row;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// The font is loaded from assets on each call, and convertView is never reused, so every
		// row is a new view.
		Typeface font = Typeface.createFromAsset(fragment.getActivity().getAssets(),"fonts/font4.ttf");					
		LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
		View rowView = inflater.inflate(R.layout.search_empty_result, null,
				true);
		TextView txtTitle = (TextView) rowView.findViewById(R.id.tvLabel);
		txtTitle.setPadding(30, 10, 0, 0);
		
		txtTitle.setTextSize(18);
		txtTitle.setTypeface(font);
		txtTitle.setText("نوع آزمون برای انتخاب یافت نشد!");
		txtTitle.setTextColor(Color.BLACK);

		return rowView;
	}
}
