/*
 * Shows a radio list of the two storage choices in custom fonts, with a save button, and
 * preselects the choice that matches MainActivity.storageLocation. labels and storageValues are
 * parallel arrays, so the button at index n stands for storageValues[n]. StorageSaveTask reads the
 * checked index and stores that value. newInstance fills the static settings database the save
 * task uses, so it must run before a save.
 */
package com.example.advari;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public final class StorageFragment extends android.support.v4.app.Fragment {
	private static final String placeholder = null;
	private String[] labels;
	String[] storageValues;
	RadioGroup storageGroup;
	static AzmoonDatabase settings;
	static StorageSaveTask saveTask;
	private static Boolean connectedFlag = false;
	private static boolean connected = false;
	private ConnectionChecker connection;

	public StorageFragment() {
		String[] str = { "محل ذخیره سازی" };
		int[] logo = { R.drawable.storage_logo };
		labels = new String[] {
				"حافظه خارجی",
				"حافظه داخلی"
				};
		storageValues = new String[]{"external", "internal"};
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		final View rootView = inflater.inflate(R.layout.storage_fragment,
				container, false);
		storageGroup = (RadioGroup) rootView.findViewById(R.id.rg_storage);
		final Button saveButton = (Button) rootView
				.findViewById(R.id.save_button);
		System.out.println("location=====" + MainActivity.storageLocation);
		AssetManager mgr = getActivity().getAssets();
		final Typeface tf = Typeface.createFromAsset(mgr, "fonts/font1.ttf");
		TextView title = (TextView) rootView.findViewById(R.id.title);
		title.setTypeface(tf, Typeface.BOLD);
		title.setTextSize(20f);
		title.setText("محل ذخیره\u200cسازی");
		title.setPadding(5, 5, 5, 5);
		try {
			// Button ids equal their index and buttons are added in order, so the checked id and
			// the child index agree. Any failure while building them is ignored, which can leave a
			// partial list.
			for (int n = 0; n < labels.length; n++) {
				RadioButton radioButton = new RadioButton(getActivity());
				radioButton.setLayoutParams(new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				radioButton.setText(labels[n].trim());
				radioButton.setTextSize(23f);
				radioButton.setTypeface(tf);
				radioButton.setTextColor(Color.BLACK);
				radioButton.setId(n);
				radioButton.setPadding(40, 40, 40, 40);
				Drawable img = getResources().getDrawable(
						android.R.drawable.btn_radio);
				// The platform radio image is drawn on the right as a 57 by 72 pixel compound
				// drawable, with the default button hidden.
				img.setBounds(0, 0, 57, 72);
				radioButton.setCompoundDrawables(null, null, img, null);
				radioButton.setButtonDrawable(android.R.color.transparent);
				radioButton.setBackgroundDrawable(null);
				storageGroup.addView(radioButton, n);
				String cs = storageValues[n];
				// The match ignores case; if MainActivity.storageLocation matches neither value,
				// no button starts checked.
				if (cs.equalsIgnoreCase(MainActivity.storageLocation)) {
					radioButton.setChecked(true);
				}
			}
		} catch (Exception e) {
		}
		saveButton.setOnClickListener(new StorageClickListener(this));
		Typeface noghtehFont = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/NAZANIN.TTF");
		return rootView;
	}

	/**
	 * Besides returning a new fragment, this sets the static settings field and the connection
	 * field of the instance it is called on; the connectivity result is only printed.
	 */
	public final StorageFragment newInstance(Context context, int position) {
		StorageFragment f = new StorageFragment();
		Bundle args = new Bundle();
		args.putInt(placeholder, 0);
		f.setArguments(args);
		connection = new ConnectionChecker(context);
		connected = connectedFlag = connection.isConnected();
		if (connected) {
			System.out.println("connected");
		} else {
			System.out.println("disconnected");
		}
		new DatabaseHelper(context);
		settings = new AzmoonDatabase(context);
		return f;
	}
}
