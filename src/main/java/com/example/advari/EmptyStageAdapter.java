/*
 * Supplies the single placeholder row shown when a stage query returns nothing. ExamStageFragment2
 * passes a one-element message array, and getView ignores the position. It always inflates the
 * simple row layout and shows the same fixed message in font4, black, at size 18.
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

final class EmptyStageAdapter extends ArrayAdapter
{
	private ExamStageFragment2 fragment;

	EmptyStageAdapter(ExamStageFragment2 fragment, Context context, int textViewResourceId, String[] objects)
	{
		super(context, android.R.layout.simple_list_item_1, objects);
		this.fragment=fragment;
	}
	
    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent)
    {
    	// Drop-down rows are left entirely to the superclass, which shows the backing array's text
    	// in simple_list_item_1.
    	final View row=super.getDropDownView(position, convertView, parent);
     return row;
    }
	

        @Override
        public final View getView(int position, View convertView, ViewGroup parent)
        {
	        final Typeface typeFace=Typeface.createFromAsset(this.fragment.getActivity().getAssets(), "fonts/font4.ttf");
	        
            final LayoutInflater layoutInflater=this.fragment.getActivity().getLayoutInflater();
            
        	final View customView = layoutInflater.inflate(R.layout.exam_stage_simple_list_row, null, true);
            
            final TextView stageName = (TextView) customView.findViewById(R.id.txtItem);
            stageName.setPadding(30, 10, 0, 0);
            stageName.setTextSize(18);
		
           stageName.setTypeface(typeFace);
            
           // The text comes from this local one-element array, not from the adapter's items, so
           // every position shows the same message.
           final String[] days={"مرحله‌ای برای مشاهده نتیجه یافت نشد!"};
            
            stageName.setText(days[0]);
            stageName.setTextColor(Color.BLACK);
            
        	return customView;
        }
}
