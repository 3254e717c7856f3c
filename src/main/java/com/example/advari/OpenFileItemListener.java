/*
 * Opens the card image for a tapped row in an outside viewer. It rebuilds the same path
 * CardAdapter uses, from the fragment's arrays at the clicked position, and wraps a view intent
 * for it in a chooser. Along the way it logs the item, row title and path.
 */
package com.example.advari;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.File;

public final class OpenFileItemListener implements AdapterView.OnItemClickListener
{
	private CardEntryFragment fragment;

	public OpenFileItemListener(CardEntryFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView p0, View p1, int p2, long p3)
	{		Object localapp3 = p0.getItemAtPosition(p2);
	System.out.println(localapp3.toString());
	Typeface localTypeface = Typeface.createFromAsset(this.fragment.getHostActivity().getAssets(), "fonts/font4.ttf");
	View localView = this.fragment.getHostActivity().getLayoutInflater().inflate(R.layout.empty_frame,null,true);
	// p1 is the clicked row inflated from card_file_row, so row_title exists in it.
	TextView txtTitle = (TextView) p1.findViewById(R.id.row_title);

	System.out.println("txtTitle="+txtTitle.getText().toString());

	// This path must match CardAdapter.getView, or the viewer opens a different or missing file.
	File file = new  File(String.valueOf(MainActivity.storagePath) + "/advari/card/" + this.fragment.stageIds[p2] + "/" +
	this.fragment.nationalIds[p2] + "/" + this.fragment.stIds[p2] + ".jpg"); 
	System.out.println(String.valueOf(MainActivity.storagePath)+"/advari/card/" + this.fragment.stageIds[p2] + "/" +
	this.fragment.nationalIds[p2] + "/" + this.fragment.stIds[p2] + ".jpg");

	Uri uri = Uri.fromFile(file);

	Intent intent = new Intent(Intent.ACTION_VIEW);
	intent.setDataAndType(uri, "image/*");

	// With NO_HISTORY, the viewer is removed from the back stack once the user leaves it.
	intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

	String title = "Open File";
	// Create intent to show the chooser dialog 
	Intent chooser = Intent.createChooser(intent, title);
	// If no activity can handle the intent, the exception is swallowed and the click does nothing.
	try
	{
		fragment.startActivity(chooser);
	}

	catch
	(ActivityNotFoundException e)
	{

	}
}
}
