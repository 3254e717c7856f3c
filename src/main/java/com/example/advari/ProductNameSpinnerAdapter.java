/*
 * Supplies rows for a county spinner on RegistrationFragment, reading each caption from
 * host.countyNames by position. Drop-down rows are white and 20sp, record host.spinnerPosition and
 * carry a SpinnerSelectListener tagged "productname_spinner2". The closed face is black and 20sp
 * and records host.selectedCountyPos. Every call inflates a new row.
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
 * Spinner adapter over countyNames.
 */
final class ProductNameSpinnerAdapter extends ArrayAdapter
{
	private RegistrationFragment host;

	/**
	 * The resource argument is not used: the platform single-choice layout goes to the superclass,
	 * and items only give the item count.
	 */
	ProductNameSpinnerAdapter(RegistrationFragment fragment, Context context, int resource, String[] items)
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
		try
		{
			// An index past countyNames is caught, so that drop-down row appears with the layout's
			// default caption instead of failing.
			textView1.setText(this.host.countyNames[position]);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		textView1.setTextColor(Color.WHITE);
		textView1.setTextSize(20.0F);
		// hidden label that carries the row position
		try
		{
			spinnerTextView.setText(Integer.toString(position));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		spinnerTextView.setVisibility(View.INVISIBLE);
		// Overwritten by each drop-down row built, so after rows 0 to 3 are drawn it is 3.
		this.host.spinnerPosition = position;
		// The "productname_spinner2" tag passed here is what the listener receives along with the
		// spinner parent.
		row.setOnClickListener(new SpinnerSelectListener(this.host, parent, "productname_spinner2"));
		System.out.println("position_ostan1" + this.host.spinnerPosition);
		return row;
	}

	@Override
	public final View getView(int selectedCountyPos, View convertView, ViewGroup parent)
	{
		LayoutInflater layoutInflater = this.host.getActivity().getLayoutInflater();
		View row = layoutInflater.inflate(R.layout.spinner_item_learnmore, null, true);
		TextView textView = (TextView)row.findViewById(R.id.ostanTextView);
		TextView spinnerTextView = (TextView)row.findViewById(R.id.spinnerTextView);
		row.findViewById(R.id.imgR);
		Typeface typeface = Typeface.createFromAsset(this.host.getActivity().getAssets(), "fonts/NAZANIN.TTF");
		textView.setTypeface(typeface);
		try
		{
			// Guarded the same way as the drop-down, so a short countyNames leaves blank captions.
			textView.setText(this.host.countyNames[selectedCountyPos]);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		textView.setTextColor(Color.BLACK);
		textView.setTextSize(20.0F);
		spinnerTextView.setText(Integer.toString(selectedCountyPos));
		spinnerTextView.setVisibility(View.INVISIBLE);
		// Set to the position the spinner last drew in its closed face, e.g. 1 after it renders
		// the second county.
		this.host.selectedCountyPos = selectedCountyPos;
		System.out.println("shahrestan_position0" + this.host.selectedCountyPos);
		return row;
	}
}
