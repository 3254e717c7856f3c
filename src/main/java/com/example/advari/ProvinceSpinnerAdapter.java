/*
 * Shows host.cityNames in a spinner on AzmoonLocationFragment, with the number of positions set by
 * the items array given to the constructor. Drop-down rows are drawn in white, record the position
 * in host.selectedOption and get a SpinnerItemClickListener tagged "standard". The closed face is
 * drawn in black and changes no host state. Each call inflates a new row.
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

final class ProvinceSpinnerAdapter extends ArrayAdapter {
	private AzmoonLocationFragment host;

	/**
	 * The resource argument has no effect, because the platform single-choice layout is passed up
	 * instead.
	 */
	ProvinceSpinnerAdapter(AzmoonLocationFragment fragment, Context context, int resource, String[] items) {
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
		row.findViewById(R.id.imgR);

		Typeface typeface = Typeface.createFromAsset(host.getActivity().getAssets(),
				"fonts/NAZANIN.TTF");
		textView1.setTypeface(typeface);

		try {
			// A missing city name for this position is caught, so the row keeps its default
			// caption.
			textView1.setText(host.cityNames[position]);
		} catch (Exception e) {
			e.printStackTrace();
		}

		textView1.setTextColor(Color.WHITE);

		// hidden label that carries the row position
		spinnerTextView.setText(Integer.toString(position));
		spinnerTextView.setVisibility(TextView.INVISIBLE);

		// Each drop-down row built overwrites this field, so drawing rows 0 to 2 leaves it at 2.
		host.selectedOption = position;
		System.out.println("position_ostan1" + host.selectedOption);

		// Every row gets its own listener holding the host, the spinner parent and the "standard"
		// tag.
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
		TextView spinnerTextView = (TextView) row.findViewById(R.id.spinnerTextView);
		row.findViewById(R.id.imgR);

		Typeface typeface = Typeface.createFromAsset(host.getActivity().getAssets(),
				"fonts/NAZANIN.TTF");
		textView1.setTypeface(typeface);

		try {

			// The closed face looks up the same cityNames array, guarded the same way.
			textView1.setText(host.cityNames[position]);

		} catch (Exception e) {

			e.printStackTrace();
		}
		textView1.setTextColor(Color.BLACK);
		spinnerTextView.setText(Integer.toString(position));
		spinnerTextView.setVisibility(TextView.INVISIBLE);

		return row;
	}
}
