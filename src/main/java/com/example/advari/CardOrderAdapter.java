/*
 * Renders the rows of the card list for CardOrderFragment. The ArrayAdapter base is built from the
 * fragment's odIds, so that array's length sets the row count. getView reads the fragment's
 * parallel arrays at the same position, so each array must be at least that long. getDropDownView
 * reuses the base view and replaces its text with the odIds entry. Both paths load the font asset
 * again on every call.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class CardOrderAdapter extends ArrayAdapter {

	private CardOrderFragment fragment;

	/**
	 * The layout id argument is not passed on. The base always uses the platform
	 * simple_list_item_1 layout, whose root is a TextView, so getDropDownView can cast the view it
	 * gets back directly.
	 */
	CardOrderAdapter(final CardOrderFragment t, final Context applicationContext,
			final int simpleListItem1, final String[] odIds2) {
		super(applicationContext, android.R.layout.simple_list_item_1, odIds2);
		fragment = t;
	}

	@Override
	public final View getDropDownView(final int position,
			final View convertView, final ViewGroup nid) {
		final View v = super.getDropDownView(position, convertView, nid);
		final Typeface font2 = Typeface.createFromAsset(fragment.getActivity().getAssets(),
				"fonts/font4.ttf");
		((TextView) v).setTypeface(font2);
		((TextView) v).setText(fragment.odIds[position]);
		return v;
	}

	@Override
	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		System.out.println("f...2");
		// Whenever a row is built while some view holds focus, the soft keyboard is dismissed, so
		// drawing the list closes input left open from the form fields.
		if (fragment.getActivity().getCurrentFocus() != null) {
			final InputMethodManager imm = (InputMethodManager) fragment.getActivity()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(fragment.getActivity().getCurrentFocus()
					.getWindowToken(), 0);
		}
		final Typeface font2 = Typeface.createFromAsset(fragment.getActivity().getAssets(),
				"fonts/font4.ttf");

		// A fresh row is inflated on every call, and convertView is never reused.
		final View rowView = fragment.getActivity().getLayoutInflater().inflate(
				R.layout.cardorder_row, null, true);

		final TextView parvandeid = (TextView) rowView
				.findViewById(R.id.main_listview_cardorder_row_parvandeid);
		final TextView pardakht = (TextView) rowView
				.findViewById(R.id.main_listview_cardorder_row_pardakht);
		final TextView serial = (TextView) rowView
				.findViewById(R.id.main_listview_cardorder_row_serial);
		final TextView isdeleted = (TextView) rowView
				.findViewById(R.id.main_listview_cardorder_row_status);
		final TextView type = (TextView) rowView
				.findViewById(R.id.main_listview_cardorder_row_type);

		rowView.findViewById(R.id.main_imageView_cardorder_row_dropdown);

		parvandeid.setText("شماره پرونده : " + fragment.parvandeIds[position]);
		parvandeid.setTypeface(font2);
		parvandeid.setTextColor(Color.BLACK);
		parvandeid.setTextSize(18);

		pardakht.setText("شناسه پرداخت : " + fragment.pardakhtIds[position]);
		pardakht.setTypeface(font2);
		pardakht.setTextColor(Color.BLACK);
		pardakht.setTextSize(18);

		serial.setText("سریال کارت : " + fragment.serials[position]);
		serial.setTypeface(font2);
		serial.setTextColor(Color.BLACK);
		serial.setTextSize(18);

		// A flag of "0" selects the not-used label. Any other value, including an empty string,
		// selects the used label. A null entry throws here.
		if (fragment.deletedFlags[position].equalsIgnoreCase("0")) {
			isdeleted.setText("وضعیت کارت : استفاده نشده");
		} else {
			isdeleted.setText("وضعیت کارت : استفاده شده");
		}
		isdeleted.setTypeface(font2);
		isdeleted.setTextColor(Color.BLACK);

		// Types "1", "2" and "3" each get their own label. Any other value leaves the type field
		// with whatever text the layout gave it.
		if (fragment.odTypes[position].equalsIgnoreCase("2")) {
			type.setText("نوع کارت : خدمات");
		} else if (fragment.odTypes[position].equalsIgnoreCase("3")) {
			type.setText("نوع کارت : صنعت و کشاورزی");
		} else if (fragment.odTypes[position].equalsIgnoreCase("1")) {
			type.setText("نوع کارت : ثبت نام در دوره");
		}
		type.setTypeface(font2);
		type.setTextColor(Color.BLACK);

		return rowView;
	}
}
