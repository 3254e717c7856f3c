/*
 * Handles a tap on a stage row: it shows a toast with the row's label, sets the row's delete icon
 * to the logo, and replaces content_frame with an AzmoonFragment for the tapped stage, adding the
 * change to the back stack. The stage id comes from fragment.azmoonIds at the clicked position.
 * That index matches the row because StageListAdapter is built over the same array.
 */
package com.example.advari;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public final class StageItemClickListener implements AdapterView.OnItemClickListener {

	private ExamStageFragment fragment;
	
	public StageItemClickListener(ExamStageFragment fragment){
		this.fragment = fragment;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object o = (Object) parent.getItemAtPosition(position);

		System.out.println(o.toString());

		Typeface.createFromAsset(fragment.getActivity().getAssets(),
				"fonts/font4.ttf");
		LayoutInflater mInflater = fragment.getActivity()
				.getLayoutInflater();

		mInflater.inflate(R.layout.element_message, null, true);
		// The label is read from the tapped row view, which StageListAdapter filled from stages at
		// this position.
		TextView txtTitle = (TextView)view
				.findViewById(R.id.element);

		
		System.out.println("txtTitle="+txtTitle.getText().toString());
		
		Toast.makeText(fragment.getActivity(), "مرحله "+txtTitle.getText().toString()+" انتخاب شد", Toast.LENGTH_SHORT).show();
		
		ImageView imgIcon = (ImageView)view
				.findViewById(R.id.delete);
		
		imgIcon.setBackgroundResource(R.drawable.logo);
		
		System.out.println("azmoon_id[position]"+ fragment.azmoonIds[position]);
		
		android.support.v4.app.FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
		// pageIndex+1 is passed on, so a fragment with pageIndex 0 opens the next one with 1;
		// addToBackStack lets Back return to the stage list.
		fm.beginTransaction().replace(R.id.content_frame, new AzmoonFragment().create(fragment.getActivity().getApplicationContext(),fragment.pageIndex+1,String.valueOf(fragment.azmoonIds[position])))
				.addToBackStack(null).commit();
	}

}
