/*
 * Supplies the cell views for the exam calendar grid. Each cell's layout and text come from the
 * owning ExamListFragment's parallel arrays, orderName and type. The string array handed to the
 * superclass only sets how many cells there are. Positions 0–6 use the header layout with white
 * 14sp text. Later positions pick one of four row layouts by their type code and use black 12sp
 * text, and every cell is mirrored before it is returned.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class ExamItemAdapter extends ArrayAdapter {
    /**
     * Owning fragment. Its orderName and type arrays must be filled by _process for every position
     * below the adapter's count, or lookups here fail.
     */
    private ExamListFragment parent;

    ExamItemAdapter(ExamListFragment exam_list_fragment, Context baseContext,
			int simpleListItem1, String[] itemName) {
		// The simpleListItem1 argument is not passed on: the platform layout is used instead.
		// itemName's length becomes the item count, while the displayed text is read from the
		// fragment.
		super(baseContext, android.R.layout.simple_list_item_1, itemName);
		parent= exam_list_fragment;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
        Typeface myFont ;
        // The font is loaded from assets and a new row is inflated on every call, whether or not
        // convertView is supplied.
        myFont = Typeface.createFromAsset(this.parent.getActivity().getAssets(), "fonts/NAZANIN.TTF");
        LayoutInflater inflater = this.parent.getActivity().getLayoutInflater();
        View headerView;
        if(position<=6)
        {
        headerView = inflater.inflate(R.layout.top_row, null, true);}
        else
       
        {
        	// Layout choice by type code: "0" gives calendar_row2, "1" gives calendar_row5, "11"
        	// gives calendar_row4, and any other value gives calendar_row3. For example, position
        	// 9 with type[9] equal to "11" gets calendar_row4. A null type at a position past 6
        	// throws here.
        	if(this.parent.type[position].equalsIgnoreCase("0"))
        	{
                headerView = inflater.inflate(R.layout.calendar_row2, null, true);
        	}else if(this.parent.type[position].equalsIgnoreCase("1")){
        		headerView = inflater.inflate(R.layout.calendar_row5, null, true);
        	}else if(this.parent.type[position].equalsIgnoreCase("11")){
        		
        		headerView = inflater.inflate(R.layout.calendar_row4, null, true);
        			
        	}else{
        		headerView = inflater.inflate(R.layout.calendar_row3, null, true);
        	}
        }
        
        TextView dow = (TextView) headerView.findViewById(R.id.textView_header);
        
        headerView.findViewById(R.id.imageView);
        
        // Header cells and data cells share the same text source, orderName, and differ only in
        // colour and size.
        if( position<=6)
        {
        	
       		dow.setText(this.parent.orderName[position]);
               dow.setTypeface(myFont, Typeface.BOLD);
               dow.setTextColor(Color.WHITE);
               dow.setTextSize(14);
        }else{
        	
        	
                dow.setText(this.parent.orderName[position]);
                dow.setTypeface(myFont, Typeface.BOLD);
                dow.setTextColor(Color.BLACK);
                dow.setTextSize(12);
        }
        // A 180-degree turn about the Y axis mirrors the whole cell horizontally.
        headerView.setRotationY(180);
        return headerView;     
    }
    }
