/*
 * Supplies the rows for a single-choice list of entries from the Activate activity's genders
 * array. It inflates a fresh layout on every call and does not reuse convertView. Drop-down rows
 * show the title in white with the Nazanin asset font, carry a hidden copy of their position and
 * get a SelectionClickListener. The closed view shows the title in black and, as a side effect,
 * records in activity.genderIndex the position whose gendervalues entry equals activity.genderID.
 * The objects array goes to the superclass, but both views read the row text from
 * activity.genders, so the two arrays need matching lengths.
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

final class ActivateListAdapter extends ArrayAdapter
{
	private Activate activity;

	/**
	 * The textViewResourceId argument is ignored; the superclass always gets the platform
	 * single-choice layout.
	 */
	ActivateListAdapter(Activate activity,Context context, int textViewResourceId, String[] objects) 
	{
		super(context, android.R.layout.simple_list_item_single_choice, objects);
		this.activity=activity;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) 
	{
		View row;
		LayoutInflater inflater = activity.getLayoutInflater();
		
			row =inflater.inflate(R.layout.fragment_activate_list_dropdown, null, true);
			
			TextView txtTitle = (TextView) row.findViewById(R.id.st_title);
			TextView txtIndex = (TextView) row.findViewById(R.id.st_selected);
			
			row.findViewById(R.id.checkBox1);
		     
			// The typeface is loaded from assets again for every row that is built.
			Typeface font = Typeface.createFromAsset(activity.getAssets(),"fonts/NAZANIN.TTF");
			txtTitle.setTypeface(font);
			txtTitle.setText(activity.genders[position]);
			txtTitle.setTextColor(Color.WHITE);
			txtTitle.setTextSize(20);
			// The hidden index text holds the row position as a string, presumably for
			// SelectionClickListener to read.
			txtIndex.setText(Integer.toString(position));
			txtIndex.setVisibility(View.INVISIBLE);
			
				// Each drop-down row gets its own listener, created with the parent view and the
				// fixed key "sid".
				row.setOnClickListener(new SelectionClickListener(activity,parent,"sid"));
		
		return row;
	}
	
	@Override
	public View getView (int position ,View  convertView,ViewGroup parent  )
	{
   		View row;
   		LayoutInflater inflater = activity.getLayoutInflater();
   		
	 	row=inflater.inflate(R.layout.fragment_activate_list_selected, null, true);
	 	
		TextView txtTitle = (TextView) row.findViewById(R.id.personalSelect_phaseTitle);
		row.findViewById(R.id.checkBox1);
		
		Typeface font = Typeface.createFromAsset(activity.getAssets(),"fonts/NAZANIN.TTF");
		txtTitle.setTypeface(font);
		txtTitle.setText(activity.genders[position]);
		txtTitle.setTextColor(Color.BLACK);
		txtTitle.setTextSize(20);
		// parseInt throws NumberFormatException if this gendervalues entry is not a whole number.
		// genderIndex is written only on a match, so otherwise it keeps its previous value.
		if(activity.genderID==Integer.parseInt(activity.gendervalues[position]))
		{
			activity.genderIndex=position;
		}

		return row;
	}
}
