/*
 * List adapter whose rows all show the same fixed Persian message in the font4 asset font with
 * black text, whatever strings it was given. The data array only decides how many rows appear.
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

final class EmptyStateAdapter extends ArrayAdapter {
    private RegisterSearchFragment owner;

    EmptyStateAdapter(RegisterSearchFragment fragment, Context context, int layoutRes, String[] data) {
        super(context, android.R.layout.simple_list_item_1, data);
        owner = fragment;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return super.getDropDownView(position, convertView, parent);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new typeface and a new row view are created on every call; convertView is not reused.
        Typeface typeface = Typeface.createFromAsset(owner.getActivity().getAssets(),
                "fonts/" + "font4.ttf");
        LayoutInflater inflater = owner.getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.item_empty, null, true);
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        textView.setPadding(30, 10, 0, 0);
        textView.setTextSize(18);
        textView.setTypeface(typeface);
        textView.setText("موردی یافت نشد");
        textView.setTextColor(Color.BLACK);
        return view;
    }
}
