/*
 * Shows a single fixed "nothing found" row when a booklet search has no matches. getView ignores
 * the item at each position and always inflates the not-found layout with the same styled text.
 * The one-item array that searchBooks passes gives exactly one such row.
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

final class EmptyListAdapter extends ArrayAdapter {
	
	private BookGuideFragment fragment;

	EmptyListAdapter(BookGuideFragment fragment, Context context,
			int resource, String[] items) {
		
		super(context, android.R.layout.simple_list_item_1, items);
		this.fragment = fragment;
	}

	public View getDropDownView(int position, View convertView,
			ViewGroup parent) {
		return super.getDropDownView(position, convertView, parent);
	}

	public View getView(final int position, View convertView,
			ViewGroup parent) {
		
		String fontpath = "fonts/font4.ttf";
		Typeface font = Typeface.createFromAsset(fragment.getActivity().getAssets(),
				fontpath);
		LayoutInflater inflater = (fragment.getActivity()).getLayoutInflater();
		View localView = inflater.inflate(
				R.layout.row_internet_books_no_found_layout, null, true);
		TextView textView0 = (TextView) localView.findViewById(R.id.internet_books_layout_text1);

		textView0.setPadding(30, 10, 0, 0);
		textView0.setTextSize(18);
		textView0.setTypeface(font);
		// The text is fixed here, so the item string given to the constructor never appears in the
		// list.
		textView0.setText("موردی یافت نشد");
		textView0.setTextColor(Color.BLACK);
		
		return localView;
	}
}
