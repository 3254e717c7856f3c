/*
 * Fills each cell of the message-type grid with a title and icon. The position is looked up in the
 * owning fragment's menuData arrays.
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

final class MessageTypeAdapter extends ArrayAdapter {
	private MessageTypeFragment fragment;
	MessageTypeAdapter(MessageTypeFragment fragment,Context context,int textViewResourceId,String[] objects) {
			// textViewResourceId is ignored; the super constructor always gets simple_list_item_1.
			super(context,android.R.layout.simple_list_item_1,objects);
		this.fragment = fragment;
	}
	
	 @Override
	 public final View getView(int position, View convertView, ViewGroup parent) {
		 System.out.println("position"+position);
 	    // The font is loaded from assets again on every getView call.
 	    Typeface typeFace = Typeface.createFromAsset(fragment.getActivity().getAssets(),  "fonts/FarDastNevis.otf");
 	    
 	    LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
 	    // convertView is not reused, so each call inflates a new row.
 	    View rowView = inflater.inflate(R.layout.compositelistviewevents, null, true);
 	    TextView txtTitle = (TextView) rowView.findViewById(R.id.nameevent);
 	   @SuppressWarnings("unused")
 	     ImageView imageView = (ImageView) rowView.findViewById(R.id.imageevent);
 	    // groupItemTitles and groupItemIcons must each have an entry at every adapter position.
 	    txtTitle.setText(fragment.menuData.groupItemTitles[position]);
 	    txtTitle.setTypeface(typeFace,1);
 	    txtTitle.setTextColor(Color.WHITE);
 	    txtTitle.setTextSize(17);
 	    ImageView img=(ImageView)rowView.findViewById(R.id.imageevent);
 	    img.setImageResource(fragment.menuData.groupItemIcons[position]);
 	    return rowView;
 	  }


}
