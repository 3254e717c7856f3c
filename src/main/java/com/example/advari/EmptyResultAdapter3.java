/*
 * Adapter for SearchFragment's list that shows a fixed no-results message in every row, whatever
 * item string is at that position. The item array only sets how many such rows appear, so a
 * one-element array gives a single message row.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class EmptyResultAdapter3 extends ArrayAdapter
{
    private SearchFragment fragment;
    
    EmptyResultAdapter3(SearchFragment fragment, Context context, int textViewResourceId, String[] myListViewItem)
    {
        super(context, android.R.layout.simple_list_item_1, myListViewItem);
        
        this.fragment = fragment;
    }
    
    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        // Unlike getView, the drop-down keeps the superclass row and shows the item's own text.
        View view = super.getDropDownView(position, convertView, parent);
        return view;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        String FileName = "fonts/NAZANIN.TTF";
        Typeface FA = Typeface.createFromAsset(fragment.getHostActivity().getAssets(), FileName);
        
        // Each call inflates a fresh row, which is why padding, size, font, text and colour are
        // all set again below.
        convertView = fragment.getHostActivity().getLayoutInflater().inflate(R.layout.empty_search, null, true);
        
        TextView title = (TextView) convertView.findViewById(R.id.title2);
        
        title.setPadding(50, 10, 0, 0);
        
        title.setTextSize(26);
        
        title.setTypeface(FA);
        
        title.setText("موردی یافت نشد");
        title.setTextColor(Color.BLACK);
        return convertView;
    }
}
