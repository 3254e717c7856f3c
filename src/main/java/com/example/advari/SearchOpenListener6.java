/*
 * Click handler for the open-search button: it shows the close button and search box, focuses the
 * box, hides the title and sets SearchFragment5.editMode to 1 so a rebuilt view comes back in
 * search state. It runs no query itself; typing triggers searches through SearchTextWatcher12.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class SearchOpenListener6 implements View.OnClickListener {
	private final ImageButton searchOpen;
	private final ImageButton searchClose;
	private final EditText searchText;
	private final TextView title;
	
	
	SearchOpenListener6(SearchFragment5 searchFragment, ImageButton searchClose, ImageButton searchOpen, EditText searchText, TextView title) {
		this.searchClose = searchClose;
		this.searchOpen = searchOpen;
		this.searchText = searchText;
		this.title = title;
	}
	
	@Override
	public void onClick(View v) {
		searchClose.setVisibility(View.VISIBLE);
		searchOpen.setVisibility(View.GONE);
		searchText.setVisibility(View.VISIBLE);
		// Focus goes to the box so typing can start at once.
		searchText.requestFocus();
		title.setVisibility(View.GONE);
		SearchFragment5.editMode=1;
	}
}
