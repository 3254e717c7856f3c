/*
 * Spinner adapter over a fragment's shahrestanNames, inflating a new row on every call. The closed
 * spinner shows the selected name in black. Each drop-down row shows its name in white in the
 * NAZANIN asset font, holds its position as hidden text, and gets its own SpinnerItemClickListener
 * tagged "shahrestan_spinner_tmp". The base class only supplies the row count from the objects
 * array.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class ShahrestanSpinnerAdapter3 extends ArrayAdapter {
    private AzmoonLocationFragment fragment;

    ShahrestanSpinnerAdapter3(AzmoonLocationFragment f2,final Context context,
			final int resource,final String[] objects) {
		// The layout given to the base class is fixed, but both views below inflate their own
		// layouts, so it is never drawn.
		super(context,
				android.R.layout.simple_list_item_single_choice,
				objects);
        fragment = f2;

	}

    @Override
    public final View getDropDownView(int position, final View convertView,
                                final ViewGroup parent ){
        View row = null;
        row = fragment.getActivity().getLayoutInflater().inflate(R.layout.simple_fontsized_list_item_1, null, true);

        final TextView tvName = (TextView) row.findViewById(R.id.cat_name);
        final TextView tvCode = (TextView) row.findViewById(R.id.spinnerTextView);

        row.findViewById(R.id.check_lesson);

		final Typeface tf2 = Typeface.createFromAsset(fragment.getActivity().getAssets(),
				"fonts/NAZANIN.TTF");
        tvName.setTypeface(tf2);
        // If the fragment's array is shorter than the objects array, indexing throws; the
        // exception is printed and the row keeps the layout's own text.
        try {
            tvName.setText(fragment.shahrestanNames[position]);
        } catch ( final Exception e) {
            e.printStackTrace();
        }
        tvName.setTextColor(Color.WHITE);

        // The position is stored as text, for example "3" for the fourth row, and then hidden.
        tvCode.setText(Integer.toString(position));

        tvCode.setVisibility(View.INVISIBLE);

        row.setOnClickListener(new SpinnerItemClickListener(fragment, parent, "shahrestan_spinner_tmp"));
		return row;
    }
    @Override
    public final View getView(final int position, final View convertView,
                        final ViewGroup parent){
		final View row = fragment.getActivity().getLayoutInflater().inflate(R.layout.simple_fontsized_list_item_1_selected, null, true);

		final TextView tvName = (TextView) row.findViewById(R.id.cat_name);
		final TextView tvCode = (TextView) row.findViewById(R.id.cat_id);

		final Typeface tf2 = Typeface.createFromAsset(fragment.getActivity().getAssets(),
                "fonts/NAZANIN.TTF");
		tvName.setTypeface(tf2);

		// Same guard as for drop-down rows: an out-of-range position only prints the exception.
		try {
			tvName.setText(fragment.shahrestanNames[position]);
		} catch ( final Exception e) {
			e.printStackTrace();
		}
		tvName.setTextColor(Color.BLACK);
        tvCode.setText(Integer.toString(position));

		tvCode.setVisibility(View.INVISIBLE);


		return row;}

}
