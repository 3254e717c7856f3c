/*
 * Supplies province rows from host.provinceNames for a spinner on RegistrationFragment. Drop-down
 * rows are white, carry a SpinnerSelectListener tagged "spinner_ostan" and write
 * host.spinnerPosition. The closed face is black, writes host.selectedProvincePos and hangs an
 * OstanItemClickListener on its hidden label. That listener reads the label text back as an index,
 * so the label must hold the plain row position.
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

final class OstanSpinnerAdapter2 extends ArrayAdapter {
    /**
     * Package-visible so that OstanItemClickListener can reach spinnerPosition and provinceNames
     * through the adapter.
     */
    RegistrationFragment host;

    /**
     * The resource argument is ignored, and items only fix the item count. Names shown come from
     * host.provinceNames, so both arrays should line up by index.
     */
    OstanSpinnerAdapter2(RegistrationFragment fragment, Context context, int resource, String[] items) {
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
            // A position beyond provinceNames is caught and printed, and the row then shows the
            // layout's default caption.
            textView1.setText(this.host.provinceNames[position]);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        textView1.setTextColor(Color.WHITE);
        // Both views set 20sp text, so the closed face and the list match in size.
        textView1.setTextSize(20.0F);
        // hidden label that carries the row position
        spinnerTextView.setText(Integer.toString(position));
        spinnerTextView.setVisibility(View.INVISIBLE);
        // Each drop-down row gets its own listener bound to the host, the spinner parent and the
        // "spinner_ostan" tag.
        row.setOnClickListener(new SpinnerSelectListener(this.host, parent, "spinner_ostan"));
        // Set for each drop-down row drawn, so spinnerPosition ends at the last one rendered.
        this.host.spinnerPosition = position;
        System.out.println("position_ostan1" + this.host.spinnerPosition);
        return row;
    }

    @Override
    public final View getView(int selectedProvincePos, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = this.host.getActivity().getLayoutInflater();
        View row = layoutInflater.inflate(R.layout.spinner_item_learnmore, null, true);
        TextView textView1 = (TextView)row.findViewById(R.id.ostanTextView);
        TextView spinnerTextView = (TextView)row.findViewById(R.id.spinnerTextView);
        Typeface typeface = Typeface.createFromAsset(this.host.getActivity().getAssets(), "fonts/NAZANIN.TTF");
        textView1.setTypeface(typeface);
        try
        {
            textView1.setText(this.host.provinceNames[selectedProvincePos]);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        textView1.setTextSize(20.0F);
        textView1.setTextColor(Color.BLACK);
        spinnerTextView.setText(Integer.toString(selectedProvincePos));
        spinnerTextView.setVisibility(View.INVISIBLE);
        // Written whenever the closed face is drawn, e.g. 5 after the spinner renders position 5.
        this.host.selectedProvincePos = selectedProvincePos;
        System.out.println("ostan_position" + this.host.selectedProvincePos);
        // The listener sits on the hidden label rather than on the row, because it parses this
        // label's text into the province index.
        spinnerTextView.setOnClickListener(new OstanItemClickListener(this));
        return row;
    }
}
