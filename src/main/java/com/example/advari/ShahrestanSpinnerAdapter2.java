/*
 * Same scheme as the province adapter but for shahrestanNames: the font comes from assets,
 * drop-down rows are white and closed rows black, and taps go to a SpinnerClickListener tagged
 * "productname_spinner2". The drop-down writes owner.position and the closed view writes
 * owner.shahrestanPosition, each holding the last row rendered.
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

 final class ShahrestanSpinnerAdapter2 extends ArrayAdapter <String>
{
 private AzmoonFragment owner;
 /**
  * Only the objects array affects the superclass, through its length; textViewResourceId is not
  * used.
  */
 ShahrestanSpinnerAdapter2(AzmoonFragment Owner_,Context context, int textViewResourceId,String[] objects) { 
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
		// A shahrestanNames array shorter than objects makes this throw; the exception is printed
		// and the row is returned without a title.
		txttitle.setText(owner.shahrestanNames[(int) (position)]);
        }
        catch(Exception e)
		 {
			 e.printStackTrace();
		 }
        txttitle.setTextColor(Color.WHITE); 
		txtid.setText(Integer.toString(position));
		txtid.setVisibility(View.INVISIBLE);
        // Shared with the other spinner adapters, so whichever drop-down drew last decides the
        // value.
        owner.position=position;
        
        System.out.println("position_ostan1"+owner.position);
        // The tag string tells SpinnerClickListener which spinner the tapped row belongs to;
        // parent is passed along with it.
        row.setOnClickListener(new SpinnerClickListener(owner,parent,"productname_spinner2"));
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
		txttitle.setText(owner.shahrestanNames[(int) (position)]);
        }
        catch(Exception e)
		 {
			 e.printStackTrace();
		 }
        txttitle.setTextColor(Color.BLACK); 
		txtid.setText(Integer.toString(position));
		txtid.setVisibility(View.INVISIBLE);
    
        // Holds the position most recently drawn in the closed spinner, for example 2 after
        // position 2 is shown.
        owner.shahrestanPosition=position;
        
        System.out.println("shahrestan_position0"+owner.shahrestanPosition);
        
        return row;
   }
 
   
   
   

}
