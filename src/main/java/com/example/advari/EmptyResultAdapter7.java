/*
 * Draws every list row as the same fixed black text in the font4 asset font, inflated fresh each
 * time. The objects it receives only set the number of rows. Drop-down rows fall back to the base
 * class's plain text view. loadAzmoonList attaches it with a one-element array, so the list shows
 * a single row.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class EmptyResultAdapter7 extends ArrayAdapter {
	private AzmoonLocationFragment fragment;

	EmptyResultAdapter7(final AzmoonLocationFragment f2,
			final Context context, final int resource, final String[] objects) {
		super(context, android.R.layout.simple_list_item_1, objects);
		fragment = f2;

	}

	@Override
	public final View getDropDownView(final int position,
			final View convertView, final ViewGroup parent) {
		final View view = super.getDropDownView(position, convertView, parent);

		return view;
	}

	@Override
	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		final Typeface tf2 = Typeface.createFromAsset(fragment.getActivity().getAssets(),
				"fonts/font4.ttf");


		final View row = fragment.getActivity().getLayoutInflater().inflate(R.layout.list_item_empty_result,
				null, true);

		final TextView tv1 = (TextView) row.findViewById(R.id.azmoon_code);

		tv1.setPadding(30, 10, 0, 0);
		tv1.setTextSize(18);
		tv1.setTypeface(tf2);
		tv1.setText("\u0645\u0648\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f");

		tv1.setTextColor(Color.BLACK);

		return row;
	}
}
