/*
 * Adapter for RegisterSearchFragment results that builds each row from the fragment's parallel
 * arrays (firstNames, lastNames, nationalIds, herfes, idNumbers, extraValues) at the row's
 * position. The data array passed in only sets the row count, so each owner array it reads must be
 * at least that long. Rows are numbered from 1, and the last line of a row depends on the
 * fragment's static searchMode.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class PersonListAdapter extends ArrayAdapter {
    private RegisterSearchFragment owner;

    PersonListAdapter(RegisterSearchFragment fragment, Context context, int layoutRes, String[] data) {
        super(context, android.R.layout.simple_list_item_1, data);
        owner = fragment;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        // Drop-down rows keep the default view but show the extraValues entry in the asset font.
        Typeface typeface = Typeface.createFromAsset(owner.getActivity().getAssets(),
                "fonts/" + "font4.ttf");
        ((TextView) view).setTypeface(typeface);
        ((TextView) view).setText(owner.extraValues[position]);
        return view;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        System.out.println("f...2");
        Typeface typeface = Typeface.createFromAsset(owner.getActivity().getAssets(),
                "fonts/" + "font4.ttf");
        LayoutInflater layoutInflater = owner.getActivity().getLayoutInflater();
        // A new row view is inflated on every call; convertView is not reused.
        View view = layoutInflater.inflate(R.layout.item_global_details, null,
                true);
        TextView textViewId = (TextView) view.findViewById(R.id.tv_title);
        TextView textViewType = (TextView) view.findViewById(R.id.tv_not_title);
        TextView textViewName = (TextView) view.findViewById(R.id.tv_name);
        TextView textViewStatus = (TextView) view.findViewById(R.id.sgt_id);
        TextView textViewExtra = (TextView) view.findViewById(R.id.tv_not_text);
        view.findViewById(R.id.row_divider);
        ImageView imageViewTypeId = (ImageView) view.findViewById(R.id.img_chevron);
        imageViewTypeId.setBackgroundResource(R.drawable.menu_entry_card);
        owner.getActivity();
        // Position 0 is labelled ".1" before formatting, and position 4 is labelled ".5".
        textViewId.setText(MainActivity.formatNumber("." + (position + 1)));
        textViewId.setTypeface(typeface);
        textViewId.setTextColor(Color.BLACK);

        textViewType.setText("نام : " + owner.firstNames[position]);
        textViewType.setTypeface(typeface);
        textViewType.setTextColor(Color.BLACK);

        textViewName.setText("نام خانوادگی : " + owner.lastNames[position]);
        textViewName.setTypeface(typeface);
        textViewName.setTextColor(Color.BLACK);

        textViewStatus.setText("کد ملی " + owner.nationalIds[position]);
        textViewStatus.setTypeface(typeface);
        textViewStatus.setTextColor(Color.BLACK);
        // With searchMode "" the last line shows the herfe, and with "glance" it shows the id
        // number. Any other mode leaves that line as the layout provides it.
        if(RegisterSearchFragment.searchMode.equalsIgnoreCase("")){
            textViewExtra.setText("حرفه " + owner.herfes[position]);
        }else if(RegisterSearchFragment.searchMode.equalsIgnoreCase("glance")){
            textViewExtra.setText("شماره شناسنامه " + owner.idNumbers[position]);
        }
        textViewExtra.setTypeface(typeface);
        textViewExtra.setTextColor(Color.BLACK);
        textViewId.setPadding(30, 10, 0, 0);
        textViewId.setTextSize(18);

        return view;
    }
}
