/*
 * Enters search mode by showing and focusing the input and the close button while hiding the title
 * and open button. It runs no query itself; SearchTextWatcher14 runs the search as the user types.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class SearchOpenListener7 implements View.OnClickListener {
	private final ImageButton closeSearch;
	private final ImageButton openSearch;
	private final EditText searchInput;
	private final TextView titleLabel;

    SearchOpenListener7(StandardSearchFragment fragment, ImageButton search_close,
			ImageButton search_open, EditText search_input, TextView search_label) {

    	closeSearch = search_close;
		openSearch = search_open;
		searchInput = search_input;
		titleLabel = search_label;
	}

	@Override
	public void onClick(View v) {
		closeSearch.setVisibility(View.VISIBLE);
		openSearch.setVisibility(View.GONE);
		searchInput.setVisibility(View.VISIBLE);
		searchInput.requestFocus();
		titleLabel.setVisibility(View.GONE);
		// The static flag lets onCreateView restore this layout when the view is rebuilt.
		StandardSearchFragment.searchMode = 1;
	}
}
