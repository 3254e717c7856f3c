/*
 * Builds the rows of the exam stage list from the parallel arrays that ExamStageFragment.loadList
 * fills. The adapter holds azmoonIds, which sets the row count, while getView reads stages,
 * registerFrom, registerTo, examTimeFrom and examTimeTo at the same position, so all these arrays
 * must be as long as azmoonIds. Each row is inflated anew from element_group_message and shows
 * fixed prefixes followed by the stored values. A row gets the logo on imageView1 when its id
 * equals the fragment's selectedAzmoonId.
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

final class StageListAdapter extends ArrayAdapter<String> {

	private ExamStageFragment fragment;

	StageListAdapter(ExamStageFragment fragment, Context mContext, int resource,
			String[] fileList) {
		super(mContext, android.R.layout.simple_list_item_1, fileList);
		this.fragment = fragment;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// Replaces the base label with the azmoon id at this position, not with the stage name
		// that getView shows.
		final View view = super.getDropDownView(position, convertView, parent);
		Typeface tf = Typeface.createFromAsset(fragment.getActivity().getAssets(),
				"fonts/font4.ttf");
		((TextView) view).setTypeface(tf);
		((TextView) view).setText(fragment.azmoonIds[position]);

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
		    // earlier row, such as the logo, carries over.
		    child = mInflater.inflate(R.layout.element_group_message, null, true);
		    
		    TextView txtLabel = (TextView) child.findViewById(R.id.element);
		    TextView txtRegisterFrom = (TextView) child.findViewById(R.id.txtRegisterFrom);
		    TextView txtRegisterTo = (TextView) child.findViewById(R.id.txtRegisterTo);
		    TextView txtExamTimeFrom = (TextView) child.findViewById(R.id.txtExamTimeFrom);
		    TextView txtExamTimeTo = (TextView) child.findViewById(R.id.txtExamTimeTo);
		    
		    
		    child.findViewById(R.id.user_icon);
		    child.findViewById(R.id.delete);
		    
		    txtLabel.setText(fragment.stages[pos]);
		    txtLabel.setTypeface(tf);
		    txtLabel.setTextColor(Color.BLACK);
		    
		    // String concatenation prints a null array slot as the text "null" after the prefix.
		    txtRegisterFrom.setText("ثبت نام از : "+fragment.registerFrom[pos]);
		    txtRegisterFrom.setTypeface(tf);
		    txtRegisterFrom.setTextColor(Color.BLACK);
		    
		    txtRegisterTo.setText("ثبت نام تا : "+fragment.registerTo[pos]);
		    txtRegisterTo.setTypeface(tf);
		    txtRegisterTo.setTextColor(Color.BLACK);
		    
		    txtExamTimeFrom.setText("زمان آزمون کتبی از :"+fragment.examTimeFrom[pos]);
		    txtExamTimeFrom.setTypeface(tf);
		    txtExamTimeFrom.setTextColor(Color.BLACK);
		    
		    txtExamTimeTo.setText("زمان آزمون کتبی تا :"+fragment.examTimeTo[pos]);
		    txtExamTimeTo.setTypeface(tf);
		    txtExamTimeTo.setTextColor(Color.BLACK);
		    
		    
		((ImageView) child.findViewById(R.id.delete)).setBackgroundResource(R.drawable.arrow_left);
		
		// Mark the currently selected stage
		if(fragment.azmoonIds[pos].equalsIgnoreCase(String.valueOf(fragment.selectedAzmoonId))){
			// selectedAzmoonId is an int turned into a string for the comparison, so with its
			// initial -1 only an id stored as "-1" would match.
			ImageView imgIcon = (ImageView) child.findViewById(R.id.imageView1);
			imgIcon.setBackgroundResource(R.drawable.logo);
		}

		// Padding and size go on the label after its text and font are set.
		txtLabel.setPadding(30, 10, 0, 0);
		txtLabel.setTextSize(18);

		return child;

	}

}
