/*
 * Spinner adapter that draws each entry's text from owner.ostanNames rather than the objects
 * array, in the NAZANIN font from assets. Drop-down rows use custom_spinner with white text and
 * carry a SpinnerClickListener tagged "spinner_ostan"; the closed spinner uses custom_spinner_row
 * with black text. Both methods write the drawn position onto the fragment, so those fields hold
 * the last row rendered, not necessarily the row the user chose.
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

 final class OstanSpinnerAdapter extends ArrayAdapter <String>
{
 private AzmoonFragment owner;
 /**
  * textViewResourceId is ignored, and the built-in single-choice layout goes to the superclass.
  * The objects array still fixes the number of entries.
  */
 OstanSpinnerAdapter(AzmoonFragment Owner_,Context context, int textViewResourceId,String[] objects) { 
      super(context, android.R.layout.simple_list_item_single_choice, objects);
      owner=Owner_;
 }   

   @Override
   public View getDropDownView(int position, View convertView,ViewGroup parent) {
        LayoutInflater inflater=owner.getHostActivity().getLayoutInflater();
        // A new row is inflated on every call; convertView is not reused.
        View row=inflater.inflate(R.layout.custom_spinner, null, true);
        TextView txttitle =(TextView) row.findViewById(R.id.txt);
        TextView txtid=(TextView) row.findViewById(R.id.idd);
        View height=row.findViewById(R.id.height);
        
        Typeface tf = Typeface.createFromAsset(owner.getHostActivity().getAssets(),"fonts/NAZANIN.TTF");
        txttitle.setTypeface(tf);
        try
        {
		// If ostanNames has no entry at this position, the exception is printed and the title
		// stays unset.
		txttitle.setText(owner.ostanNames[(int) (position)]);
        }
        catch(Exception e)
		 {
			 e.printStackTrace();
		 }
        txttitle.setTextColor(Color.WHITE); 
		// The position is stored as text in the invisible idd view.
		txtid.setText(Integer.toString(position));
		txtid.setVisibility(View.INVISIBLE);
        // Overwritten by every drop-down row drawn; for example, after rows 0 to 4 are drawn it
        // holds 4.
        owner.position=position;
        System.out.println("position_ostan1"+owner.position);
        row.setOnClickListener(new SpinnerClickListener(owner,parent,"spinner_ostan"));
        
        return row;
   }
   @Override
  public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater=owner.getHostActivity().getLayoutInflater();
        View row=inflater.inflate(R.layout.custom_spinner_row, null, true);
        TextView txttitle =(TextView) row.findViewById(R.id.txt);
        TextView txtid=(TextView) row.findViewById(R.id.idd);
        
        Typeface tf = Typeface.createFromAsset(owner.getHostActivity().getAssets(),"fonts/NAZANIN.TTF");
        txttitle.setTypeface(tf);
        try
        {
		txttitle.setText(owner.ostanNames[(int) (position)]);
        }
        catch(Exception e)
		 {
			 e.printStackTrace();
		 }
        txttitle.setTextColor(Color.BLACK); 
        try
        {
        	txtid.setText(Integer.toString(position));
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
        txtid.setVisibility(View.INVISIBLE);
        // Each draw of the closed spinner records the position shown, separate from the
        // drop-down's owner.position.
        owner.lastPosition=position;
        System.out.println("ostan_position"+owner.lastPosition);
        return row;
   }
 
   
   

}
