/*
 * Supplies rows from host.cityNames for a spinner on RegistrationFragment. Drop-down rows use
 * spinner_code_dropdown in white 20sp and write host.spinnerPosition. The closed face uses
 * spinner_code_row in black 20sp and leaves host state alone. Both lookups are guarded, so a
 * cityNames shorter than the item count gives blank captions instead of an exception.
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

/**
 * Adapter over cityNames; neither view sets a click listener.
 */
final class ShahrestanSpinnerListAdapter extends ArrayAdapter
{
	private RegistrationFragment host;

	/**
	 * The resource argument is ignored, and items only decide how many positions the spinner
	 * offers.
	 */
	ShahrestanSpinnerListAdapter(RegistrationFragment fragment, Context context, int resource, String[] items)
	{
		super(context, android.R.layout.simple_list_item_single_choice, items);
		this.host = fragment;
	}

	@Override
	public final View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		LayoutInflater layoutInflater = this.host.getActivity().getLayoutInflater();
		View row = layoutInflater.inflate(R.layout.spinner_code_dropdown, null, true);
		TextView textView = (TextView)row.findViewById(R.id.sgt_caption);
		TextView spinnerTextView = (TextView)row.findViewById(R.id.sgt_id);
		row.findViewById(R.id.row_marker);
		Typeface typeface = Typeface.createFromAsset(this.host.getActivity().getAssets(), "fonts/NAZANIN.TTF");
		textView.setTypeface(typeface);
		try
		{
			// Out-of-range positions are caught and printed, so the drop-down row still appears.
			textView.setText(this.host.cityNames[position]);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		textView.setTextSize(20.0F);
		textView.setTextColor(Color.WHITE);
		// hidden label that carries the row position
		spinnerTextView.setText(Integer.toString(position));
		spinnerTextView.setVisibility(View.INVISIBLE);
		// Written per drop-down row built, so drawing rows 0 to 5 leaves 5.
		this.host.spinnerPosition = position;
		System.out.println("position_ostan1" + this.host.spinnerPosition);
		return row;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		LayoutInflater layoutInflater = this.host.getActivity().getLayoutInflater();
		View row = layoutInflater.inflate(R.layout.spinner_code_row, null, true);
		TextView textView = (TextView)row.findViewById(R.id.sgt_caption);
		TextView spinnerTextView = (TextView)row.findViewById(R.id.sgt_id);
		row.findViewById(R.id.row_marker);
		Typeface typeface = Typeface.createFromAsset(this.host.getActivity().getAssets(), "fonts/NAZANIN.TTF");
		textView.setTypeface(typeface);
		try
		{
			// Guarded like the drop-down, so a missing name leaves the closed face blank.
			textView.setText(this.host.cityNames[position]);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		textView.setTextSize(20.0F);
		textView.setTextColor(Color.BLACK);
		spinnerTextView.setText(Integer.toString(position));
		spinnerTextView.setVisibility(View.INVISIBLE);
		return row;
	}
}
