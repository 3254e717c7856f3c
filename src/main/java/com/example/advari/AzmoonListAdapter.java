/*
 * Renders each exam stage held in AzmoonRegisterFragment's parallel arrays as one row. Each row
 * shows the stage name, the registration from/to dates and the written exam from/to times, each
 * behind a fixed label and drawn in the font4 asset font. The fragment fills those arrays in
 * loadAzmoons and passes azmoonIds as the adapter's objects, so one position indexes every array
 * alike. A row's imgSelected image switches to the radio-on drawable when its azmoon id matches
 * the fragment's selectedId. Drop-down rows reuse the superclass text view but show the id.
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

final class AzmoonListAdapter extends ArrayAdapter
{
	private AzmoonRegisterFragment fragment;

	/**
	 * The textViewResourceId argument is ignored in favour of the platform simple_list_item_1
	 * layout.
	 */
	AzmoonListAdapter(AzmoonRegisterFragment fragment,Context context, int textViewResourceId, String[] objects) 
	{
		super(context, android.R.layout.simple_list_item_1, objects);
		this.fragment=fragment;
	}

	@Override
	public View getDropDownView(int position, View convertView,ViewGroup parent) 
    {
        // The superclass builds this from simple_list_item_1, whose root is a single TextView,
        // which is why the casts below hold.
        View row = super.getDropDownView(position, convertView, parent);
        
        Typeface font =  Typeface.createFromAsset(fragment.getActivity().getAssets(),"fonts/font4.ttf");
        ((TextView) row).setTypeface(font);         
        ((TextView) row).setText(fragment.azmoonIds[position]);
        
        return row;
    }
   
	
	@Override
	public View getView (int position ,View  convertView,ViewGroup parent  )
	{
		System.out.println("f...2");
   		View row;
   		
 	  	Typeface font =  Typeface.createFromAsset(fragment.getActivity().getAssets(),"fonts/font4.ttf");
	 	LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
	 	
	 	// A new row is inflated on every call; convertView is not reused.
	 	row = inflater.inflate(R.layout.fragment_azmoon_select_azmoon_row, null, true);
    
		TextView txtMarhale = (TextView) row.findViewById(R.id.lblMarhale);
        TextView txtSabteNamAz = (TextView) row.findViewById(R.id.personalSelect_phaseTitle);
        TextView txtSabteNamTo = (TextView) row.findViewById(R.id.txtSabteNamTo);
        TextView txtZamanAzmoonAz =(TextView)row.findViewById(R.id.txtZamanAzmoonAz);
        TextView txtZamanAzmoonTo =(TextView)row.findViewById(R.id.txtZamanAzmoonTo);
        row.findViewById(R.id.txtSharayet);
        row.findViewById(R.id.remove);
	 	
	 	
	 	txtMarhale.setText(fragment.marhales[position]);
	 	txtMarhale.setTypeface(font);
		txtMarhale.setTextColor(Color.BLACK);
		txtSabteNamAz.setText("\u062b\u0628\u062a \u0646\u0627\u0645 \u0627\u0632 : " + fragment.registerFromDates[position]);
	
		txtSabteNamAz.setTypeface(font);
		txtSabteNamAz.setTextColor(Color.BLACK);

		txtSabteNamTo.setText("\u062b\u0628\u062a \u0646\u0627\u0645 \u062a\u0627 : " + fragment.registerToDates[position]);
		
		txtSabteNamTo.setTypeface(font);
		txtSabteNamTo.setTextColor(Color.BLACK);
		
		txtZamanAzmoonAz.setText("\u0632\u0645\u0627\u0646 \u0622\u0632\u0645\u0648\u0646 \u06a9\u062a\u0628\u06cc \u0627\u0632 :" + fragment.examFromTimes[position]);
		
		txtZamanAzmoonAz.setTypeface(font);
		txtZamanAzmoonAz.setTextColor(Color.BLACK);
		
		txtZamanAzmoonTo.setText("\u0632\u0645\u0627\u0646 \u0622\u0632\u0645\u0648\u0646 \u06a9\u062a\u0628\u06cc \u062a\u0627 :" + fragment.examToTimes[position]);
		
		txtZamanAzmoonTo.setTypeface(font);
		txtZamanAzmoonTo.setTextColor(Color.BLACK);
		
		((ImageView)row.findViewById(R.id.remove)).setBackgroundResource(R.drawable.ic_radio_off);
		
		    // selectedId is an int while the ids are strings, so it is turned into text before
		    // comparing. With the default -1, a row matches only if its id is literally "-1".
		    if((fragment.azmoonIds[position].equalsIgnoreCase(String.valueOf(fragment.selectedId))))
			((ImageView)row.findViewById(R.id.imgSelected)).setBackgroundResource(R.drawable.ic_radio_on);
 		
		// Padding is in pixels (30 left, 10 top); setTextSize with a bare float uses scaled
		// pixels.
		txtMarhale.setPadding(30, 10, 0, 0);
		txtMarhale.setTextSize(18);

 		return row;
	}
}
