/*
 * Builds each grid cell for GridFragment from the item layout. The label comes from the host's
 * MenuData.itemDescriptions and the icon from descriptionIcons at the same position, so both
 * arrays must be at least as long as the array given to the constructor.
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

final class GridItemAdapter extends ArrayAdapter
{

	private GridFragment host;

	GridItemAdapter(GridFragment gridFragment, Context context,
	        int textViewResource, String[] objects) {
		super(context, android.R.layout.simple_list_item_1, objects);
		this.host = gridFragment;
		
	}
		
    @Override  
    public final View getView(int position, View convertView, ViewGroup parent) {
    	
    	System.out.println("position" + position);
    	// On every call the font is loaded from assets and a new row is inflated; convertView is
    	// not reused.
    	Typeface tf = Typeface.createFromAsset(host.getActivity().getAssets(),"fonts/FarDastNevis.otf");
    	LayoutInflater inflater=host.getActivity().getLayoutInflater();  
		View rowView=inflater.inflate(R.layout.item,null,true);  
		
		TextView description = (TextView)rowView.findViewById(R.id.txt);  
		ImageView icon = (ImageView) rowView.findViewById(R.id.img);
		
		// The label is white, bold and 17 in size, drawn over the icon set below.
		description.setText(host.data.itemDescriptions[position]);
		description.setTypeface(tf,Typeface.BOLD);
		description.setTextColor(Color.WHITE);
		description.setTextSize(17);
		
		icon = (ImageView) rowView.findViewById(R.id.img);
		icon.setImageResource(host.data.descriptionIcons[position]); 
		
		
		  
		return rowView;  

    }


}
