/*
 * Draws each exam phase row from the host fragment's parallel arrays: title, registration window,
 * written exam window and card pickup window. The adapter's own item strings only fix the row
 * count, while every shown value is read from fragment arrays at the same position. Those arrays
 * must therefore be at least as long as the items. A row whose id equals the fragment's
 * selectedPosition also gets a current-row marker.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class ExamListAdapter extends ArrayAdapter<String> {
    private ExamPhaseFragment fragment;

    /**
     * The resource argument is ignored. The superclass always gets simple_list_item_1, whose root
     * is a TextView, and the cast in getDropDownView depends on that.
     */
    ExamListAdapter(ExamPhaseFragment fragment, Context context, int resource, String[] items) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.fragment = fragment;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        final TextView textView = (TextView) super.getDropDownView(position, convertView, parent);
        final Typeface titleTypeface = Typeface.createFromAsset(fragment.getActivity().getAssets(), "fonts/font4.ttf");
        textView.setTypeface(titleTypeface);
        // Drop-down entries show the phase id at this position, not the adapter's item string.
        textView.setText(fragment.ids[position]);
        return textView;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        System.out.println("f...2");

        final Typeface typeface = Typeface.createFromAsset(fragment.getActivity().getAssets(), "fonts/font4.ttf");
        // A new row is inflated on every call and convertView is not used, so no state carries
        // over between rows.
        final View view = fragment.getActivity().getLayoutInflater().inflate(R.layout.gridrow_type, null, true);

        TextView titleView = (TextView) view.findViewById(R.id.txtTitle);
        TextView ownerSince = (TextView) view.findViewById(R.id.txtOwnerSince);
        TextView validUntil = (TextView) view.findViewById(R.id.txtValidUntil);
        TextView managerSince = (TextView) view.findViewById(R.id.txtManagerSince);
        TextView managerUntil = (TextView) view.findViewById(R.id.txtManagerUntil);
        TextView creatorSince = (TextView) view.findViewById(R.id.txtCreatorSince);
        TextView creatorUntil = (TextView) view.findViewById(R.id.txtCreatorUntil);
        view.findViewById(R.id.imgIcon);
        ImageView selectedImg = (ImageView) view.findViewById(R.id.imgSelected);

        // Each label joins a fixed prefix with the matching array entry, so every array listed
        // here must have an entry at this position.
        titleView.setText(fragment.phases[position]);
        titleView.setTypeface(typeface);
        titleView.setTextColor(Color.BLACK);
        ownerSince.setText("ثبت نام از : " + fragment.registerFrom[position]);
        ownerSince.setTypeface(typeface);
        ownerSince.setTextColor(Color.BLACK);
        validUntil.setText("ثبت نام تا : " + fragment.registerTo[position]);
        validUntil.setTypeface(typeface);
        validUntil.setTextColor(Color.BLACK);
        managerSince.setText("زمان آزمون کتبی از :" + fragment.examFrom[position]);
        managerSince.setTypeface(typeface);
        managerSince.setTextColor(Color.BLACK);
        managerUntil.setText("زمان آزمون کتبی تا :" + fragment.examTo[position]);
        managerUntil.setTypeface(typeface);
        managerUntil.setTextColor(Color.BLACK);
        creatorSince.setText("اخذ کارت از :" + fragment.cardFrom[position]);
        creatorSince.setTypeface(typeface);
        creatorSince.setTextColor(Color.BLACK);
        creatorUntil.setText("اخذ کارت تا :" + fragment.cardTo[position]);
        creatorUntil.setTypeface(typeface);
        creatorUntil.setTextColor(Color.BLACK);

        // Every row gets the stage background. Only the matching row also gets dark_right on
        // imgCurrent.
        selectedImg.setBackgroundResource(R.drawable.stage);
        // The match is by text. For example, selectedPosition 12 becomes "12", which marks the row
        // whose ids entry is "12", ignoring case.
        if (fragment.ids[position].equalsIgnoreCase(String.valueOf(fragment.selectedPosition))) {
            ((ImageView) view.findViewById(R.id.imgCurrent)).setBackgroundResource(R.drawable.dark_right);
        }

        titleView.setPadding(30, 10, 0, 0);
        titleView.setTextSize(18);
        return view;
    }
}
