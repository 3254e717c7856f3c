/*
 * Builds the list rows for the booklet search results from the fragment's parallel arrays. getView
 * shows the name at each position and keeps the path and id in hidden text views. The item array
 * given to the constructor only sets the row count, so the fragment's arrays must be at least that
 * long; searchBooks sizes them all from one cursor count.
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
import android.widget.LinearLayout;
import android.widget.TextView;

final class BookListAdapter extends ArrayAdapter {
	
	private BookGuideFragment fragment;

	BookListAdapter(BookGuideFragment fragment, Context context,
			int resource, String[] objects) {
		// The resource argument is ignored; the superclass always receives simple_list_item_1,
		// although both methods here inflate their own layouts.
		super(context, android.R.layout.simple_list_item_1, objects);
		this.fragment = fragment;
	}

	/* default drop down list style */
	public View getDropDownView(final int position, View v, ViewGroup p) {

		// Inflates a new drop-down row each call and shows the booklet name in white; a tap on the
		// row goes to ItemTextClickListener.
		View row = (fragment.getActivity()).getLayoutInflater().inflate(
				R.layout.row_dropdown, null, true);

		final TextView textView = (TextView) row.findViewById(R.id.text1);
		final LinearLayout list_item_linearlayout = (LinearLayout) row.findViewById(R.id.list_item_linearlayout);
		
		String fontpath = "fonts/NAZANIN.TTF";
		Typeface font = Typeface.createFromAsset(fragment.getActivity().getAssets(),
				fontpath);

		textView.setTypeface(font);
		textView.setText(fragment.bookNames[position]);
		textView.setTextColor(Color.WHITE);
		System.out.println(textView.getText().toString());
		/* Item in list of Books is pressed */


		list_item_linearlayout.setOnClickListener(new ItemTextClickListener(this));
		return row;
	}

	/* Display the list of Books row styles */
	
	public View getView(final int position, View parentView, ViewGroup container) {

		// Every call overwrites the fragment's selectedIndex, so it ends up holding the last
		// position drawn rather than a user choice.
		fragment.selectedIndex = position;
		
		LayoutInflater inflater = (fragment.getActivity()).getLayoutInflater();
		View book_guide_layout = null;
		// A fresh row is inflated on every call; the recycled view passed in is not reused.
		book_guide_layout = inflater.inflate(R.layout.internet_books_layout,
				null, true);
		
		/* Fonts are defined */
		Context context = null;
		context = fragment.getActivity();

		String fontpath = "fonts/font4.ttf";
		Typeface font = Typeface.createFromAsset(context.getAssets(), fontpath);

		TextView textView_1 = (TextView) book_guide_layout
				.findViewById(R.id.internet_books_layout_text1);
		TextView textView_2 = (TextView) book_guide_layout
				.findViewById(R.id.text1);
		TextView textView_3 = (TextView) book_guide_layout
				.findViewById(R.id.internet_books_layout_text_link);
		TextView textView_4 = (TextView) book_guide_layout
				.findViewById(R.id.internet_books_layout_text_file_size);
		TextView textView_5 = (TextView) book_guide_layout
				.findViewById(R.id.internet_books_layout_text_file_version);
		book_guide_layout
				.findViewById(R.id.internet_books_layout_my_button1);
		book_guide_layout
				.findViewById(R.id.internet_books_layout_my_button1_text);

		/* Status icon and badge images */
		BookGuideFragment.iconView = (ImageView) book_guide_layout
				.findViewById(R.id.internet_books_layout_progress_info1);
		// These static fields are reassigned for every row, so after a layout pass they point at
		// the last-drawn row's views.
		BookGuideFragment.badgeView = (ImageView) book_guide_layout
				.findViewById(R.id.internet_books_layout_image_badge);
		BookGuideFragment.badgeView.setBackgroundResource(R.drawable.uploader_background);

		/* Show the Book name; keep the path and id hidden */
		textView_1.setText(fragment.bookNames[position]);
		textView_1.setTypeface(font);
		textView_1.setTextColor(Color.BLACK);

		// The path and id are stored in the row but hidden; only the name is visible.
		textView_2.setText(fragment.bookPaths[position]);
		textView_2.setVisibility(View.GONE);

		textView_3.setText(fragment.bookIds[position]);
		textView_3.setVisibility(View.GONE);


		textView_4.setVisibility(View.GONE);
		textView_5.setVisibility(View.GONE);

		book_guide_layout
				.findViewById(R.id.internet_books_layout_progress_info1);
		
		textView_1.setPadding(30, 10, 0, 0);
		textView_1.setTextSize(18);

		return book_guide_layout;

	}
}
