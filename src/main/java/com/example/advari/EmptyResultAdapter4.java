/*
 * Fills a list or grid with a single row showing a fixed "nothing found" message.
 * OperationsGridFragment uses it when a filter matches no menu titles, passing one placeholder
 * item so the view asks for exactly one row. getView ignores that item's text and always shows its
 * own message in font4.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class EmptyResultAdapter4 extends ArrayAdapter{

	private OperationsGridFragment fragment;
	/**
	 * The resource argument is ignored, and the base class always gets simple_list_item_1.
	 */
	EmptyResultAdapter4(OperationsGridFragment paramDatabaseFragment, Context context, int resource,String[] items) {
		super(context, android.R.layout.simple_list_item_1,items );
		this.fragment = paramDatabaseFragment;
	}
	
	@Override
	public final View getDropDownView(int position, View handle, ViewGroup container)
	{
	  View a = super.getDropDownView(position, handle, container);
	  
	  return a;
	}
	
	@Override
    public final View getView(int position, View Handle, ViewGroup parent)
    {
        
        Typeface tf = Typeface.createFromAsset(fragment.getActivity().getAssets(), "fonts/font4.ttf");
        // A fresh row layout is inflated on each call, and Handle is not reused.
        View list2adapter = fragment.getActivity().getLayoutInflater().inflate(R.layout.row_item_simple2, null, true);
        
        TextView t = (TextView) list2adapter.findViewById(R.id.menu_title);
        
        t.setPadding(30, 10, 0, 0);
        t.setTextSize(18);
        t.setTypeface(tf);
        t.setText("موردی یافت نشد");
        t.setTextColor(Color.BLACK);
        
        return list2adapter;
    }
	
}
