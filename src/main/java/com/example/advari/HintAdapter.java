/*
 * Renders rows that ignore their items. Each row is inflated from lqexamphaselistitem and shows
 * the same fixed message in the custom font, black, at 18sp with left padding.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class HintAdapter extends ArrayAdapter<String> {
    private ExamPhaseFragment fragment;

    /**
     * As in the other adapter, the resource argument is ignored and simple_list_item_1 is always
     * used.
     */
    HintAdapter(ExamPhaseFragment fragment, Context context, int resource, String[] items) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.fragment = fragment;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down entries fall back to ArrayAdapter's default rendering of the item strings,
        // unlike getView.
        final View dropDownView = super.getDropDownView(position, convertView, parent);
        return dropDownView;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        Typeface typeface = Typeface.createFromAsset(fragment.getActivity().getAssets(), "fonts/font4.ttf");

        View view = fragment.getActivity().getLayoutInflater().inflate(R.layout.lqexamphaselistitem, null, true);

        TextView titleView = (TextView) view.findViewById(R.id.txtTitle);
        titleView.setPadding(30, 10, 0, 0);
        titleView.setTextSize(18);
        titleView.setTypeface(typeface);
        titleView.setText("مرحله\u200cای برای اخذ کارت ورود به جلسه یافت نشد!");
        titleView.setTextColor(Color.BLACK);

        return view;
    }
}
