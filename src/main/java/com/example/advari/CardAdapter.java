/*
 * Supplies the list rows and drop-down entries for the card list, reading every per-row value from
 * parallel arrays on the fragment at the same position. getView builds each row from card_file_row
 * with a fixed title, after hiding the soft keyboard. It then loads a JPEG from a path made of
 * stageIds, nationalIds and stIds, or a bundled drawable when that file is absent. getDropDownView
 * keeps the default view but shows firstNames instead. The fragment arrays must be at least as
 * long as the string array passed in, or lookups go out of bounds.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

final class CardAdapter extends ArrayAdapter 
{
	private CardEntryFragment fragment;
	
	CardAdapter(CardEntryFragment fragment,Context paramContext, int paramInt, String[] paramArrayOfString) 
	{

		// paramInt is ignored, so every row uses simple_list_item_1; the array only sets the item
		// count and the default text.
		super(paramContext, android.R.layout.simple_list_item_1, paramArrayOfString);
		
		this.fragment = fragment;
	}
	
	
	  @Override
	  public final View getDropDownView(int paramInt, View paramView, ViewGroup paramViewGroup)
	  {
	    // The cast to TextView holds because the root of simple_list_item_1 is a TextView.
	    View localView = super.getDropDownView(paramInt, paramView, paramViewGroup);
	    Typeface localTypeface = Typeface.createFromAsset(this.fragment.getHostActivity().getAssets(), "fonts/font4.ttf");
	    ((TextView)localView).setTypeface(localTypeface);
	    ((TextView)localView).setText(this.fragment.firstNames[paramInt]);
	    return localView;
	  }
	  
	  @Override
	  public final View getView(int position, View convertView, ViewGroup parent) 
	  {
		  System.out.println("f...2");
		  if(this.fragment.getHostActivity().getCurrentFocus() != null)
			  ((InputMethodManager)
					  this.fragment.getHostActivity().getSystemService(this.fragment.getHostActivity().INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.fragment.getHostActivity().getCurrentFocus().getWindowToken(), 0);
		  Typeface localTypeface = Typeface.createFromAsset(this.fragment.getHostActivity().getAssets(), "fonts/font4.ttf");
		  // A new row is inflated on every call and convertView is never reused, so the font and
		  // image are reloaded each time a row is shown.
		  View localView = this.fragment.getHostActivity().getLayoutInflater().inflate(R.layout.card_file_row,null,true);
		  TextView txtTitle = (TextView) localView.findViewById(R.id.row_title);
		  localView.findViewById(R.id.row_divider);
		  txtTitle.setText("کارت ورود به جلسه");
		    txtTitle.setTypeface(localTypeface);
		    txtTitle.setTextColor(Color.BLACK);
		    ImageView imageView = (ImageView) localView.findViewById(R.id.imgCard);
		    // For example, stage 3, national id 12 and stId 7 give storagePath +
		    // "/advari/card/3/12/7.jpg"; OpenFileItemListener builds the same path when a row is
		    // clicked.
		    File imgFile = new  File(String.valueOf(MainActivity.storagePath) + "/advari/card/" + this.fragment.stageIds[position] + "/" +
		    		this.fragment.nationalIds[position] + "/" + this.fragment.stIds[position] + ".jpg"); 
		        		System.out.println(String.valueOf(MainActivity.storagePath)+"/advari/card/" + this.fragment.labels[position] + "/" +
			    		this.fragment.nationalIds[position] + "/" + this.fragment.stIds[position] + ".jpg");
		    if(imgFile.exists())
		    {
		    
		        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
		 
		        imageView.setImageBitmap(myBitmap);
		 
		    }
		    else
		    {
		    	// Shown when no card image exists for this row yet.
		    	imageView.setImageResource(R.drawable.same);
		    	
		    }
		  return localView;
	  }
}
