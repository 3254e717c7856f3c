/*
 * Lays out PersonalSelectFragment's records as six cells each: position/6 is the record index and
 * position%6 picks the field. Remainder 0 is the id, 1 the father name, 2 the national id, 3 the
 * last name, 4 the first name and 5 the gridValues entry. The first record (positions 0 to 5) uses
 * the edit-text layout and shows its id as plain text. Every later record's id cell becomes a
 * radio row that is on when the id equals the owner's registerId and starts RegisterClickListener2
 * when tapped. Backgrounds alternate per record, and each getView call hides the soft keyboard and
 * writes two colour strings and a step counter into the owner.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class PhaseAdapter extends ArrayAdapter
{
	PersonalSelectFragment owner;
	
	PhaseAdapter(PersonalSelectFragment owner,Context context, int textViewResourceId, String[] objects) 
	{
		super(context, android.R.layout.simple_list_item_1, objects);
		this.owner=owner;
	}

	@Override
	public View getDropDownView(int position, View convertView,ViewGroup parent) 
	{
		// The inflated layout's root is itself the text view, hence the direct cast.
		View row=owner.getActivity().getLayoutInflater().inflate(R.layout.fragment_personal_select_phase, null, true);
		TextView txtTitle = (TextView) row;
		Typeface font =  Typeface.createFromAsset(owner.getActivity().getAssets(),"fonts/NAZANIN.TTF");
  		txtTitle.setTypeface(font);
  		
 		row.setBackgroundResource(android.R.color.darker_gray); 
 		// Drop-down rows index gridValues by position directly, not by position/6 as getView does.
 		txtTitle.setText(owner.gridValues[position]);
 		return row;
	}
	
	@Override
	public View getView (int position ,View  convertView,ViewGroup parent  )
	{
		// The keyboard is hidden only when some view has focus, since getCurrentFocus is null
		// otherwise.
		if(owner.getActivity().getCurrentFocus()!=null)
		{
			InputMethodManager imm = (InputMethodManager)owner.getActivity().getSystemService(
				      Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(owner.getActivity().getCurrentFocus().getWindowToken(), 0);
		}	
		System.out.println("row="+owner.step + "position="+position );
		// These two colour strings are rewritten on the owner on every call.
		owner.pendingToken="#88B8C1C7";
		owner.backupToken="#88CDDCE5";
   		View row;
   		LayoutInflater inflater = owner.getActivity().getLayoutInflater();
   	 	row=inflater.inflate(R.layout.fragment_personal_select_phase, null, true);
   	 	// Positions 0 to 5, the first record, switch to the edit-text layout, replacing the row
   	 	// inflated just above.
   	 	if(position<=5)
   	 		row=inflater.inflate(R.layout.fragment_edittext_personal_select, null, true);
	 	System.out.println("position="+position);
	 	 	Typeface font =  Typeface.createFromAsset(owner.getActivity().getAssets(),"fonts/font3.ttf");
	 	
		TextView txtTitle;
	 	txtTitle = (TextView) row.findViewById(R.id.personalSelect_phaseTitle);
	 	
		// Example: position 17 gives record 2 (17/6) and field 5 (17%6), so it shows
		// gridValues[2].
		if((position)%6==5)
		{
	 		txtTitle.setTypeface(font);
	 		txtTitle.setText(owner.gridValues[position/6]);
			txtTitle.setTextColor(Color.BLACK);
			txtTitle.setTextSize(16);
			
	 	}else if((position)%6==4)
		{
	 		txtTitle.setTypeface(font);
	 		txtTitle.setText(owner.firstNames[position/6]);
			txtTitle.setTextColor(Color.BLACK);
			txtTitle.setTextSize(16);
			
	 	}else if((position)%6==3)
		{
	 		txtTitle.setTypeface(font);
	 		txtTitle.setText(owner.lastNames[position/6]);
			txtTitle.setTextColor(Color.BLACK);
			txtTitle.setTextSize(16);
			
	 	}
	 	else if((position)%6==2)
		{
	 		txtTitle.setTypeface(font);
	 		txtTitle.setText(owner.nationalIds[position/6]);
			txtTitle.setTextColor(Color.BLACK);
			txtTitle.setTextSize(16);
			
	 	}else if((position)%6==1)
		{
	 		txtTitle.setTypeface(font);
	 		txtTitle.setText(owner.fatherNames[position/6]);
			txtTitle.setTextColor(Color.BLACK);
			txtTitle.setTextSize(16);
			
	 	}else if((position)%6==0)
		{
	 		// Position 0 also has remainder 0 but takes the plain-text branch below; from position
	 		// 6 on, every id cell becomes a radio row.
	 		if (position>=5)
	 		{
	 			// step grows each time such a row is built, so scrolling back over a row raises it
	 			// again.
	 			owner.step++;
	 			View row2=inflater.inflate(R.layout.fragment_phase_line, null, true);
	 		 	TextView txtTitle2 = (TextView) row2.findViewById(R.id.personalSelect_phaseTitle);
	    
	 		 	System.out.println("a_r_p_id="+ owner.registerId);
	 		 	System.out.println("result_id[(position)/6]"+ owner.ids[(position)/6]);
	 		 	// Integer.parseInt throws NumberFormatException if the id is not numeric, and such
	 		 	// a row is then drawn as not selected.
	 		 	boolean selected=false;
	 		 	try
	 		 	{
	 		 		// Example: registerId 12 and ids[1] "12" turn the radio on for position 6.
	 		 		selected=(owner.registerId==Integer.parseInt(owner.ids[(position)/6]));
	 		 	}
	 		 	catch(NumberFormatException e)
	 		 	{
	 		 		selected=false;
	 		 	}
	 		 	if(selected)
	    			((ImageView)row2.findViewById(R.id.imgRemove)).setImageResource(R.drawable.ic_radio_on);
		    	else
		    		((ImageView)row2.findViewById(R.id.imgRemove)).setImageResource(R.drawable.ic_radio_off);
	    		    
	 		 	txtTitle2.setTypeface(font);
	 		 	txtTitle2.setText(owner.ids[(position)/6]);
	 		 	txtTitle2.setTextColor(Color.BLACK);
	 		 	txtTitle2.setTextSize(16);
	 		 	
	 		 	// The id stays in the hidden text view so RegisterClickListener2 can read it back
	 		 	// from the tapped row.
	 		 	txtTitle2.setVisibility(View.GONE);
	 		 	
	 		 	row2.setOnClickListener(new RegisterClickListener2(this));
	 			row=row2;
	 			
	 		}
	 		else{
	 			
	 		txtTitle.setTypeface(font);
	 		txtTitle.setText(owner.ids[(position)/6]);
			txtTitle.setTextColor(Color.BLACK);
			txtTitle.setTextSize(16);
	 		}
			
	 	}
		
	 	System.out.println("(position/6)%2"+(position/6)%2);
	 	System.out.println("(position)"+(position));
	 	// Even records (0, 2, ...) get gradient_phase and odd ones gradient_phase2; all six cells
	 	// of a record share it.
	 	if((position/6)%2==0)
	 		row.setBackgroundResource(R.drawable.gradient_phase);
		else
			row.setBackgroundResource(R.drawable.gradient_phase2);
		
 		return row;
	}
}
