/*
 * Shows a fixed message row for CardListFragment3 when a lookup finds no cards.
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

final class EmptyResultAdapter8 extends ArrayAdapter {
    private CardListFragment3 activity;

    EmptyResultAdapter8(CardListFragment3 activity, Context context, int textViewResourceId,
                        String[] objects) {
        // textViewResourceId is ignored, and simple_list_item_1 is used instead.
        super(context, android.R.layout.simple_list_item_1, objects);
        this.activity = activity;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Dropdown rows fall back to ArrayAdapter's default, which shows the array element.
        View row = super.getDropDownView(position, convertView, parent);
        return row;
    }


    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {


        Typeface font = Typeface.createFromAsset(activity.getActivity().getAssets(), "fonts/font4.ttf");

        LayoutInflater inflater = activity.getActivity().getLayoutInflater();
        View rowView = inflater.inflate(R.layout.listview_item_empty, null, true);
        TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
        txtTitle.setPadding(30, 10, 0, 0);
        txtTitle.setTextSize(18);
        txtTitle.setTypeface(font);

        txtTitle.setText("سابقه‌ای برای مشاهده کارت ورود به جلسه یافت نشد!");
        txtTitle.setTextColor(Color.BLACK);

        return rowView;
    }
}
