/*
 * Renders each search result as a row built from the parallel arrays held on
 * StandardSearchFragment. The adapter's own items are the ids array, which fixes the row count,
 * while every other value is read from the fragment by position, so those arrays must be at least
 * as long as ids. Each row stores its file name, id and group id twice in hidden views and
 * attaches two click listeners that read them back.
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

final class ResultAdapter3 extends ArrayAdapter {
    StandardSearchFragment fragment;

    /**
     * The resource argument is ignored; the base adapter always uses simple_list_item_1.
     */
    ResultAdapter3(StandardSearchFragment fragment, Context context, int resource, String[] items) {
    	super(context, android.R.layout.simple_list_item_1 , items);
    	this.fragment = fragment;
    }

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// The dropdown row keeps the base view but shows the name at that position in place of the
		// id.
		View v = super.getDropDownView(position, convertView, parent);
		Typeface font = Typeface.createFromAsset(
				fragment.getActivity().getAssets(), "fonts/font4.ttf");

		((TextView) v).setTypeface(font);
		((TextView) v).setText(fragment.names[position]);

		return v;
	}

	@Override
	public View getView(int position1, View convertView1, ViewGroup parent1) {

		// These selected fields are overwritten on every call, so they hold the last rendered row,
		// which need not be the one the user tapped.
		fragment.selectedFileName = fragment.fileNames[position1];
		fragment.selectedId = fragment.ids[position1];
		fragment.selectedGroupId = fragment.groupIds[position1];



		Typeface font4 = Typeface.createFromAsset(
				fragment.getActivity().getAssets(), "fonts/font4.ttf");

		LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
		View rowView = inflater.inflate(R.layout.lesson_list_item, null,
				true);
		
		
		
		fragment.listParent = parent1;
		TextView title = (TextView) rowView.findViewById(R.id.title);
		TextView code = (TextView) rowView.findViewById(R.id.text2);
		TextView khooshe_name = (TextView) rowView
				.findViewById(R.id.text4);
		TextView jam = (TextView) rowView.findViewById(R.id.text3);
		TextView pishniaz = (TextView) rowView
				.findViewById(R.id.text5);

		rowView.findViewById(R.id.row_divider);
		rowView.findViewById(R.id.imageView1);
		rowView.findViewById(R.id.pdf_icon);

		LinearLayout pdf_layout = (LinearLayout) rowView
				.findViewById(R.id.laytxt1);
		LinearLayout movie_layout = (LinearLayout) rowView
				.findViewById(R.id.laypdf);

		((ImageView) rowView.findViewById(R.id.imageView1)).setBackgroundResource(R.drawable.lesson_download_bg);
		((ImageView) rowView.findViewById(R.id.pdf_icon)).setBackgroundResource(R.drawable.lesson_pdf_bg);

		title.setText("عنوان استاندارد: " + fragment.names[position1]);
		title.setTypeface(font4);
		title.setTextColor(Color.BLACK);
		code.setText("کد استاندارد: " + fragment.codes[position1]);
		code.setTypeface(font4);
		code.setTextColor(Color.BLACK);
		khooshe_name.setText("خوشه آموزشی: " + fragment.subjects[position1]);
		khooshe_name.setTypeface(font4);
		khooshe_name.setTextColor(Color.BLACK);
		jam.setText("جمع ساعت آموزشی: " + fragment.hours[position1]);
		jam.setTypeface(font4);
		jam.setTextColor(Color.BLACK);
		pishniaz.setText("پیشنیاز دوره: " + fragment.prerequisites[position1]);
		pishniaz.setTypeface(font4);
		pishniaz.setTextColor(Color.BLACK);

		// First copy of the row data, read by DownloadClickListener3 when laytxt1 is tapped.
		TextView pdf_text2s = (TextView) rowView
				.findViewById(R.id.pdf_file_name_holder);
		TextView list_id = (TextView) rowView.findViewById(R.id.list_id);
		TextView pdf_text_group_ids = (TextView) rowView
				.findViewById(R.id.pdf_group_id_holder);


		pdf_text2s.setText(fragment.fileNames[position1]);
		list_id.setText(fragment.ids[position1]);
		pdf_text_group_ids.setText(fragment.groupIds[position1]);

		// Second copy with the same values, read by OpenPdfClickListener2 when laypdf is tapped.
		TextView pdf_text2 = (TextView) rowView
				.findViewById(R.id.pdf_file_name);
		TextView list_id1 = (TextView) rowView.findViewById(R.id.list_id1);
		TextView pdf_text_group_id = (TextView) rowView
				.findViewById(R.id.pdf_group_id);

		pdf_text2.setText(fragment.fileNames[position1]);
		list_id1.setText(fragment.ids[position1]);
		pdf_text_group_id.setText(fragment.groupIds[position1]);

		// A row whose id is the string "0" gets the download_icon background in place of
		// lesson_download_bg.
		if (fragment.ids[position1].equalsIgnoreCase(String.valueOf(0))) {

			ImageView img = (ImageView) rowView
					.findViewById(R.id.imageView1);
			img.setBackgroundResource(R.drawable.download_icon);
		}

		// New listeners are made for each row; each keeps this adapter to reach the fragment.
		pdf_layout.setOnClickListener(new DownloadClickListener3(this));

		movie_layout.setOnClickListener(new OpenPdfClickListener2(this));

		title.setPadding(30, 10, 0, 0);
		title.setTextSize(18);

		return rowView;

	}
    
}
