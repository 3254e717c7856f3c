/*
 * Renders the rows of the results list from parallel arrays held on an AzmoonLocationFragment. The
 * array given to the base class only sets the row count. getView reads the name, code,
 * azmoonKhNames, jam and pishniaz values at the same position from the fragment. When a row's id
 * equals the fragment's studentId, the adapter ticks that row and writes its position and view
 * back into the fragment's selectedIndex and selectedView.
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

final class AzmoonListAdapter2 extends ArrayAdapter {
    private AzmoonLocationFragment fragment;

    AzmoonListAdapter2(final AzmoonLocationFragment f2, final Context context,
                       final int resource, final String[] objects) {
        // The base layout is fixed to simple_list_item_1 whatever resource is passed, which is why
        // getDropDownView can cast the view it gets straight to TextView.
        super(context, android.R.layout.simple_list_item_1, objects);
        fragment = f2;

    }

    @Override
    public final View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
        // The base class fills the view with the objects entry, which is the row id here; that
        // text is then replaced by the name at the same index.
        final View view = super.getDropDownView(position, convertView, parent);

        final Typeface tf2 = Typeface.createFromAsset(fragment.getActivity().getAssets(), "fonts/font4.ttf");
        ((TextView) view).setTypeface(tf2);

        ((TextView) view).setText((CharSequence) fragment.azmoonNames[position]);

        return view;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        final Typeface tf2 = Typeface.createFromAsset(fragment.getActivity().getAssets(), "fonts/font4.ttf");


        // A fresh row is inflated on every call and convertView is never reused, so no text or
        // tick carries over from a recycled row.
        final View row = fragment.getActivity().getLayoutInflater().inflate(R.layout.list_item_azmoon,
                null, true);

        // The variable names do not match the ids they read, and the text follows the variables:
        // for example azmoonNames is written into the azmoon_code view.
        final TextView name = (TextView) row.findViewById(R.id.azmoon_code);
        final TextView code = (TextView) row.findViewById(R.id.cat_name);
        final TextView khusheId = (TextView) row.findViewById(R.id.az_name);
        final TextView az_jam = (TextView) row.findViewById(R.id.cat_id);
        final TextView pishniaz = (TextView) row.findViewById(R.id.az_pishniaz_id);

        row.findViewById(R.id.az_khushe_image);

        row.findViewById(R.id.az_khushe_selected);


        // Every array is read at the same position, so each must be at least as long as the
        // objects array; loadAzmoonList sizes all of them from one cursor count.
        name.setText(fragment.azmoonNames[position]);
        name.setTypeface(tf2);
        name.setTextColor(Color.BLACK);

        code.setText(fragment.azmoonCodes[position]);
        code.setTypeface(tf2);
        code.setTextColor(Color.BLACK);

        khusheId.setText(fragment.azmoonKhNames[position]);
        khusheId.setTypeface(tf2);
        khusheId.setTextColor(Color.BLACK);

        az_jam.setText(fragment.azmoonJam[position]);
        az_jam.setTypeface(tf2);
        az_jam.setTextColor(Color.BLACK);

        pishniaz.setText(fragment.azmoonPishniaz[position]);
        pishniaz.setTypeface(tf2);
        pishniaz.setTextColor(Color.BLACK);

        // mark the row of the profession already stored for the student
        if (fragment.azmoonIds[position].equalsIgnoreCase(String.valueOf(fragment.studentId))) {
            // Because this runs whenever a row is drawn or measured, selectedIndex and
            // selectedView follow rendering rather than loading. A studentId of 0 is compared as
            // the text "0".
            fragment.selectedIndex = position;

            ((ImageView) row.findViewById(R.id.az_khushe_selected)).setImageResource(R.drawable.tick2);
            fragment.selectedView = row;
        }

        name.setPadding(30, 10, 0, 0);
        name.setTextSize(18);


        return row;
    }
}
