/*
 * Spinner adapter whose entries come from owner.shahrNames, in the NAZANIN font from assets.
 * Drop-down rows are white on custom_spinner and send taps to a SpinnerClickListener tagged
 * "standard"; closed rows are black on custom_spinner_row. Only the drop-down writes a position
 * back to the fragment.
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

 final class StandardSpinnerAdapter extends ArrayAdapter <String>
{
 private AzmoonFragment owner;
 /**
  * The superclass gets a fixed single-choice layout and uses objects only for the entry count;
  * textViewResourceId is unused.
  */
 StandardSpinnerAdapter(AzmoonFragment Owner_,Context context, int textViewResourceId,String[] objects) { 
      super(context, android.R.layout.simple_list_item_single_choice, objects);
      owner=Owner_;
 }   

   @Override
   public View getDropDownView(int position, View convertView,ViewGroup parent) {
        LayoutInflater inflater=owner.getHostActivity().getLayoutInflater();
        View row=inflater.inflate(R.layout.custom_spinner, null, true);
        TextView txttitle =(TextView) row.findViewById(R.id.txt);
        TextView txtid=(TextView) row.findViewById(R.id.idd);
        View height=row.findViewById(R.id.height);
        
        Typeface tf = Typeface.createFromAsset(owner.getHostActivity().getAssets(),"fonts/NAZANIN.TTF");
        txttitle.setTypeface(tf);
        
        try
        {
		// A missing shahrNames entry for this position is printed and leaves the title empty.
		txttitle.setText(owner.shahrNames[(int) (position)]);
        }
        catch(Exception e)
		 {
			 e.printStackTrace();
		 }
        txttitle.setTextColor(Color.WHITE); 
		txtid.setText(Integer.toString(position));
		txtid.setVisibility(View.INVISIBLE);
        // Shares owner.position with the other adapters, so the last drop-down row drawn anywhere
        // sets it.
        owner.position=position;
        System.out.println("position_ostan1"+owner.position);
    
        // Tag "standard" lets the shared SpinnerClickListener tell this spinner's rows apart.
        row.setOnClickListener(new SpinnerClickListener(owner,parent,"standard"));
        
        return row;
   }
   @Override
  public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater=owner.getHostActivity().getLayoutInflater();
        View row=inflater.inflate(R.layout.custom_spinner_row, null, true);
        TextView txttitle =(TextView) row.findViewById(R.id.txt);
        TextView txtid=(TextView) row.findViewById(R.id.idd);
        View height=row.findViewById(R.id.height);
        
        Typeface tf = Typeface.createFromAsset(owner.getHostActivity().getAssets(),"fonts/NAZANIN.TTF");
        txttitle.setTypeface(tf);
        
        try
        {
		txttitle.setText(owner.shahrNames[(int) (position)]);
        }
        catch(Exception e)
		 {
			 e.printStackTrace();
		 }
        txttitle.setTextColor(Color.BLACK); 
		// The index is kept as text in the invisible idd view, as in the drop-down rows.
		txtid.setText(Integer.toString(position));
		txtid.setVisibility(View.INVISIBLE);
       
        
        return row;
   }
 
   
   

}
