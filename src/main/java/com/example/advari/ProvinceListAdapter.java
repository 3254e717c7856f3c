/*
 * Feeds host.cityNames into a spinner on AzmoonLocationFragment, using the constructor's items
 * only to set the number of positions. Each drop-down row is white, stores host.selectedOption and
 * carries a SpinnerItemClickListener tagged "standard". The closed face is black and writes
 * nothing to the host. Rows are inflated fresh on each call.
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

final class ProvinceListAdapter extends ArrayAdapter {
	private AzmoonLocationFragment host;

	/**
	 * The resource argument is ignored in favour of the platform single-choice layout.
	 */
	ProvinceListAdapter(AzmoonLocationFragment fragment, Context context, int resource, String[] items) {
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
		TextView spinnerTextView = (TextView) row.findViewById(R.id.spinnerTextView);

		Typeface typeface = Typeface.createFromAsset(host.getActivity().getAssets(),
				"fonts/NAZANIN.TTF");
		textView1.setTypeface(typeface);

		try {
			// A position with no matching city name is caught and printed, leaving that row's
			// caption at its layout default.
			textView1.setText(host.cityNames[position]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		textView1.setTextColor(Color.WHITE);

		// hidden label that carries the row position
		spinnerTextView.setText(Integer.toString(position));
		spinnerTextView.setVisibility(TextView.INVISIBLE);

		// Written once per drop-down row built, so with rows 0 to 6 drawn it ends at 6.
		host.selectedOption = position;
		System.out.println("position_ostan1" + host.selectedOption);

		// The listener receives the host, the spinner parent and the "standard" tag for this row.
		row.setOnClickListener(new SpinnerItemClickListener(host, parent,
				"standard"));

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
		row.findViewById(R.id.imgR);

		Typeface typeface = Typeface.createFromAsset(host.getActivity().getAssets(),
				"fonts/NAZANIN.TTF");
		textView1.setTypeface(typeface);

		try {

			textView1.setText(host.cityNames[position]);

		} catch (Exception e) {

			e.printStackTrace();
		}
		// The closed face uses black text against the drop-down's white, and unlike the drop-down
		// it records no position on the host.
		textView1.setTextColor(Color.BLACK);
		spinnerTextView.setText(Integer.toString(position));
		spinnerTextView.setVisibility(TextView.INVISIBLE);

		return row;
	}
}
