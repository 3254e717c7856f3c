/*
 * Builds each cell of the main menu grid from the fragment's MenuData. The caption comes from
 * itemDescriptions and the image from descriptionIcons at the same position, so both arrays must
 * be at least as long as itemDescriptions, which is the adapter's backing array. Each call
 * inflates a new grid_layout cell with a bold white FarDastNevis caption at size 17.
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

final class ImageGridAdapter extends ArrayAdapter {

	private ImageGridFragment fragment;

    ImageGridAdapter(ImageGridFragment fragment, Context context, int textViewResourceId,
			String[] objects) {
		super(context, android.R.layout.simple_list_item_1, objects);
		
        this.fragment=fragment;
	}

	@Override
        public final View getView(int position, View convertView, ViewGroup parent) {
        	
        	System.out.println("position"+position);

            Typeface typeFace=Typeface.createFromAsset(this.fragment.getActivity().getAssets(), "fonts/FarDastNevis.otf");

            LayoutInflater layoutInflater=this.fragment.getActivity().getLayoutInflater();
            
        	View customView = layoutInflater.inflate(R.layout.grid_layout, null, true);
           
        	TextView item_title=(TextView) customView.findViewById(R.id.item_title);

        	customView.findViewById(R.id.item_icon2);
        	
            item_title.setText(this.fragment.gridData.itemDescriptions[position]);
            item_title.setTypeface(typeFace, Typeface.BOLD);
            item_title.setTextColor(Color.WHITE);
            item_title.setTextSize(17);

            ((ImageView) customView.findViewById(R.id.item_icon2)).setImageResource(this.fragment.gridData.descriptionIcons[position]);
            
        	return customView;
        }
      }
