/*
 * Opens the message search box. It shows the hide button and the text field, hides the show button
 * and the title, moves focus to the field, and sets MessageListFragment.searchMode to 1 so a
 * rebuilt view reopens the search. The list is not reloaded here; filtering starts with the first
 * edit through MessageSearchTextWatcher.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class ShowMessageSearchClickListener implements View.OnClickListener {

	private final ImageButton showImage;
	private final ImageButton hideImage;
	private final EditText text;
	private final TextView txtTitle;

	ShowMessageSearchClickListener(MessageListFragment fragment,ImageButton hideImage,ImageButton showImage,EditText text,TextView txtTitle) {
		this.showImage = showImage;
		this.hideImage = hideImage;
		this.text = text;
		this.txtTitle = txtTitle;

	}

	public void onClick(final View v) {
		hideImage.setVisibility(View.VISIBLE);
		showImage.setVisibility(View.GONE);
		text.setVisibility(View.VISIBLE);
		text.requestFocus();
		txtTitle.setVisibility(View.GONE);
		MessageListFragment.searchMode = 1;


	}
}
