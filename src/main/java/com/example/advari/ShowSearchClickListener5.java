/*
 * Opens search mode: it shows the close button and search box, hides the search button and title,
 * and moves focus to the box. It sets the shared AzmoonRegisterFragment.editMode to 1 so
 * onCreateView restores this state if the view is rebuilt. It does not reload the list;
 * SearchTextWatcher9 does that once the text changes.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class ShowSearchClickListener5 implements View.OnClickListener {
	private final ImageButton showButton;
	private final ImageButton hideButton;
	private final EditText searchBox;
	private final TextView titleView;
	/**
	 * The fragment argument is not stored, since this listener only changes view visibility and
	 * focus.
	 */
	ShowSearchClickListener5(AzmoonRegisterFragment fragment, ImageButton closeButton,ImageButton searchButton, EditText txtSearchCityName, TextView txtTitle) {
		this.showButton = closeButton;
		this.hideButton = searchButton;
		this.searchBox = txtSearchCityName;
		this.titleView = txtTitle;
	}

	@Override
	public void onClick(View view) 
	{
		showButton.setVisibility(View.VISIBLE);
		hideButton.setVisibility(View.GONE);
		searchBox.setVisibility(View.VISIBLE);
		searchBox.requestFocus();
		titleView.setVisibility(View.GONE);
		AzmoonRegisterFragment.editMode = 1;
	}
}
