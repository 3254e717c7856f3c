/*
 * Leaves search mode by hiding the input and close button and showing the title and open button.
 * It then sets the static searchMode to 0 and reruns the fragment's search with an empty string,
 * so every downloaded row is listed again.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class SearchCloseListener6 implements View.OnClickListener {
	private final ImageButton closeSearch;
	private final ImageButton openSearch;
	private final EditText searchInput;
	private final TextView titleLabel;
	private StandardSearchFragment fragment;

    SearchCloseListener6(StandardSearchFragment fragment, ImageButton search_close,
			ImageButton search_open, EditText search_input, TextView search_label) {
    	this.fragment = fragment; 	
		closeSearch = search_close;
		openSearch = search_open;
		searchInput = search_input;
		titleLabel = search_label;
	}

	@Override
	public void onClick(View v) {
		StandardSearchFragment.searchMode = 0;
		closeSearch.setVisibility(View.GONE);
		openSearch.setVisibility(View.VISIBLE);
		searchInput.setVisibility(View.GONE);
		titleLabel.setVisibility(View.VISIBLE);
		// The input is hidden but its text is not cleared.
		fragment.search("");
	}
}
