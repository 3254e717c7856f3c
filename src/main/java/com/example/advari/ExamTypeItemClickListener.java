/*
 * Handles a tap on an exam-type row. It shows a toast with the tapped row's label and turns that
 * row's radio image on. It then replaces the content frame with an ExamStageFragment2 for the next
 * level, keeping the current screen on the back stack.
 */
package com.example.advari;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public final class ExamTypeItemClickListener implements
		AdapterView.OnItemClickListener {

	private ExamTypeFragment fragment;
	public ExamTypeItemClickListener(ExamTypeFragment target) {
		fragment = target;
	}

	
	@Override
	public void onItemClick(AdapterView a, View v, int position, long id) {	

		Object s = a.getItemAtPosition(position);

		System.out.println(s.toString());
				
		Typeface font = Typeface.createFromAsset(
				fragment.getActivity().getAssets(),
				"fonts/font4.ttf");
		LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
		View rowView = inflater.inflate(R.layout.product_result_item, null,
				true);
		
		TextView  txtTitle = (TextView) v.findViewById(R.id.tvLabel);
		
		System.out.println("txtTitle=" + txtTitle.getText().toString());
		
		// The label comes from the tapped row view v, so it matches what the user saw.
		Toast.makeText (fragment.getActivity(), "مرحله " + txtTitle.getText().toString() + " انتخاب شد", Toast.LENGTH_SHORT).show();

		ImageView imageView = (ImageView) v.findViewById(R.id.imView);
		imageView.setBackgroundResource(R.drawable.radio_on);
		
		android.support.v4.app.FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
			
		ExamStageFragment2 fragment1 = new ExamStageFragment2();

		// The next screen gets level+1 and the tapped type code as an int. A non-numeric code
		// makes parseInt throw NumberFormatException.
		fm.beginTransaction()
		.replace(R.id.content_frame,
				fragment1.newInstance(
						fragment.getActivity().getApplicationContext(), fragment.level+1, Integer.parseInt( fragment.typeCodes[position])
				)).addToBackStack(null).commit();		

	}
}
