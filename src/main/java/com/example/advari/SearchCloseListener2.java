/*
 * Closes the search field: it resets searchMode, shows the open button, hides the edit text, shows
 * the title, and re-runs the search with empty text so the list shows unfiltered results again.
 * SearchFragment4 passes its close button first, so the field named openButton holds the close
 * button and is hidden here.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class SearchCloseListener2 implements android.view.View.OnClickListener {

	private SearchFragment4 fragment;
	private final ImageButton closeButton;
	private final ImageButton openButton;
	private final EditText edt;
	private final TextView tv;

	SearchCloseListener2(SearchFragment4 f, ImageButton ib, ImageButton ib2,
			EditText editText, TextView tv) {
		this.fragment = f;
		this.openButton = ib;
		this.closeButton = ib2;
		this.edt = editText;
		this.tv = tv;
	}

	@Override
	public void onClick(View view) {
		// Static, so SearchFragment4.onCreateView reads it to decide whether to restore the open
		// search state.
		SearchFragment4.searchMode = 0;
		openButton.setVisibility(View.GONE);
		closeButton.setVisibility(View.VISIBLE);
		edt.setVisibility(View.GONE);
		tv.setVisibility(View.VISIBLE);
		fragment.search("");
	}
}
