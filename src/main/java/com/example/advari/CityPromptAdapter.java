/*
 * Draws each list row from the no_result layout with a fixed prompt in font4 and black text,
 * whatever item sits at that position, so the array passed in only sets how many rows appear. It
 * reaches the activity through the fragment, so it needs the fragment to be attached.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class CityPromptAdapter extends ArrayAdapter {
    private AzmoonFragment fragment;

    CityPromptAdapter(AzmoonFragment fragment, Context b, int textViewResourceId, String[] objects) {
        // textViewResourceId is ignored; the base layout is always simple_list_item_1, which only
        // getDropDownView uses.
        super(b, android.R.layout.simple_list_item_1, objects);
        this.fragment = fragment;
    }

    @Override
    public final View getDropDownView(final int position, View convertView,

                                      ViewGroup parent) {
        View sr = super.getDropDownView(position, convertView, parent);
        return sr;
    }

    /**
     * Inflates a fresh view on every call, ignoring convertView and position, and loads the
     * typeface from assets each time.
     */
    @Override
    public final View getView(int position
            , View convertView, ViewGroup parent) {

        String fontPath = "fonts/font4.ttf";
        Typeface tf = Typeface.createFromAsset(fragment.getActivity().getAssets(), fontPath);

        View v = fragment.getActivity().getLayoutInflater().inflate(R.layout.no_result, null, true);
        TextView label;
        label = (TextView) v.findViewById(R.id.textView4);

        label.setPadding(30, 10, 0, 0);

        label.setTextSize(18);
        label.setTypeface(tf);
        label.setText("\u0627\u0628\u062a\u062f\u0627 \u0634\u0647\u0631 \u0645\u062d\u0644 \u0622\u0632\u0645\u0648\u0646 \u0631\u0627 \u0628\u0631\u0627\u06cc \u0645\u0634\u0627\u0647\u062f\u0647 \u062d\u0631\u0641\u0647\u200c\u0647\u0627\u06cc\u06cc \u06a9\u0647 \u0645\u0648\u0631\u062f \u0622\u0632\u0645\u0648\u0646 \u0642\u0631\u0627\u0631 \u0645\u06cc\u200c\u06af\u06cc\u0631\u062f\u060c \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f!");

        label.setTextColor(Color.BLACK);

        return v;
    }

}
