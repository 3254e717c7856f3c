/*
 * Builds shahr spinner rows from the student_spinner layouts in NAZANIN, taking the text from the
 * fragment's shahrNames at draw time rather than from its own items, whose length only fixes the
 * row count. Drop-down rows are white, get a click listener tagged standard, and write their
 * position into fragment.ostanPosition. The closed spinner view is black and has no listener.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class ShahrSpinnerAdapter extends ArrayAdapter {
    private AzmoonFragment fragment;

    ShahrSpinnerAdapter(AzmoonFragment fragment, Context b, int textViewResourceId, String[] objects) {

        super(b, android.R.layout.simple_list_item_single_choice, objects);

        this.fragment = fragment;

    }

    /**
     * Each drop-down row is a new view. label2 holds the position as hidden text, and the click
     * listener receives the parent and the tag standard.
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

        // If shahrNames was refilled shorter than this adapter's item count, the index throws, the
        // trace is printed, and the label keeps the layout's default text.
        try {

            label.setText(fragment.shahrNames[position]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        label.setTextColor(Color.WHITE);

        label2.setText(Integer.toString(position));

        label2.setVisibility(View.INVISIBLE);
        // This runs for every row built, so once the list opens ostanPosition holds the last
        // position drawn, which need not be the one the user picks.
        fragment.ostanPosition = position;
        System.out.println("position_ostan1" + fragment.ostanPosition);

        v.setOnClickListener(new SpinnerClickListener(fragment, parent, "standard"));

        return v;
    }

    /**
     * The closed view shows black text with the position in a hidden label, and sets no click
     * listener.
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
        v.findViewById(R.id.icon);
        Typeface NAZANIN = Typeface.createFromAsset(fragment.getActivity().getAssets(), path);
        label.setTypeface(NAZANIN);
        try {
            label.setText(fragment.shahrNames[position]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        label.setTextColor(Color.BLACK);

        label2.setText(Integer.toString(position));

        label2.setVisibility(View.INVISIBLE);

        return v;
    }

}
