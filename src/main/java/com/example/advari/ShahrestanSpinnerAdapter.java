/*
 * Builds rows the same way as ShahrSpinnerAdapter, but reads fragment.shahrestanNames, tags
 * drop-down clicks with shahrestan_spinner_tmp and writes no fragment field.
 * loadShahrestansByOstan creates it and leaves it in currentAdapter.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class ShahrestanSpinnerAdapter extends ArrayAdapter {
    private AzmoonFragment fragment;

    ShahrestanSpinnerAdapter(AzmoonFragment fragment, Context b, int textViewResourceId, String[] objects) {

        // textViewResourceId is ignored.
        super(b, android.R.layout.simple_list_item_single_choice, objects);

        this.fragment = fragment;

    }

    /**
     * Each drop-down row is a fresh view with white text and a hidden position label. It gets a
     * click listener carrying the parent and its tag.
     */
    @Override
    public final View getDropDownView(final int position, View convertView,

                                      ViewGroup parent) {
        View v = fragment.getActivity().getLayoutInflater().inflate(R.layout.student_spinner, null, true);

        String path = "fonts/NAZANIN.TTF";
        TextView label;
        label = (TextView) v.findViewById(R.id.spinner_item_name);

        TextView label2;
        label2 = (TextView) v.findViewById(R.id.idd);
        v.findViewById(R.id.icon);

        Typeface ParentNAZANIN = Typeface.createFromAsset(fragment.getActivity().getAssets(), path);
        label.setTypeface(ParentNAZANIN);

        // A position beyond shahrestanNames, for example after a shorter refill, is caught and
        // logged, and the label keeps its layout text.
        try {

            label.setText(fragment.shahrestanNames[position]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        label.setTextColor(Color.WHITE);

        label2.setText(Integer.toString(position));

        label2.setVisibility(View.INVISIBLE);

        v.setOnClickListener(new SpinnerClickListener(fragment, parent, "shahrestan_spinner_tmp"));

        return v;
    }

    /**
     * The closed view has black text and no click listener, so only the drop-down rows react to
     * clicks.
     */
    @Override
    public final View getView(int position, View convertView,

                              ViewGroup parent) {

        View v = fragment.getActivity().getLayoutInflater().inflate(R.layout.student_spinner2, null, true);

        String path = "fonts/NAZANIN.TTF";
        TextView label;
        label = (TextView) v.findViewById(R.id.spinner_item_name);

        TextView label2;
        label2 = (TextView) v.findViewById(R.id.spinner_item_id);
        Typeface NAZANIN = Typeface.createFromAsset(fragment.getActivity().getAssets(), path);
        label.setTypeface(NAZANIN);
        try {
            label.setText(fragment.shahrestanNames[position]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        label.setTextColor(Color.BLACK);

        label2.setText(Integer.toString(position));

        label2.setVisibility(View.INVISIBLE);

        return v;
    }

}
