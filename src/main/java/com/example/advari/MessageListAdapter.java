/*
 * Renders the rows of MessageListFragment's list from the fragment's messageTexts array, although
 * the adapter is built over messageIds. loadMessages fills both arrays at matching cursor
 * positions, so position pos picks the text of the same row. getView inflates element_message_list
 * anew for each row, sets the text, font, colour, padding and size, and puts the arrow drawable on
 * the delete view.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class MessageListAdapter extends ArrayAdapter<String> {


	private MessageListFragment fragment;


	MessageListAdapter(MessageListFragment fragment, Context mContext, int resource,
			String[] fileList) {
		super(mContext, android.R.layout.simple_list_item_1, fileList);
		this.fragment = fragment;
	}

	/**
	 * Replaces the base label with the message text at the same position; the cast holds because
	 * simple_list_item_1 is a TextView.
	 */
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		final View view = super.getDropDownView(position, convertView, parent);
		Typeface tf = Typeface.createFromAsset(fragment.getActivity().getAssets(),
				"fonts/font4.ttf");
		((TextView) view).setTypeface(tf);
		((TextView) view).setText(fragment.messageTexts[position]);

		return view;
	}

	@Override
	public View getView(int pos, View child, ViewGroup parent) {
		System.out.println("f...2");
		Typeface tf = Typeface.createFromAsset(fragment.getActivity().getAssets(),
				"fonts/font4.ttf");
		LayoutInflater mInflater = fragment.getActivity()
				.getLayoutInflater();
		// Inflated anew on each call, so the passed-in child is discarded and nothing from an
		// earlier row carries over.
		child = mInflater.inflate(R.layout.element_message_list, null, true);


		TextView txtLabel = (TextView) child.findViewById(R.id.element);

		child.findViewById(R.id.user_icon);
		child.findViewById(R.id.delete);

		txtLabel.setText(fragment.messageTexts[pos]);
		txtLabel.setTypeface(tf);
		txtLabel.setTextColor(Color.BLACK);

		((ImageView) child.findViewById(R.id.delete)).setBackgroundResource(R.drawable.arrow_left);

		txtLabel.setPadding(30, 10, 0, 0);
		txtLabel.setTextSize(18);


		return child;

	}

}
