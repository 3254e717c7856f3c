/*
 * Renders each cell of the category grid from a row layout, taking the title and icon for a
 * position from the owning fragment's data arrays, so both arrays must cover every position the
 * grid asks for.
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

final class CategoryAdapter extends ArrayAdapter 	           
	{
	private CategoryFragment owner;
	
	CategoryAdapter(CategoryFragment cf, Context context,int layoutResourceId,String[] data) {
		
	super(context, android.R.layout.simple_list_item_1, data);
	owner=cf;
        
	}  
    
	@Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
    	System.out.println("position"+position);
        // Every call loads the font from assets again and inflates a new row; convertView is never
        // read.
        Typeface tfFont = Typeface.createFromAsset(owner.getActivity().getAssets(), "fonts/FarDastNevis.otf");
        LayoutInflater inflater= owner.getActivity().getLayoutInflater();
        View rv = inflater.inflate(R.layout.category_row, null, true);
        TextView tvName = (TextView) rv
                .findViewById(R.id.textView2);
        ImageView image=(ImageView)rv.findViewById(R.id.imageView1);
        // Title and icon come from parallel arrays indexed by the same position, e.g. cell 1 shows
        // childItemTitles[1] with childItemIcons[1].
        tvName.setText(owner.data.childItemTitles[position]);

        // Style 1 is Typeface.BOLD.
        tvName.setTypeface(tfFont,1);
        tvName.setTextColor(Color.WHITE);
        tvName.setTextSize(17);
        image.setImageResource(owner.data.childItemIcons[position]);
        
        return (rv);
    }         
}
