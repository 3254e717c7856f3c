/*
 * Builds the rows of the settings menu list. Each row is inflated from the add_province layout and
 * filled from the owning fragment's menuTitles and menuIcons arrays at the same position. The
 * String array passed to the constructor sets the item count, so both fragment arrays must be at
 * least that long.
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

final class MenuListAdapter extends ArrayAdapter {
    private SettingsFragment2 fragment;

    MenuListAdapter(SettingsFragment2 settingsFragment, Context context, int id, String[] objects) {
        // The id argument is ignored. getView and getDropDownView build every row themselves, so
        // simple_list_item_1 only satisfies the superclass constructor.
        super(context, android.R.layout.simple_list_item_1, objects);
        this.fragment = settingsFragment;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call: convertView is not reused and the row is not
        // attached to parent.
        View view = this.fragment.getActivity().getLayoutInflater().inflate(R.layout.add_province, null, true);
        Typeface tf1 = Typeface.createFromAsset(this.fragment.getActivity().getAssets(), "fonts/font4.ttf");
        view.findViewById(R.id.row_title);
        return view;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = this.fragment.getActivity().getLayoutInflater().inflate(R.layout.add_province, null, true);
        Typeface tf = Typeface.createFromAsset(this.fragment.getActivity().getAssets(), "fonts/font4.ttf");
        TextView txtTitle = (TextView) view.findViewById(R.id.sgt_caption);
        ImageView imgIcon = (ImageView) view.findViewById(R.id.row_picture);
        // position indexes the fragment's menuTitles, not the adapter's own objects array, so the
        // two must stay in the same order.
        txtTitle.setText(this.fragment.menuTitles[position]);
        txtTitle.setTypeface(tf, 1);
        txtTitle.setTextColor(Color.BLACK);
        txtTitle.setPadding(30, 10, 0, 0);
        txtTitle.setTextSize(20.0f);
        imgIcon.setImageResource(this.fragment.menuIcons[position]);
        return view;
    }
}
