/*
 * Opens the search field: it shows the close button, hides the open button, shows and focuses the
 * edit text, hides the title, and sets searchMode to 1. SearchFragment4 passes its close button
 * first, so the field named openButton holds the close button; the fragment argument is not
 * stored.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class SearchOpenListener3 implements android.view.View.OnClickListener
{

	private final ImageButton openButton;
	private final ImageButton closeButton;
	private final EditText edt;
	private final TextView tv;

	SearchOpenListener3(SearchFragment4 f, ImageButton ib, ImageButton ib2,
			EditText editText, TextView tv) {
		this.openButton = ib;
		this.closeButton = ib2;
		this.edt = editText;
		this.tv = tv;
	}

	@Override
	public void onClick(View view) {
		openButton.setVisibility(View.VISIBLE);
		closeButton.setVisibility(View.GONE);
		edt.setVisibility(View.VISIBLE);
		edt.requestFocus();
		tv.setVisibility(View.GONE);
		SearchFragment4.searchMode = 1;
	}
}
