/*
 * Switches the search screen into its search state when clicked.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class ToggleEditClickListener implements View.OnClickListener {
	private final ImageButton edit;
	private final ImageButton search;
	private final EditText edsearch;
	private final TextView tv;

	/**
	 * The fragment passes its search button second and its edit button third, so here edit holds
	 * the search button. The click therefore shows the search button, hides the edit button and
	 * focuses the field, matching onCreateView's editMode 1 layout.
	 */
	ToggleEditClickListener(RegisterSearchFragment registerSearchFragment, ImageButton edit, ImageButton search, EditText edsearch, TextView tv) {
		this.edit = edit;
		this.search = search;
		this.edsearch = edsearch;
		this.tv = tv;
	}
	
	@Override
	public final void onClick(View v) {
		
		edit.setVisibility(View.VISIBLE);
		search.setVisibility(View.GONE);
		
		edsearch.setVisibility(View.VISIBLE);
		edsearch.requestFocus();
		tv.setVisibility(View.GONE);
		
		RegisterSearchFragment.editMode = 1;
	}
}
