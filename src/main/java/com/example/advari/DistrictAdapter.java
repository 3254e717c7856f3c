/*
 * Builds the spinner rows for the host fragment's education entries from parallel name and code
 * arrays on RegistrationFragment. Both row methods inflate a fresh layout, load a font from
 * assets, and set the label text, colour and size. Each method also writes the position whose code
 * equals host.educationCode to host.educationIndex.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class DistrictAdapter extends ArrayAdapter {

	/**
	 * Source of educationNames and educationCodes, and the target of educationIndex. It needs an
	 * attached activity for getActivity() to inflate rows and read assets.
	 */
	private RegistrationFragment host;

	DistrictAdapter(final RegistrationFragment fragment,
			final Context context,
			final int i, final String items[]) {
		// The count comes from items, while the text comes from host.educationNames, so the two
		// arrays must cover every position in items.
		super(context, android.R.layout.simple_list_item_single_choice,
				items);
		host = fragment;
	}

	@Override
	public final View getDropDownView(final int i, final View view,
			final ViewGroup parent) {
		// A row whose educationCodes entry equals the stored education code stores i in
		// educationIndex.
		if (host.educationCode == Integer
				.parseInt(host.educationCodes[i])) {
			host.educationIndex = i;
		}
		// A new row is inflated on every call, and the recycled view argument is not reused.
		// Because the root is null, the attach flag has no effect.
		final View row = host.getActivity()
				.getLayoutInflater()
				.inflate(R.layout.spinner_value_dropdown, null, true);
		final TextView label = (TextView) row.findViewById(R.id.lbl_value);
		row.findViewById(R.id.row_indicator);
		final Typeface typeface = Typeface.createFromAsset(
				host.getActivity().getAssets(), "fonts/NAZANIN.TTF");
		label.setTypeface(typeface);
		label.setText(host.educationNames[i]);
		// Drop-down rows are white on the list background, and the closed view below uses black.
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
		label.setText(host.educationNames[i]);
		label.setTextColor(Color.BLACK);
		label.setTextSize(20F);
		// A code entry that is not a decimal integer makes parseInt throw. For example, with
		// educationCode 4 and educationCodes[3] equal to "4", educationIndex becomes 3.
		if (host.educationCode == Integer
				.parseInt(host.educationCodes[i])) {
			host.educationIndex = i;
		}
		return row;
	}
}
