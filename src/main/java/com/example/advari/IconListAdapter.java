/*
 * Draws each cell of the operations grid as a bold white title above an icon. The base
 * ArrayAdapter items set how many cells there are, while text and icons are separate arrays read
 * at the same position, so both must be at least as long as the items. OperationsGridFragment
 * passes the same title array for items and text, and an icon array of equal length.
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

final class IconListAdapter extends ArrayAdapter{

	private OperationsGridFragment fragment;
	private final String[] text;
	/**
	 * Drawable resource ids, matched to text by position.
	 */
	private final int[] icons;

	IconListAdapter(OperationsGridFragment paramDatabaseFragment, Context context, int resource,String[] paramList,String[] paramList2,int[] paramList3) {
		super(context, android.R.layout.simple_list_item_1, paramList);
		fragment = paramDatabaseFragment;
		this.text = paramList2;
		this.icons = paramList3;
	}


	@Override
    public final View getView(int position, View Handle, ViewGroup parent)
    {
		
		System.out.println("position"+position);
        Typeface tf = Typeface.createFromAsset(fragment.getActivity().getAssets(), "fonts/FarDastNevis.otf");
        // Every call inflates a new grid_view_item and ignores Handle, so no cell keeps state from
        // another position.
        View list2adapter = this.fragment.getActivity().getLayoutInflater().inflate(R.layout.grid_view_item, null, true);
        
        TextView title = (TextView) list2adapter.findViewById(R.id.is_dashte);
        ImageView icon = (ImageView) list2adapter.findViewById(R.id.icon);
        
        title.setText(text[position]);
        title.setTypeface(tf,Typeface.BOLD);
        title.setTextColor(Color.WHITE);
        title.setTextSize(17);
       
        icon.setImageResource(icons[position]);
        
        return list2adapter;
    }
	
}
