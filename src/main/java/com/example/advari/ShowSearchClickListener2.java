/*
 * Opens the booklet search bar: it shows and focuses the text field, hides the title and sets the
 * static search mode to 1, which onCreateView uses to restore this state.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class ShowSearchClickListener2 implements View.OnClickListener {
	
	private final ImageButton searchView ;
	private final ImageButton closeButton;
	private final EditText editText;
	private final TextView search_filter_result_textview;
	
	ShowSearchClickListener2(BookGuideFragment fragment, ImageButton searchView,
			ImageButton closeButton, EditText editText,
			TextView resultTextView) {
		
		this.searchView = searchView;
		this.closeButton = closeButton;
		this.editText = editText;
		this.search_filter_result_textview = resultTextView;
		
	}
	
	public void onClick(View view) {
		// As wired by the fragment, searchView holds the close button and closeButton the search
		// button, so this shows the close button and hides the search button.
		this.searchView.setVisibility(android.view.View.VISIBLE);
		this.closeButton.setVisibility(android.view.View.GONE);
		this.editText.setVisibility(android.view.View.VISIBLE);
		this.editText.requestFocus();
		this.search_filter_result_textview.setVisibility(android.view.View.GONE);
		BookGuideFragment.searchMode = 1;
	}
}
