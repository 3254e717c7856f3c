/*
 * Builds each cell of a CardFragment grid from the item layout. The label comes from
 * host.dataSource.itemDescriptions and the icon from descriptionIcons at the same position, so
 * both arrays must cover every position in the adapter's array.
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

final class TitledImageAdapter extends ArrayAdapter
{
	private CardFragment host;

	TitledImageAdapter(CardFragment host, Context context, int textViewResource, String[] objects) {
		super(context, android.R.layout.simple_list_item_1, objects);
		this.host = host;
	}
		
    @Override  
    public final View getView(int position, View convertView, ViewGroup parent) { 
    	
    	System.out.println("position" + position);
    	// On each call the FarDastNevis font is loaded from assets and a new row is inflated;
    	// convertView is not reused.
    	Typeface tf = Typeface.createFromAsset(host.getActivity().getAssets(),"fonts/FarDastNevis.otf");
    	LayoutInflater inflater=host.getActivity().getLayoutInflater();  
		View rowView=inflater.inflate(R.layout.item,null,true);  
		
		TextView description = (TextView)rowView.findViewById(R.id.txt);  
		ImageView icon = (ImageView)rowView.findViewById(R.id.img);  
		
		// The label is set in white, bold and size 17.
		description.setText(host.dataSource.itemDescriptions[position]);
		description.setTypeface(tf,Typeface.BOLD);
		description.setTextColor(Color.WHITE);
		description.setTextSize(17);
		
		icon = (ImageView) rowView.findViewById(R.id.img);
		icon.setImageResource(host.dataSource.descriptionIcons[position]); 
		
		
		  
		return rowView;  

    }

}
