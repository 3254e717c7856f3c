/*
 * Handles clicks on rows of the detail list: prints the clicked item, then inflates a
 * list_item_full view without a parent and sets its leftIcon background. The inflated view is
 * neither returned nor attached by this method.
 */
package com.example.advari;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

public final class ImagePreviewClickListener implements AdapterView.OnItemClickListener
{

	 private SearchFragment6 screen;
	
	
	 public ImagePreviewClickListener(SearchFragment6 fragment) {
		 screen = fragment;
	 }
	 
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
		
        // getItemAtPosition returns the element of selectedIds the DetailAdapter was built with.
        Object item = parent.getItemAtPosition(position);
        System.out.println(item.toString());
        Typeface.createFromAsset(screen.getHostActivity().getAssets(), "fonts/font4.ttf");

        View itemView = screen.getHostActivity().getLayoutInflater().inflate(R.layout.list_item_full, null, true);
        itemView.findViewById(R.id.textTitle);
        ((ImageView)itemView.findViewById(R.id.leftIcon)).setBackgroundResource(R.drawable.main);

    }
}
