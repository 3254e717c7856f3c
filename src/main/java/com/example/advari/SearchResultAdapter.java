/*
 * Renders each search result at position i from SearchFragment4's parallel arrays. The list length
 * comes from the ids array given to the constructor, so the other arrays must be at least as long;
 * search() allocates them together at the same size.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class SearchResultAdapter extends ArrayAdapter
{
	private SearchFragment4 fragment;

	@Override
	public View getDropDownView(int i, View view, ViewGroup viewgroup)
	{
		View dropDownView = super.getDropDownView(i, view, viewgroup);
		((TextView) (dropDownView)).setTypeface(Typeface.createFromAsset(fragment.getActivity().getAssets(), "fonts/font4.ttf"));
		((TextView) (dropDownView)).setText(fragment.cardTypes[i] );
		return dropDownView;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup)
	{
		System.out.println("f...2" );
		Typeface typeface = Typeface.createFromAsset(fragment.getActivity().getAssets(),
				"fonts/font4.ttf");
		// The convertView argument is ignored, and a new contact_row is inflated on every call.
		View row = fragment.getActivity().getLayoutInflater().inflate(R.layout.contact_row, null, true);
		TextView rowNumberView = (TextView)row.findViewById(R.id.row_title);
		TextView nameView = (TextView)row.findViewById(R.id.sgt_caption);
		TextView familyView = (TextView)row.findViewById(R.id.value4);
		TextView nationalIdView = (TextView)row.findViewById(R.id.sgt_id);
		TextView fatherView = (TextView)row.findViewById(R.id.value2);
		row.findViewById(R.id.row_divider);
		ImageView img = (ImageView) row.findViewById(R.id.row_picture);
		img.setBackgroundResource(R.drawable.menu_purchase_history);
		fragment.getActivity();
		// Shows a 1-based row number: position 0 gives "." + 1 = ".1", which is then passed
		// through MainActivity.formatNumber.
		rowNumberView.setText(MainActivity.formatNumber("." + (i + 1)) );
		rowNumberView.setTypeface(typeface);
		rowNumberView.setTextColor(0xff000000);
		// Null entries appear as "null" through string concatenation.
		nameView.setText("\u0646\u0627\u0645 : " + fragment.firstNames[i]);
		nameView.setTypeface(typeface);
		nameView.setTextColor(0xff000000);
		familyView.setText("\u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc : " + fragment.familyNames[i]);
		familyView.setTypeface(typeface);
		familyView.setTextColor(0xff000000);
		nationalIdView.setText("\u06a9\u062f \u0645\u0644\u06cc : " + fragment.nationalIds[i]);
		nationalIdView.setTypeface(typeface);
		nationalIdView.setTextColor(0xff000000);
		fatherView.setText("\u0646\u0627\u0645 \u067e\u062f\u0631 : " + fragment.fatherNames[i]);
		fatherView.setTypeface(typeface);
		fatherView.setTextColor(0xff000000);
		rowNumberView.setPadding(30, 10, 0, 0);
		rowNumberView.setTextSize(18F);
		return row;
	}


	/**
	 * The int argument is ignored; the layout is always simple_list_item_1.
	 */
	SearchResultAdapter(SearchFragment4 f, Context context, int i, String as[])
	{
		super(context, android.R.layout.simple_list_item_1, as);
		this.fragment = f;
	}
}
