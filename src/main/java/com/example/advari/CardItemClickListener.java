/*
 * When a list row is tapped, outlines that row's icon and offers a chooser to open the card image
 * in an image viewer. The file is resolved the same way as in CardImageAdapter: the token image
 * first, then the per-row path built from the fragment's arrays at the tapped position.
 */
package com.example.advari;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public final class CardItemClickListener implements AdapterView.OnItemClickListener {
    private CardListFragment3 activity;


    public CardItemClickListener(CardListFragment3 activity) {
        this.activity = activity;

    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The item is the firstNames entry, because CardImageAdapter is built over that array.
        final Object card = parent.getItemAtPosition(position);

        System.out.println(card.toString());
        Typeface font = Typeface.createFromAsset(activity.getActivity().getAssets(), "fonts/font4.ttf");


        LayoutInflater inflater = activity.getActivity().getLayoutInflater();
        View rowView = inflater.inflate(R.layout.listview_item, null, true);
        TextView txtTitle = (TextView) view.findViewById(R.id.txt);


        System.out.println("txtTitle=" + txtTitle.getText().toString());
        ImageView imageView = (ImageView) view.findViewById(R.id.icon);
        // The border drawable stays on that icon view after the tap.
        imageView.setBackgroundResource(R.drawable.border_colored);

        String path = MainActivity.storagePath + "/advari/card/" + CardListFragment3.cardToken + ".jpg";

        File file = new File(path);


        // The per-row path is used only when the token file is missing. The intent is sent even if
        // the per-row file does not exist either.
        if (!file.exists()) {
            path = MainActivity.storagePath + "/advari/card/" + activity.stageIds[position] + "/" + activity.nationalIds[position] + "/" + activity.stIds[position] + ".jpg";
            file = new File(path);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "image/*");

        // FLAG_ACTIVITY_NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        Intent chooserIntent = Intent.createChooser(intent, "Open File");

        // If no app can handle the chooser, the exception is caught and the tap has no visible
        // effect.
        try {
            activity.startActivity(chooserIntent);
        } catch (ActivityNotFoundException e) {

        }

    }
}
