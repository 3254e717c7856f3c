/*
 * Builds the spinner rows for the host fragment's marital entries, reading names and codes from
 * parallel arrays on RegistrationFragment. Each getView or getDropDownView call inflates a new row
 * and applies a font loaded from assets. When the row's code equals host.maritalCode, the call
 * writes that row's position to host.maritalIndex.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class CityAdapter extends ArrayAdapter {

	/**
	 * Fragment whose marital arrays and fields the rows read and write. It must be attached to an
	 * activity while rows are built, because inflation and font loading both go through
	 * getActivity().
	 */
	private RegistrationFragment host;

	CityAdapter(final RegistrationFragment fragment,
			final Context context, final int i,
			final String items[]) {
		// The items array sets the adapter's count, but the row text comes from host.maritalNames,
		// so maritalNames and maritalCodes must be at least as long as items.
		super(context, android.R.layout.simple_list_item_single_choice,
				items);
		host = fragment;
	}

	@Override
	public final View getDropDownView(final int i, final View view,
			final ViewGroup parent) {
		// parseInt throws NumberFormatException on a non-integer entry. For example, with
		// maritalCode 2 and maritalCodes[1] equal to "2", building row 1 sets maritalIndex to 1.
		if (host.maritalCode == Integer.parseInt(host.maritalCodes[i])) {
			host.maritalIndex = i;
		}
		final View row = host.getActivity().getLayoutInflater()
				.inflate(R.layout.spinner_value_dropdown, null, true);
		final TextView label = (TextView) row.findViewById(R.id.lbl_value);
		row.findViewById(R.id.row_indicator);
		final Typeface typeface = Typeface.createFromAsset(
				host.getActivity().getAssets(), "fonts/NAZANIN.TTF");
		label.setTypeface(typeface);
		label.setText(host.maritalNames[i]);
		// The open list uses white text, while getView uses black for the closed spinner.
		label.setTextColor(Color.WHITE);
		label.setTextSize(20F);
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
		label.setText(host.maritalNames[i]);
		label.setTextColor(Color.BLACK);
		label.setTextSize(20F);
		// Same code match as in getDropDownView, so maritalIndex is set whichever kind of row is
		// built.
		if (host.maritalCode == Integer.parseInt(host.maritalCodes[i])) {
			host.maritalIndex = i;
		}
		return row;
	}
}
