/*
 * Binds the exam-type arrays held by ExamTypeFragment to its list. The adapter's own values only
 * give the row count; each row reads typeNames, typeIds and typeCodes at its position from the
 * fragment. Main rows show the name with a radio image that is on when the row's id equals the
 * fragment's selectedId. Drop-down rows show the type code instead.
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

final class ExamTypeAdapter extends ArrayAdapter {

	private ExamTypeFragment fragment;
	
	ExamTypeAdapter(ExamTypeFragment target, Context context, int adapter_layout,String[] values) {
		super(context, android.R.layout.simple_list_item_1, values);
		fragment = target;
		
	}

	@Override
	public View getDropDownView(final int position, View convertView, ViewGroup parent) {
		View row = super.getDropDownView(position, convertView, parent);

		Typeface font = Typeface.createFromAsset(fragment.getActivity().getAssets(),"fonts/font4.ttf");
		((TextView) row).setTypeface(font);
		((TextView) row).setText(fragment.typeCodes[position]);

		return row;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		System.out.println("f...2");
	
		Typeface font = Typeface.createFromAsset(fragment.getActivity().getAssets(),"fonts/font4.ttf");					
		LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
		View rowView = inflater.inflate(R.layout.exam_stage_item, null,
				true);
		TextView txtTitle = (TextView) rowView.findViewById(R.id.tvLabel);
		View txtMessage1 = rowView.findViewById(R.id.row_divider);
		View imageView1 = rowView.findViewById(R.id.imView);

		txtTitle.setTypeface(font,Typeface.BOLD);
		txtTitle.setTextSize(35);
		txtTitle.setTextColor(Color.BLACK);
		txtTitle.setText(fragment.typeNames[position]);
				
		ImageView imageView = (ImageView) rowView.findViewById(R.id.imView);
		imageView.setBackgroundResource(R.drawable.radio_off);		
		
		// selectedId is an int, so it is turned into text for a case-insensitive match. With the
		// default -1, no row shows as selected unless its id is the text -1.
		if (fragment.typeIds[position].equalsIgnoreCase(String.valueOf(fragment.selectedId))){
				imageView.setBackgroundResource(R.drawable.radio_on);				
		}
		
		// The size 18 set below replaces the 35 set above, because the later call wins.
		txtTitle.setPadding(30, 10, 0, 0);
		
		txtTitle.setTextSize(18);

		return rowView;
	}
}
