/*
 * Supplies province rows for a spinner on AzmoonLocationFragment. Row text comes from
 * host.ostanNames by position, while the number of positions comes from the array given to the
 * constructor. The open list (getDropDownView) draws white rows that carry a
 * SpinnerItemClickListener and writes host.selectedOption. The closed face (getView) draws a black
 * row and writes host.selectedOstanPosition. Each call inflates a new row and does not reuse
 * convertView.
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

final class OstanAdapter extends ArrayAdapter {
	private AzmoonLocationFragment host;

	/**
	 * The resource argument is not used: the superclass always gets the platform single-choice
	 * layout, and items only decide how many positions exist.
	 */
	OstanAdapter(AzmoonLocationFragment fragment, Context context, int resource, String[] items) {
		super(context, android.R.layout.simple_list_item_single_choice,
				items);
		host = fragment;
	}

	@Override
	public final View getDropDownView(int position, View convertView, ViewGroup parent) {

		LayoutInflater layoutInflater = host.getActivity()
				.getLayoutInflater();
		View row = layoutInflater.inflate(
				R.layout.spinner_item_learnmore_dropdown, null, true);

		TextView textView1 = (TextView) row.findViewById(R.id.ostanTextView);
		TextView spinnerTextView = (TextView) row
				.findViewById(R.id.spinnerTextView);
		row.findViewById(R.id.imgR);

		Typeface typeface = Typeface.createFromAsset(host.getActivity().getAssets(),
				"fonts/NAZANIN.TTF");
		textView1.setTypeface(typeface);

		try {

			// A position past the end of ostanNames is caught here, so that row keeps its layout's
			// default text and the drop-down still opens.
			textView1.setText(host.ostanNames[position]);

		} catch (Exception e) {

			e.printStackTrace();
		}

		textView1.setTextColor(Color.WHITE);

		// hidden label that carries the row position
		spinnerTextView.setText(Integer.toString(position));
		spinnerTextView.setVisibility(TextView.INVISIBLE);

		// Written for every drop-down row built, so after rows 0 to 4 are drawn in order it holds
		// 4, whichever row the user later taps.
		host.selectedOption = position;
		System.out.println("position_ostan1" + host.selectedOption);

		// A new listener is made per row with the spinner parent and the "spinner_ostan" tag, so a
		// tap on this row is handled there.
		row.setOnClickListener(new SpinnerItemClickListener(host, parent,
				"spinner_ostan"));

		return row;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater layoutInflater = host.getActivity()
				.getLayoutInflater();
		View row = layoutInflater.inflate(R.layout.spinner_item_learnmore,
				null, true);

		TextView textView1 = (TextView) row.findViewById(R.id.ostanTextView);
		TextView spinnerTextView = (TextView) row
				.findViewById(R.id.spinnerTextView);

		Typeface typeface = Typeface.createFromAsset(host.getActivity().getAssets(),
				"fonts/NAZANIN.TTF");
		textView1.setTypeface(typeface);

		try {

			textView1.setText(host.ostanNames[position]);

		} catch (Exception e) {

			e.printStackTrace();
		}
		textView1.setTextColor(Color.BLACK);
		spinnerTextView.setText(Integer.toString(position));
		spinnerTextView.setVisibility(TextView.INVISIBLE);

		// Set to whatever position the spinner last asked to draw in its closed face, e.g. 2 after
		// it draws the third province.
		host.selectedOstanPosition = position;
		System.out.println("ostan_position" + host.selectedOstanPosition);

		return row;
	}
}
