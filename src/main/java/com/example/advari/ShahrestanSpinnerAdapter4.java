/*
 * Supplies county rows from host.countyNames for a spinner on RegistrationFragment. Drop-down rows
 * are white at the layout's own size and carry a SpinnerSelectListener tagged
 * "shahrestan_spinner_tmp". The closed face uses spinner_code_row in black 20sp. Neither view
 * records a position on the host, so selection reaches the host only through that listener.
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

final class ShahrestanSpinnerAdapter4 extends ArrayAdapter {
    private RegistrationFragment host;

    /**
     * The resource argument is unused; the platform single-choice layout is handed to the
     * superclass, and items only give the count.
     */
    ShahrestanSpinnerAdapter4(RegistrationFragment fragment, Context context, int resource, String[] items) {
        super(context, android.R.layout.simple_list_item_single_choice, items);
        this.host = fragment;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = this.host.getActivity().getLayoutInflater();
        View row = layoutInflater.inflate(R.layout.spinner_code_dropdown, null, true);
        TextView textView1 = (TextView)row.findViewById(R.id.sgt_caption);
        TextView spinnerTextView = (TextView)row.findViewById(R.id.sgt_id);
        row.findViewById(R.id.row_marker);
        Typeface typeface = Typeface.createFromAsset(this.host.getActivity().getAssets(), "fonts/NAZANIN.TTF");
        textView1.setTypeface(typeface);
        try
        {
            // An index beyond countyNames is caught and printed, and the row keeps its default
            // caption.
            textView1.setText(this.host.countyNames[position]);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Unlike the closed face, no text size is set here, so the drop-down uses the size from
        // spinner_code_dropdown.
        textView1.setTextColor(Color.WHITE);
        // hidden label that carries the row position
        spinnerTextView.setText(Integer.toString(position));
        spinnerTextView.setVisibility(View.INVISIBLE);
        // Each row gets its own listener holding the host, the spinner parent and the
        // "shahrestan_spinner_tmp" tag.
        row.setOnClickListener(new SpinnerSelectListener(this.host, parent, "shahrestan_spinner_tmp"));
        return row;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = this.host.getActivity().getLayoutInflater();
        View row = layoutInflater.inflate(R.layout.spinner_code_row, null, true);
        TextView textView1 = (TextView)row.findViewById(R.id.sgt_caption);
        TextView spinnerTextView = (TextView)row.findViewById(R.id.sgt_id);
        Typeface typeface = Typeface.createFromAsset(this.host.getActivity().getAssets(), "fonts/NAZANIN.TTF");
        textView1.setTypeface(typeface);
        try
        {
            // The same guarded lookup as the drop-down, so a short countyNames leaves a blank
            // face.
            textView1.setText(this.host.countyNames[position]);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        textView1.setTextColor(Color.BLACK);
        textView1.setTextSize(20.0F);
        // The position is kept as hidden text on the closed face as well, although no listener
        // here reads it.
        spinnerTextView.setText(Integer.toString(position));
        spinnerTextView.setVisibility(View.INVISIBLE);
        return row;
    }
}
