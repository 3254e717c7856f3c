/*
 * Click handler for the close-search button: it leaves edit mode, swaps the close button, search
 * box and title back to the browsing layout, and reruns the search with an empty pattern so the
 * full list comes back.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class SearchCloseListener5 implements View.OnClickListener {
	private final ImageButton searchClose;
	private final ImageButton searchOpen;
	private final EditText searchText;
	private final TextView title;
	private SearchFragment5 host;
	
	SearchCloseListener5(SearchFragment5 searchFragment, ImageButton searchClose, ImageButton searchOpen, EditText searchText, TextView title) {
		host = searchFragment;
		this.searchClose = searchClose;
		this.searchOpen = searchOpen;
		this.searchText = searchText;
		this.title = title;
	}
	
	@Override
	public void onClick(View v) {
		// editMode is static, so a later onCreateView sees 0 and does not reopen the search bar.
		SearchFragment5.editMode=0;
		
		searchClose.setVisibility(View.GONE);
		searchOpen.setVisibility(View.VISIBLE);
		searchText.setVisibility(View.GONE);
		title.setVisibility(View.VISIBLE);
		// Origin 1 keeps searchRecords from showing the no-registration message when the list is
		// empty.
		host.searchRecords("",1);
	}
}
