/*
 * Builds month spinner rows from host.monthNames, using the same layout for both the closed
 * spinner and the open list. Each call loads a font from assets and sets the text size. Only the
 * colour differs: white in the list and black in the closed view. Unlike the other adapters, it
 * records no selected index.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class SimpleTextAdapter2 extends ArrayAdapter {

	/**
	 * Fragment that supplies monthNames. Its activity is used for inflation and asset access.
	 */
	private RegistrationFragment host;

	SimpleTextAdapter2(final RegistrationFragment fragment,
			final Context context,
			final int i, final String items[]) {
		// The count comes from items, so monthNames needs at least as many entries.
		super(context, android.R.layout.simple_list_item_single_choice,
				items);
		host = fragment;
	}

	@Override
	public final View getDropDownView(final int i, final View view,
			final ViewGroup parent) {
		// Rows are inflated fresh from month_value_row, which getView also uses.
		final View row = host.getActivity()
				.getLayoutInflater()
				.inflate(R.layout.month_value_row, null,
						true);
		final TextView label = (TextView) row.findViewById(R.id.lbl_value);
		row.findViewById(R.id.row_indicator);
		final Typeface typeface = Typeface.createFromAsset(
				host.getActivity().getAssets(), "fonts/NAZANIN.TTF");
		label.setTypeface(typeface);
		label.setText(host.monthNames[i]);
		// Size is set before colour here, and the order has no effect on the result.
		label.setTextSize(20F);
		label.setTextColor(Color.WHITE);
		return row;
	}

	@Override
	public final View getView(final int i, final View view,
			final ViewGroup parent) {

		final View row = host.getActivity()
				.getLayoutInflater()
				.inflate(R.layout.month_value_row, null,
						true);
		final TextView label = (TextView) row.findViewById(R.id.lbl_value);
		row.findViewById(R.id.row_indicator);
		final Typeface typeface = Typeface.createFromAsset(
				host.getActivity().getAssets(), "fonts/NAZANIN.TTF");
		label.setTypeface(typeface);
		label.setText(host.monthNames[i]);
		label.setTextSize(20F);
		// Black text for the closed spinner's row.
		label.setTextColor(Color.BLACK);
		return row;
	}
}
