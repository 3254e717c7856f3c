/*
 * Renders each exam stage row for the list in ExamStageFragment2. It reads every field by position
 * from the fragment's parallel arrays, such as ids, stageNames and registerFrom, which loadStages
 * fills. The adapter's own backing array is ids, so the row count equals the number of stages
 * loaded, and every other array must be at least that long. getView builds a detailed row with
 * seven text fields, all in the same typeface and black. It marks the row whose id matches the
 * fragment's selectedId with a green check.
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

final class DetailedStageAdapter extends ArrayAdapter
{
	/**
	 * Owning fragment, read on every bind for its activity (assets and inflater) and for the stage
	 * arrays, so it must be attached while the list is shown.
	 */
	private ExamStageFragment2 fragment;

	/**
	 * The superclass always gets the platform simple_list_item_1 layout, whatever
	 * textViewResourceId is passed; that layout's root is a single TextView, which the casts in
	 * getDropDownView rely on.
	 */
	DetailedStageAdapter(ExamStageFragment2 fragment, Context context, int textViewResourceId, String[] values)
	{
		super(context, android.R.layout.simple_list_item_1, values);
		this.fragment=fragment;
	}
	
	@Override
	public final View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		   // The drop-down row comes from the superclass's single TextView layout, so the row
		   // itself is cast to TextView and its text is replaced with the stage id at the same
		   // position.
		   View row=super.getDropDownView(position, convertView, parent);
		   Typeface typeFace=Typeface.createFromAsset(fragment.getActivity().getAssets(), "fonts/font4.ttf");
           ((TextView)row).setTypeface(typeFace);
          
           ((TextView)row).setText(fragment.ids[position]);

		   return row;
	    }
	
        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
        	
        	System.out.println("f...2");
        	
            Typeface typeFace=Typeface.createFromAsset(this.fragment.getActivity().getAssets(), "fonts/font4.ttf");

            LayoutInflater layoutInflater=this.fragment.getActivity().getLayoutInflater();
            
        	// A new row is inflated on every call, so nothing from another position carries over;
        	// that is why only the matching row needs the check set and no other row needs it
        	// cleared.
        	View customView = layoutInflater.inflate(R.layout.exam_stage_detailed_list_row, null, true);
            
            TextView stageName = (TextView) customView.findViewById(R.id.txtItem);
            
            TextView register_from_column = (TextView) customView.findViewById(R.id.item_title);
            
            TextView register_to_column = (TextView) customView.findViewById(R.id.item_desc);
            
            TextView written_time_from_column = (TextView) customView.findViewById(R.id.item_desc2);
            
            TextView written_time_to_column = (TextView) customView.findViewById(R.id.item_desc3);
            
            TextView result_announce_from_column = (TextView) customView.findViewById(R.id.item_desc4);
            
            TextView result_announce_to_column = (TextView) customView.findViewById(R.id.item_desc5);
            
            customView.findViewById(R.id.item_icon);
            
            customView.findViewById(R.id.item_icon2);
            
            stageName.setText(this.fragment.stageNames[position]);
            stageName.setTypeface(typeFace);
            stageName.setTextColor(Color.BLACK);
            
            // Each date column shows a fixed label followed by the raw string from its database
            // column; by Java string concatenation, a null value prints as the word null.
            register_from_column.setText("ثبت نام از : "+this.fragment.registerFrom[position]);
            register_from_column.setTypeface(typeFace);
            register_from_column.setTextColor(Color.BLACK);
            
            register_to_column.setText("ثبت نام تا : "+this.fragment.registerTo[position]);
            register_to_column.setTypeface(typeFace);
            register_to_column.setTextColor(Color.BLACK);
            
            written_time_from_column.setText("زمان آزمون کتبی از :"+this.fragment.writtenTimeFrom[position]);
            written_time_from_column.setTypeface(typeFace);
            written_time_from_column.setTextColor(Color.BLACK);
            
            written_time_to_column.setText("زمان آزمون کتبی تا :"+this.fragment.writtenTimeTo[position]);
            written_time_to_column.setTypeface(typeFace);
            written_time_to_column.setTextColor(Color.BLACK);
            
            result_announce_from_column.setText("اعلام نتیجه از :"+this.fragment.resultAnnounceFrom[position]);
            result_announce_from_column.setTypeface(typeFace);
            result_announce_from_column.setTextColor(Color.BLACK);
            
            result_announce_to_column.setText("اعلام نتیجه تا :"+this.fragment.resultAnnounceTo[position]);
            result_announce_to_column.setTypeface(typeFace);
            result_announce_to_column.setTextColor(Color.BLACK);
            
            ((ImageView) customView.findViewById(R.id.item_icon2)).setBackgroundResource(R.drawable.calendar);
            // The comparison is done as text: selectedId is an int turned into a string. For
            // example, ids[position] "12" and selectedId 12 give "12" against "12", a match, so
            // the green check is drawn; with the initial -1 a row matches only if its id is "-1".
            if(fragment.ids[position].equalsIgnoreCase(String.valueOf(fragment.selectedId))){
                ((ImageView) customView.findViewById(R.id.item_check)).setBackgroundResource(R.drawable.greencheck);
            }
            
            // setTextSize without a unit means scale-independent pixels, while setPadding takes
            // raw pixels.
            stageName.setPadding(30, 10, 0, 0);
            stageName.setTextSize(18);

            return customView;
        }
}
