/*
 * Builds the spinner rows for the host fragment's status entries, using the statusNames and
 * statusCodes arrays on RegistrationFragment. Each row gets a font loaded from assets, with white
 * text in the open list and black in the closed spinner. Both methods write the position whose
 * code equals statusCode to host.statusIndex.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class ProvinceAdapter extends ArrayAdapter {

	/**
	 * Owner of the status arrays and index. Rows can only be built while it has an activity.
	 */
	private RegistrationFragment host;

	ProvinceAdapter(final RegistrationFragment fragment,
			final Context context, final int i,
			final String items[]) {
		// The items array only sets the count, so statusNames and statusCodes must be at least
		// that long or indexing throws.
		super(context, android.R.layout.simple_list_item_single_choice,
				items);
		host = fragment;
	}

	@Override
	public final View getDropDownView(final int i, final View view,
			final ViewGroup parent) {
		// For example, with statusCode 1 and statusCodes[2] equal to "1", building row 2 sets
		// statusIndex to 2. A non-integer entry makes parseInt throw.
		if (host.statusCode == Integer.parseInt(host.statusCodes[i])) {
			host.statusIndex = i;
		}
		final View row = host.getActivity()
				.getLayoutInflater()
				.inflate(R.layout.spinner_value_dropdown, null, true);
		final TextView label = (TextView) row.findViewById(R.id.lbl_value);
		row.findViewById(R.id.row_indicator);
		final Typeface typeface = Typeface.createFromAsset(
				host.getActivity().getAssets(), "fonts/NAZANIN.TTF");
		label.setTypeface(typeface);
		label.setText(host.statusNames[i]);
		label.setTextColor(Color.WHITE);
		label.setTextSize(20F);
		return row;
	}

	@Override
	public final View getView(final int i, final View view,
			final ViewGroup parent) {

		// A new row is inflated every time, and the view argument is ignored.
		final View row = host.getActivity()
				.getLayoutInflater()
				.inflate(R.layout.spinner_value_row, null, true);
		final TextView label = (TextView) row.findViewById(R.id.lbl_value);
		row.findViewById(R.id.row_indicator);
		final Typeface typeface = Typeface.createFromAsset(
				host.getActivity().getAssets(), "fonts/NAZANIN.TTF");
		label.setTypeface(typeface);
		label.setText(host.statusNames[i]);
		label.setTextColor(Color.BLACK);
		label.setTextSize(20F);
		// Runs after the row is built. If several entries share the code, the last row built sets
		// the index.
		if (host.statusCode == Integer.parseInt(host.statusCodes[i])) {
			host.statusIndex = i;
		}
		return row;
	}
}
