/*
 * Draws each list row the same way as CityPromptAdapter, from no_result in font4 with black text,
 * but with a different fixed message; the items only set the row count. loadStandardExams attaches
 * it when no azmoon_standard rows match.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class NoExamAdapter extends ArrayAdapter {
    private AzmoonFragment fragment;

    NoExamAdapter(AzmoonFragment fragment, Context b, int textViewResourceId, String[] objects) {

        // The resource id argument is ignored in favour of simple_list_item_1.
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
     * Builds a new view on each call, reusing neither convertView nor the item at position.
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
        label.setText("\u062f\u0631 \u0627\u06cc\u0646 \u0634\u0647\u0631 \u0622\u0632\u0645\u0648\u0646 \u0647\u06cc\u0686 \u062d\u0631\u0641\u0647\u200c\u0627\u06cc \u0628\u0631\u06af\u0632\u0627\u0631 \u0646\u0645\u06cc\u200c\u0634\u0648\u062f!");

        label.setTextColor(Color.BLACK);

        return v;
    }

}
