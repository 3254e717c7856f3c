/*
 * Supplies rows from host.shahrestanNames for a spinner on AzmoonLocationFragment. Drop-down rows
 * are white, write host.selectedOption and carry a SpinnerItemClickListener tagged
 * "productname_spinner2". The closed face is black and writes host.selectedShahrestanPosition.
 * Item count comes from the constructor's array, while captions come from shahrestanNames, so both
 * should match by index.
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

final class ShahrestanAdapter extends ArrayAdapter {
	private AzmoonLocationFragment host;

	/**
	 * The resource argument is unused, and the platform single-choice layout is always given to
	 * the superclass.
	 */
	ShahrestanAdapter(AzmoonLocationFragment fragment, Context context, int resource,
			String[] items) {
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

		Typeface typeface = Typeface.createFromAsset(host.getActivity().getAssets(),
				"fonts/NAZANIN.TTF");
		textView1.setTypeface(typeface);

		try {
			// An out-of-range position is caught and printed, so the row still appears with its
			// default caption.
			textView1.setText(host.shahrestanNames[position]);
		} catch (Exception e) {
			e.printStackTrace();
		}

		textView1.setTextColor(Color.WHITE);

		// hidden label that carries the row position
		spinnerTextView.setText(Integer.toString(position));
		spinnerTextView.setVisibility(TextView.INVISIBLE);

		// Overwritten for each drop-down row drawn, so after rows 0 to 4 it is 4.
		host.selectedOption = position;
		System.out.println("position_ostan1" + host.selectedOption);

		// The listener gets the host, the spinner parent and the "productname_spinner2" tag.
		row.setOnClickListener(new SpinnerItemClickListener(host, parent, "productname_spinner2"));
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

			// Guarded like the drop-down lookup, leaving a blank caption when shahrestanNames is
			// shorter than the item count.
			textView1.setText(host.shahrestanNames[position]);

		} catch (Exception e) {

			e.printStackTrace();
		}
		textView1.setTextColor(Color.BLACK);
		spinnerTextView.setText(Integer.toString(position));
		spinnerTextView.setVisibility(TextView.INVISIBLE);
		// Holds the position last drawn in the closed face, e.g. 0 right after the spinner first
		// renders its initial item.
		host.selectedShahrestanPosition = position;
		System.out.println("shahrestan_position0" + host.selectedShahrestanPosition);

		return row;
	}
}
