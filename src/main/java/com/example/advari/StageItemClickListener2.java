/*
 * Handles a tap on a stage row. It shows a short toast with the tapped row's title and marks that
 * row with a green check. It stores the stage's id, exam type name and online flag in static
 * fields on MainActivity. It then replaces content_frame with a SearchResultFragment for that
 * stage and adds the step to the back stack. Stage data comes from the fragment's parallel arrays
 * at the tapped position, so those arrays must still match the adapter on screen.
 */
package com.example.advari;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public final class StageItemClickListener2 implements AdapterView.OnItemClickListener
{
	private ExamStageFragment2 fragment;

	public StageItemClickListener2(ExamStageFragment2 fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		
		Object selectedString=parent.getItemAtPosition(position);
		
		System.out.println(selectedString.toString());
		
        Typeface typeFace=Typeface.createFromAsset(this.fragment.getActivity().getAssets(), "fonts/font4.ttf");

        LayoutInflater layoutInflater=this.fragment.getActivity().getLayoutInflater();
        
    	View customView = layoutInflater.inflate(R.layout.exam_stage_detailed_list_row_green, null, true);
        
        // The title is read from the tapped row view itself, so the toast shows exactly the text
        // that row displays.
        TextView txtTitle = (TextView) view.findViewById(R.id.txtItem);
        
        System.out.println("txtTitle="+txtTitle.getText().toString());
		 
        Toast.makeText(
                fragment.getActivity(),
                "مرحله " + txtTitle.getText().toString() + " انتخاب شد",
                Toast.LENGTH_SHORT).show();
        
        ImageView imgView2 = (ImageView) view.findViewById(R.id.item_icon2);
        
        imgView2.setBackgroundResource(R.drawable.greencheck);
        
        System.out.println("azmoon_id[position]"+fragment.ids[position]);

        fragment.getActivity();
        MainActivity.selectedAzmoonId=fragment.ids[position];
        fragment.getActivity();
        MainActivity.selectedExamType=fragment.examTypeNames[position];
        fragment.getActivity();
        MainActivity.selectedOnlineFlag=fragment.onlineFlags[position];

           android.support.v4.app.FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
           SearchResultFragment pageFragment=new SearchResultFragment();
   		
           // The stage id is parsed as an int, so the id column must hold decimal digits. Example:
           // id "37" at position 2 with stageIndex 0 passes stage index 1 and id 37.
           fragmentManager.beginTransaction()
   		      .replace(R.id.content_frame, pageFragment.newInstance(fragment.getActivity().getApplicationContext(), fragment.stageIndex+1, Integer.parseInt(fragment.ids[position])))
   		      .addToBackStack((String)null)
   		      .commit();

    }

}
