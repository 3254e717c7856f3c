/*
 * Adapter for CartFragment's order list. The base ArrayAdapter holds the order ids and supplies
 * the row count. Each row's text is read from the fragment's parallel arrays at the same position,
 * fetched from the fragment on every call. The fragment must fill all of those arrays before the
 * list asks for rows.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class OrderListAdapter extends ArrayAdapter {
	private CartFragment fragment;

	OrderListAdapter(CartFragment captured, Context context, int layout, String[] string) {
		// The row count comes from string, which CartFragment passes as its orderIds; every other
		// array read below must be at least that long.
		super(context, android.R.layout.simple_list_item_1, string);
		this.fragment = captured;
	}

	@Override 
	public final View getDropDownView(int position, View convertView, ViewGroup parent) {

		// Builds the base drop-down row, then sets its text to the order id in font4. The cast
		// relies on simple_list_item_1 producing a TextView.
		View row = super.getDropDownView(position, convertView, parent);

		Typeface type1 = Typeface.createFromAsset(fragment.getActivity().getAssets(), "fonts/font4.ttf");
		((TextView) row).setTypeface(type1);
		((TextView) row).setText(fragment.orderIds[position]);
		return row;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		System.out.println("f...2");

		// Runs on every row bind, so the keyboard closes whenever a row is drawn while a view has
		// focus.
		if (fragment.getActivity().getCurrentFocus() != null) {
			// hide the keyboard
			InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(fragment.getActivity().getCurrentFocus().getWindowToken(), 0);
		}
		// The typeface is loaded from assets again on each call.
		Typeface type = Typeface.createFromAsset(fragment.getActivity().getAssets(), "fonts/font4.ttf");

		LayoutInflater inflater = fragment.getActivity().getLayoutInflater();

		// convertView is ignored, so each call inflates a fresh row.
		View row = inflater.inflate(R.layout.order_show_details, null, true);

		TextView orderId = (TextView) row.findViewById(R.id.textView1);
		TextView orderFN = (TextView) row.findViewById(R.id.textView2);
		TextView orderLN = (TextView) row.findViewById(R.id.textView3);
		TextView orderM = (TextView) row.findViewById(R.id.textView4);
		TextView orderN = (TextView) row.findViewById(R.id.textView5);
		TextView orderE = (TextView) row.findViewById(R.id.textView6);
		TextView orderMail = (TextView) row.findViewById(R.id.textView7);
		
		TextView orderMobile = (TextView) row.findViewById(R.id.textView8);
		TextView orderS = (TextView) row.findViewById(R.id.textView_state);

		TextView orderA = (TextView) row.findViewById(R.id.textView_amount);
		row.findViewById(R.id.checkBox1);

		// Each label takes the value at the same position from its array, and a null entry prints
		// as the text "null".
		orderId.setText("شماره سفارش : " + fragment.orderIds[position]);
		orderId.setTypeface(type);
		orderId.setTextColor(Color.BLACK);

		orderFN.setText(" نام : " + fragment.firstNames[position]);
		orderFN.setTypeface(type);
		orderFN.setTextColor(Color.BLACK);

		orderLN.setText(" نام خانوادگی : " + fragment.lastNames[position]);
		orderLN.setTypeface(type);
		orderLN.setTextColor(Color.BLACK);

		// orderM shows the national id, orderN the goods type, orderE the quantity and orderS the
		// province.
		orderM.setText("  شماره ملی : " + fragment.nationalIds[position]);
		orderM.setTypeface(type);
		orderM.setTextColor(Color.BLACK);

		orderMobile.setText(" تلفن همراه : " + fragment.mobiles[position]);
		orderMobile.setTypeface(type);
		orderMobile.setTextColor(Color.BLACK);

		orderMail.setText(" پست الکترونیک : " + fragment.emails[position]);
		orderMail.setTypeface(type);
		orderMail.setTextColor(Color.BLACK);

		orderN.setText(" کالا : " + fragment.goodTypes[position]);
		orderN.setTypeface(type);
		orderN.setTextColor(Color.BLACK);

	
		orderE.setText(" تعداد : " + fragment.quantities[position]);
		orderE.setTypeface(type);
		orderE.setTextColor(Color.BLACK);
		
		orderS.setText(" استان : " + fragment.provinces[position]);
		orderS.setTypeface(type);
		orderS.setTextColor(Color.BLACK);
	
		orderA.setText(" مبلغ : " + fragment.amounts[position]);
		orderA.setTypeface(type);
		orderA.setTextColor(Color.BLACK);

		return row;
	}

}
