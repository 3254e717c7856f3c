/*
 * Adapter for the message detail list: the ids array passed in fixes the number of rows, while
 * each row's visible text comes from host.messages at the same position, so the two arrays must
 * stay the same length.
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

final class MessageListAdapter2 extends ArrayAdapter{
	private MessageDetailFragment host;
	MessageListAdapter2(MessageDetailFragment host, Context con, int simple_list_item_1, String[] strings) {
		// The layout parameter is not used; simple_list_item_1 is always passed to the base class
		// for the default and drop-down rows.
		super(con, android.R.layout.simple_list_item_1, strings);
		this.host = host;
	}
	@Override
	public final View getDropDownView(int position, View convertView, ViewGroup parent) {
		View row = super.getDropDownView(position, convertView, parent);

		Typeface tf = Typeface.createFromAsset(host.getActivity().getAssets(), "fonts/font4.ttf");

		((TextView) row).setTypeface(tf);
		((TextView) row).setText(host.messages[position]);

    return row;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {

		System.out.println("f...2");
		Typeface tf = Typeface.createFromAsset(host.getActivity().getAssets(), "fonts/font4.ttf");
		LayoutInflater inflater = host.getActivity().getLayoutInflater();
		@SuppressWarnings("deprecation")
		View tmp_single_row = inflater.inflate(R.layout.single_row_show_message, null, true);
		
		TextView tv = (TextView)tmp_single_row.findViewById(R.id.single_row_id);
		tmp_single_row.findViewById(R.id.row_divider);
		
		tv.setText(host.messages[position]);
		tv.setTypeface(tf);
		tv.setTextColor(Color.BLACK);
		tv.setPadding(30, 10, 0, 0);
		tv.setTextSize(18);
		return tmp_single_row;		
	}

}
