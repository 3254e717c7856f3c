/*
 * Builds each row of CardListFragment3's list from listview_item, showing a label and a card
 * image. The image file is named after the static cardToken under storagePath/advari/card. When
 * that file is missing it falls back to a per-row path made from stageIds, nationalIds and stIds,
 * and then to a drawable. The fragment's arrays are read at draw time, so they must be at least as
 * long as the array passed to the constructor.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

final class CardImageAdapter extends ArrayAdapter {
    private CardListFragment3 activity;

    CardImageAdapter(CardListFragment3 activity, Context context, int textViewResourceId,
                     String[] objects) {
        // textViewResourceId is ignored, and simple_list_item_1 is used instead.
        super(context, android.R.layout.simple_list_item_1, objects);
        this.activity = activity;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The cast assumes the root of simple_list_item_1 is a TextView. Dropdown rows show
        // firstNames in font4.
        View row = super.getDropDownView(position, convertView, parent);
        Typeface font = Typeface.createFromAsset(activity.getActivity().getAssets(), "fonts/font4.ttf");

        ((TextView) row).setTypeface(font);
        ((TextView) row).setText(activity.firstNames[position]);

        return row;
    }

    /**
     * A new row is inflated on every call, convertView is not reused, and any image found is
     * decoded again each time.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        System.out.println("f...2");
        Typeface font = Typeface.createFromAsset(activity.getActivity().getAssets(), "fonts/font4.ttf");

        LayoutInflater inflater = activity.getActivity().getLayoutInflater();
        View rowView = inflater.inflate(R.layout.listview_item, null, true);
        TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
        TextView txtHour = (TextView) rowView.findViewById(R.id.txt_hour);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.icon);
        // loadCards fills labels with empty strings, so the title text is empty.
        txtTitle.setText(activity.labels[position]);
        txtTitle.setTypeface(font);

        txtTitle.setTextColor(Color.BLACK);
        imageView = (ImageView) rowView.findViewById(R.id.icon);
        // The token image is not indexed by position, so when it exists every row shows the same
        // picture.
        String path = MainActivity.storagePath + "/advari/card/" + CardListFragment3.cardToken + ".jpg";
        File imgFile = new File(path);

        if (imgFile.exists()) {

            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            imageView.setImageBitmap(myBitmap);

        } else {

            imageView.setImageResource(R.drawable.if_profil_print_1841);
        }

        if (!imgFile.exists()) {
            // For example, stage 3, national id 123 and st id 45 give
            // storagePath/advari/card/3/123/45.jpg.
            path = MainActivity.storagePath + "/advari/card/" + activity.stageIds[position] + "/" + activity.nationalIds[position] + "/" + activity.stIds[position] + ".jpg";
            imgFile = new File(path);

            if (imgFile.exists()) {

                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                imageView.setImageBitmap(myBitmap);

            } else {

                imageView.setImageResource(R.drawable.if_profil_print_1841);
            }
        }

        txtTitle.setPadding(30, 10, 0, 0);
        txtTitle.setTextSize(18);


        return rowView;
    }
}
