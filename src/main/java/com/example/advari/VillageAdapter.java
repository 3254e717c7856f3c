/*
 * Builds the spinner rows for the host fragment's gender entries from its genderNames and
 * genderCodes arrays. Both methods inflate a fresh row, apply an asset font, and colour the text
 * white in the list or black in the closed view. Only getView compares codes, writing the matching
 * position to host.genderIndex.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class VillageAdapter extends ArrayAdapter {

	/**
	 * Fragment holding the gender arrays and index. It needs an attached activity for inflation
	 * and assets.
	 */
	private RegistrationFragment host;

	VillageAdapter(final RegistrationFragment fragment,
			final Context context, final int i,
			final String items[]) {
		// The items array sets the count, while the row text reads genderNames, so that array must
		// be at least as long.
		super(context, android.R.layout.simple_list_item_single_choice,
				items);
		host = fragment;
	}

	@Override
	public final View getDropDownView(final int i, final View view,
			final ViewGroup parent) {
		// Unlike getView, this method builds the row without checking genderCode, so opening the
		// list alone never updates genderIndex.
		final View row = host.getActivity()
				.getLayoutInflater()
				.inflate(R.layout.spinner_value_dropdown, null, true);
		final TextView label = (TextView) row.findViewById(R.id.lbl_value);
		row.findViewById(R.id.row_indicator);
		final Typeface typeface = Typeface.createFromAsset(
				host.getActivity().getAssets(), "fonts/NAZANIN.TTF");
		label.setTypeface(typeface);
		label.setText(host.genderNames[i]);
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
		label.setText(host.genderNames[i]);
		label.setTextColor(Color.BLACK);
		label.setTextSize(20F);
		// For example, with genderCode 2 and genderCodes[1] equal to "2", genderIndex becomes 1. A
		// non-integer code entry makes parseInt throw.
		if (host.genderCode == Integer.parseInt(host.genderCodes[i])) {
			host.genderIndex = i;
		}
		return row;
	}
}
