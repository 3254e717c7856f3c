/*
 * Builds icon-and-title rows for SearchFragment's list, each with its own tinted background.
 * Titles come from text2 and icons from icons, both indexed by position. The array passed to
 * ArrayAdapter only decides how many rows appear.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ColoredIconAdapter extends ArrayAdapter
{
    /**
     * Parallel to the adapter's item array: text2[i] is the title of row i and icons[i] the
     * drawable resource id shown beside it.
     */
    private final String[] text2;
    private final int[] icons;
    private SearchFragment fragment;
    
    ColoredIconAdapter(SearchFragment fragment, Context context, int textViewResourceId, String[] myListViewItem, String[] text2, int[] icons)
    {
        super(context, android.R.layout.simple_list_item_1, myListViewItem);
        this.fragment = fragment;
        this.text2 = text2;
        this.icons = icons;
        
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // Colours are picked by position with no wrap-around, and with 18 entries position must
        // stay below 18 or the lookup throws. Each entry is in the #AARRGGBB form that
        // Color.parseColor reads.
        String colors[] = {"#88f7eac8", "#88c8f7e3", "#88bda565", "#88a4d29e", "#88cfd076", "#88f7eac8", "#88c8f7e3", "#8854ad49", "#88d08576", "#88f7eac8", "#88eeeeee", "#88fd0765", "#88f7eac8", "#88c8f7e3", "#88eeeeee", "#88fd0765", "#88f7eac8", "#88c8f7e3"};
        System.out.println("position" + position);
        String FileName = "fonts/NAZANIN.TTF";
        Typeface FA = Typeface.createFromAsset(this.fragment.getHostActivity().getAssets(), FileName);
        convertView = this.fragment.getHostActivity().getLayoutInflater().inflate(R.layout.list_item, null, true);
        TextView title = (TextView) convertView.findViewById(R.id.text2);
        LinearLayout ll = (LinearLayout) convertView.findViewById(R.id.firstLayout);
        ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
        title.setText(text2[position]);
        title.setTypeface(FA, Typeface.BOLD);
        title.setTextColor(Color.BLACK);
        title.setTextSize(18);
        icon.setImageResource(icons[position]);
        ll.setBackgroundColor(Color.parseColor(colors[position]));
        return convertView;
    }
}
