/*
 * Supplies the single placeholder row that ExamStageFragment.loadList shows when its stage query
 * returns no rows. The fragment builds it over a one-element array, but getView ignores both the
 * position and the array contents. It inflates element_empty and writes a fixed not-found text
 * into it, so every row it produces looks the same.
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

final class EmptyListAdapter2 extends ArrayAdapter<String> {

    /**
     * Used to reach the host activity for assets and the inflater, so rows can only be built while
     * the fragment is attached and getActivity() is non-null.
     */
    private ExamStageFragment fragment;

    EmptyListAdapter2(ExamStageFragment fragment,Context mContext, int resource, String[] course_titles) {
        super(mContext, android.R.layout.simple_list_item_1, course_titles);
        this.fragment = fragment;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        final View view = super.getDropDownView(position, convertView, parent);

        return view;
    }
    
    

    @Override
    public View getView(int pos, View child, ViewGroup parent) {
        Typeface tf = Typeface.createFromAsset(fragment.getActivity().getAssets(),
                "fonts/font4.ttf");

        LayoutInflater mInflater = fragment.getActivity()
                                          .getLayoutInflater();

        // A fresh row is inflated on every call, so the passed-in child is replaced and the text,
        // font, colour and padding are set anew each time.
        child = mInflater.inflate(R.layout.element_empty, null, true);

        
        TextView textView = (TextView)child.findViewById(R.id.element);
        
        
        textView.setPadding(30, 10, 0, 0);
        textView.setTextSize(18);
        textView.setTypeface(tf);
        textView.setText("موردی یافت نشد");
        textView.setTextColor(Color.BLACK);


        return child;

    }

}
