/*
 * Renders the detail row for the item chosen in ResultItemClickListener3, reading every value from
 * the owner's fragment (owner.screen) rather than from the adapter's own array. getView inflates
 * detail_list_item, fills six labelled text views from the fragment's selected* arrays at position
 * i, and wires the left icon to start a download and the right icon to open the stored PDF. Both
 * icon listeners read the fragment's single-valued selectedId, selectedFileUpload and
 * selectedGroupId, so they act on the current selection whichever row holds the icon.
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

import java.io.File;

final class DetailAdapter extends ArrayAdapter {
	
	/**
	 * Listener that created this adapter; its screen field is how this adapter and its icon
	 * listeners reach the fragment.
	 */
	ResultItemClickListener3 owner;
	
	DetailAdapter(ResultItemClickListener3 listener, Context context, int layoutId, String startString[]) {
		// layoutId is ignored; simple_list_item_1 is a single TextView, which getDropDownView
		// relies on when it casts the base view.
		super(context, android.R.layout.simple_list_item_1, startString);
		
		owner = listener;
	}
	
	public final View getDropDownView(int i, View view2, ViewGroup parent) {
		View view=super.getDropDownView(i, view2, parent);
		// The font is loaded from assets on every call, and i must be a valid index into
		// selectedNames.
		Typeface type=Typeface.createFromAsset(owner.screen.getHostActivity().getAssets(),"fonts/font4.ttf");
		 ((TextView)view).setTypeface(type);
		 ((TextView) view).setText(owner.screen.selectedNames[i]);

		return view;
	}
	
	public final View getView(int i, View view1, ViewGroup parent){

		Typeface type=Typeface.createFromAsset(owner.screen.getHostActivity().getAssets(),"fonts/font4.ttf");
		 // A new row is inflated on each call; the recycled view1 is not reused.
		 View mySpinner=(owner.screen.getHostActivity().getLayoutInflater().inflate(R.layout.detail_list_item, null,true));

		 TextView t1 = (TextView) mySpinner.findViewById(R.id.textTitle);
		 TextView t2 = (TextView) mySpinner.findViewById(R.id.textName);
		 TextView t3 = (TextView) mySpinner.findViewById(R.id.textKhoosheName);
		 TextView t4 = (TextView) mySpinner.findViewById(R.id.textGroupName);
		 TextView t5 = (TextView) mySpinner.findViewById(R.id.textPishniaz);
		 TextView t6 = (TextView) mySpinner.findViewById(R.id.textJam);
		 mySpinner.findViewById(R.id.itemLayout);
		 // These static fields are overwritten for every row built, so they end up pointing at the
		 // icons of the most recently created row.
		 SearchFragment6.img_left=(ImageView)mySpinner.findViewById(R.id.leftIcon);
		 SearchFragment6.img_right=(ImageView)mySpinner.findViewById(R.id.rightIcon);
		 SearchFragment6.img_left.setImageResource(R.drawable.download);
		 SearchFragment6.img_right.setImageResource(R.drawable.pdf);

		 t1.setText(owner.screen.selectedNames[i]);
		 t1.setTypeface(type);
		 t1.setTextColor(Color.BLACK);

		 // Each detail line is a fixed label followed by the selected value at the same index i,
		 // all in the same font and black.
		 t2.setText("کد: "+owner.screen.selectedCodes[i]);
		 t2.setTypeface(type);
		 t2.setTextColor(Color.BLACK);

		 t3.setText("خوشه :"+owner.screen.selectedKhoosheNames[i]);
		 t3.setTypeface(type);
		 t3.setTextColor(Color.BLACK);

		 t4.setText("گروه: "+owner.screen.selectedGroupNames[i]);
		 t4.setTypeface(type);
		 t4.setTextColor(Color.BLACK);

		 t5.setText("پیشنیاز: "+owner.screen.selectedPishniazs[i]);
		 t5.setTypeface(type);
		 t5.setTextColor(Color.BLACK);

		 t6.setText("ساعت آموزشی: "+owner.screen.selectedJams[i]);
		 t6.setTypeface(type);
		 t6.setTextColor(Color.BLACK);

		 // The left icon starts DownloadTask2 for the fragment's current selection.
		 SearchFragment6.img_left.setOnClickListener(new DownloadClickListener2(this));

		 owner.screen.getHostActivity();
		 String path=String.valueOf(MainActivity.storagePath)+"/advari/standard_upload/"+owner.screen.selectedGroupId+"/"+owner.screen.selectedFileUpload;
		 new File(path);

		 // The right icon is switched to pdf_1 and opens the stored PDF for the current selection.
		 SearchFragment6.img_right.setImageResource(R.drawable.pdf_1);
		 SearchFragment6.img_right.setOnClickListener(new OpenPdfClickListener(this));
		 
		 t1.setPadding(30, 10, 0, 0);
		 t1.setTextSize(18);
		return mySpinner;
		
	}
}
