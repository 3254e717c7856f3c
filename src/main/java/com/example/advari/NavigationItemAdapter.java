/*
 * Builds the navigation drawer's rows for NavigationDrawerFragment1, each an icon and a bold
 * title. Icons and titles are read by position from the fragment's drawerData, while the array
 * handed to ArrayAdapter only fixes the row count. getView inflates a new row on every call, and
 * getDropDownView keeps the superclass row and changes only its typeface.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class NavigationItemAdapter extends ArrayAdapter
{
    private NavigationDrawerFragment1 fragment;
    
    NavigationItemAdapter(NavigationDrawerFragment1 fragment, Context context, int textViewResourceId, String[] myListViewItem)
    {
        super(context, android.R.layout.simple_list_item_1, myListViewItem);
        
        this.fragment = fragment;
    }
    
    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        // The superclass drop-down row is a single TextView from simple_list_item_1, which the
        // cast relies on; its text stays the item string from the constructor's array.
        View view = super.getDropDownView(position, convertView, parent);
        Typeface FA = Typeface.createFromAsset(fragment.getHostActivity().getAssets(), "fonts/NAZANIN.TTF");
        ((TextView) view).setTypeface(FA);
        return view;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        String FileName = "fonts/NAZANIN.TTF";
        Typeface FA = Typeface.createFromAsset(fragment.getHostActivity().getAssets(), FileName);
        
        // A new row is inflated with a null root on every call, so convertView is never reused and
        // every field is set again.
        convertView = fragment.getHostActivity().getLayoutInflater().inflate(R.layout.drawer_list_item, null, true);
        
        TextView title = (TextView) convertView.findViewById(R.id.text2);
        
        Typeface FA2 = Typeface.createFromAsset(fragment.getHostActivity().getAssets(), FileName);
        title.setTypeface(FA2);
        
        ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
        
        // drawerData.sectionIcons and drawerData.sectionTitles must each be at least as long as the adapter's
        // item array, or this index throws.
        icon.setBackgroundResource(this.fragment.drawerData.sectionIcons[position]);
        
        Bitmap.createScaledBitmap(BitmapFactory.decodeResource(this.fragment.getResources(), R.drawable.star), 50, 50, true);
        
        convertView.findViewById(R.id.headerimage);
        
        title.setText(this.fragment.drawerData.sectionTitles[position]);
        // This call applies bold to the same font and replaces the plain style set earlier, so the
        // title ends up bold.
        title.setTypeface(FA2, Typeface.BOLD);
        title.setTextColor(Color.BLACK);
        
        title.setPadding(30, 10, 0, 0);
        title.setTextSize(20);
        return convertView;
    }
}
