/*
 * Closes AzmoonRegisterFragment's search mode. It sets the shared editMode back to 0, hides the
 * close button and search box, shows the search button and title again, and reloads the full
 * unfiltered stage list.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class HideSearchClickListener4 implements View.OnClickListener
{
	private final ImageButton showButton;
	private final ImageButton hideButton;
	private final EditText searchBox;
	private final TextView titleView;
	private AzmoonRegisterFragment fragment;

	/**
	 * The close button is stored as showButton and the search button as hideButton, the same
	 * mapping ShowSearchClickListener5 uses, so each field names the same view in both listeners.
	 */
	HideSearchClickListener4(AzmoonRegisterFragment fragment, ImageButton closeButton,ImageButton searchButton, EditText txtSearchCityName, TextView txtTitle) {
		this.fragment = fragment;
		this.showButton = closeButton;
		this.hideButton = searchButton;
		this.searchBox = txtSearchCityName;
		this.titleView = txtTitle;
	}

	@Override
	public void onClick(View view) 
	{
		AzmoonRegisterFragment.editMode = 0;
		showButton.setVisibility(View.GONE);
		hideButton.setVisibility(View.VISIBLE);
		searchBox.setVisibility(View.GONE);
		titleView.setVisibility(View.VISIBLE);
		
		// Passing 1 suppresses the no-stage message if the table is empty.
		fragment.loadAzmoons("",1);
	}
}
