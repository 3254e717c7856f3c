/*
 * Builds the ringtone list rows for SettingsFragment by position. Each row is inflated from
 * settings_sound_list_item with a sound icon and the title from settings.ringtoneTitles in font4
 * at size 18. The array passed to the constructor sets the row count, while the text comes from
 * the fragment's field, so both must be at least as long as the list.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class SoundListAdapter extends ArrayAdapter {
	private SettingsFragment settings;
	
	SoundListAdapter(SettingsFragment settings, Context context, int resource, String[] ringtoneTitles) {
		super(context, android.R.layout.simple_list_item_1, ringtoneTitles);
		this.settings = settings;
	}	
	
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View spinnerElement = super.getDropDownView(position, convertView, parent);
        Typeface myTypeface = Typeface.createFromAsset(settings.getActivity().getAssets(), "fonts/font4.ttf");
        ((TextView)spinnerElement).setTypeface(myTypeface);
        ((TextView) spinnerElement).setText(settings.ringtoneTitles[position]);
        return spinnerElement;

    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
    	System.out.println("f...2");
        Typeface myTypeface = Typeface.createFromAsset(settings.getActivity().getAssets(), "fonts/font4.ttf");
        // A new row is inflated on each call rather than reusing convertView.
        View cv =settings.getActivity().getLayoutInflater().inflate(R.layout.settings_sound_list_item, null, true);	
        
        TextView tv = (TextView)cv.findViewById(R.id.top_nav_tv);
        final View u = cv.findViewById(R.id.settings_sound_list_item_ly);
        ImageView imgButton = (ImageView)cv.findViewById(R.id.settings_sound_list_item_img);
        
        tv.setText(settings.ringtoneTitles[position]);
        tv.setTypeface(myTypeface);	       
        tv.setTextColor(Color.BLACK);

        // The icon is set as the background resource, so it stretches to the image view's size.
        imgButton.setBackgroundResource(R.drawable.sound_icon);
        tv.setPadding(30, 10, 0, 0);
        
        tv.setTextSize(18);
        
        return cv;
        
    }
}
