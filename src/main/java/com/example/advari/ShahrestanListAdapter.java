/*
 * Shows host.cityNames in a spinner on RegistrationFragment. Drop-down rows use
 * spinner_code_dropdown in white 20sp and write host.spinnerPosition. The closed face uses
 * spinner_code_row in black 20sp and writes nothing to the host. Each row keeps its position in a
 * hidden sgt_id label.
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
 * Adapter over the host's cityNames; rows have no click listener.
 */
final class ShahrestanListAdapter extends ArrayAdapter
{
	private RegistrationFragment host;

	/**
	 * The resource argument is not used: the superclass always gets the platform single-choice
	 * layout, with items setting only the count.
	 */
	ShahrestanListAdapter(RegistrationFragment fragment, Context context, int resource, String[] items)
	{
		super(context, android.R.layout.simple_list_item_single_choice, items);
		this.host = fragment;
	}

	@Override
	public final View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		LayoutInflater layoutInflater = this.host.getActivity().getLayoutInflater();
		View row = layoutInflater.inflate(R.layout.spinner_code_dropdown, null, true);
		TextView textView1 = (TextView)row.findViewById(R.id.sgt_caption);
		TextView spinnerTextView = (TextView)row.findViewById(R.id.sgt_id);
		row.findViewById(R.id.row_marker);
		Typeface typeface = Typeface.createFromAsset(this.host.getActivity().getAssets(), "fonts/NAZANIN.TTF");
		textView1.setTypeface(typeface);
		// This lookup has no try/catch, so a position past the end of cityNames throws out of
		// getDropDownView, while getView only logs it.
		textView1.setText(this.host.cityNames[position]);
		textView1.setTextSize(20.0F);
		textView1.setTextColor(Color.WHITE);
		// hidden label that carries the row position
		spinnerTextView.setText(Integer.toString(position));
		spinnerTextView.setVisibility(View.INVISIBLE);
		// Every drop-down row drawn overwrites this, so rows 0 to 3 leave it at 3.
		this.host.spinnerPosition = position;
		System.out.println("position_ostan1" + this.host.spinnerPosition);
		return row;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		LayoutInflater layoutInflater = this.host.getActivity().getLayoutInflater();
		View row = layoutInflater.inflate(R.layout.spinner_code_row, null, true);
		TextView textView1 = (TextView)row.findViewById(R.id.sgt_caption);
		TextView spinnerTextView = (TextView)row.findViewById(R.id.sgt_id);
		row.findViewById(R.id.row_marker);
		Typeface typeface = Typeface.createFromAsset(this.host.getActivity().getAssets(), "fonts/NAZANIN.TTF");
		textView1.setTypeface(typeface);
		try
		{
			// Caught here, so a short cityNames gives a blank closed face rather than an
			// exception.
			textView1.setText(this.host.cityNames[position]);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		textView1.setTextSize(20.0F);
		textView1.setTextColor(Color.BLACK);
		spinnerTextView.setText(Integer.toString(position));
		spinnerTextView.setVisibility(View.INVISIBLE);
		return row;
	}
}
