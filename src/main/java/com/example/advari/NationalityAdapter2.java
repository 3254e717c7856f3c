/*
 * Builds the nationality spinner rows from RegistrationFragment's parallel name and code arrays.
 * The closed view uses a black label. Each drop-down row uses a white caption, keeps its position
 * in a hidden label, and gets a SpinnerSelectListener built with the host, the parent list and
 * "st_nationality". Both methods write the position whose code matches nationalityCode to
 * nationalityIndex.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class NationalityAdapter2 extends ArrayAdapter {

	/**
	 * The fragment must have an attached activity, and its nationality arrays must cover every
	 * position in items.
	 */
	private RegistrationFragment host;

	NationalityAdapter2(final RegistrationFragment fragment,
			final Context context,
			final int i, final String items[]) {
		super(context, android.R.layout.simple_list_item_single_choice,
				items);
		host = fragment;
	}

	@Override
	public final View getDropDownView(final int i, final View view,
			final ViewGroup parent) {
		if (host.nationalityCode == Integer
				.parseInt(host.nationalityCodes[i])) {
			host.nationalityIndex = i;
		}
		final View row = host.getActivity()
				.getLayoutInflater()
				.inflate(R.layout.spinner_code_dropdown, null, true);
		// Drop-down rows use a separate layout with caption and id views, unlike the lbl_value
		// label in getView.
		final TextView label = (TextView) row.findViewById(R.id.sgt_caption);
		row.findViewById(R.id.row_indicator);
		final TextView positionLabel = (TextView) row
				.findViewById(R.id.sgt_id);
		final Typeface typeface = Typeface.createFromAsset(
				host.getActivity().getAssets(), "fonts/NAZANIN.TTF");
		label.setTypeface(typeface);
		label.setText(host.nationalityNames[i]);
		label.setTextColor(Color.WHITE);
		label.setTextSize(20F);
		// Hidden label keeps the row position for the click listener
		positionLabel.setText(Integer.toString(i));
		// INVISIBLE hides the number but still keeps its space in the row's layout, unlike GONE.
		positionLabel.setVisibility(View.INVISIBLE);
		// Each call builds a new listener. For example, the third row carries "2" in its hidden
		// label, since i is zero-based.
		row.setOnClickListener(new SpinnerSelectListener(host, parent,
				"st_nationality"));
		return row;
	}

	@Override
	public final View getView(final int i, final View view,
			final ViewGroup parent) {

		final View row = host.getActivity()
				.getLayoutInflater()
				.inflate(R.layout.spinner_value_row, null, true);
		final TextView label = (TextView) row.findViewById(R.id.lbl_value);
		row.findViewById(R.id.row_indicator);
		final Typeface typeface = Typeface.createFromAsset(
				host.getActivity().getAssets(), "fonts/NAZANIN.TTF");
		label.setTypeface(typeface);
		label.setText(host.nationalityNames[i]);
		label.setTextColor(Color.BLACK);
		label.setTextSize(20F);
		// A non-integer code throws NumberFormatException. For example, with nationalityCode 98
		// and nationalityCodes[0] equal to "98", nationalityIndex becomes 0.
		if (host.nationalityCode == Integer
				.parseInt(host.nationalityCodes[i])) {
			host.nationalityIndex = i;
		}
		return row;
	}
}
