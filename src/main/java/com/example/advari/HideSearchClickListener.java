/*
 * Closes the booklet search bar: it clears the static search mode, switches the visible views back
 * and reloads the full list without the count toast.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class HideSearchClickListener
implements View.OnClickListener {
	
	private BookGuideFragment fragment;
	private final ImageButton searchView ;
	private final ImageButton closeButton ;
	private final EditText editText;
	private final TextView search_filter_result_textview;
	
	HideSearchClickListener(BookGuideFragment fragment, ImageButton searchView,
			ImageButton closeButton, EditText editText,
			TextView resultTextView) {
		
		this.fragment = fragment;
		this.searchView = searchView;
		this.closeButton = closeButton;
		this.editText = editText;
		this.search_filter_result_textview = resultTextView;
		
	}
	
	/**
	 * As wired by the fragment, searchView holds the close button and closeButton the search
	 * button, so this hides the close button and shows the search button.
	 */
	public void onClick(View view) {
		BookGuideFragment.searchMode = 0;
		this.searchView.setVisibility(android.view.View.GONE);
		this.closeButton.setVisibility(android.view.View.VISIBLE);
		this.editText.setVisibility(android.view.View.GONE);
		this.search_filter_result_textview.setVisibility(android.view.View.VISIBLE);
		// An empty term matches every booklet, and show_msg 1 suppresses the count toast.
		this.fragment.searchBooks("", 1);
	}
}
