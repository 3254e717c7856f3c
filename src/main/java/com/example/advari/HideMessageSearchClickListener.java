/*
 * Closes the message search. It resets MessageListFragment.searchMode to 0, swaps the two image
 * buttons back, hides the search box and shows the title again. It then reloads the messages with
 * an empty filter, so the full list of the current type returns.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class HideMessageSearchClickListener implements View.OnClickListener {

	private MessageListFragment fragment;
	private final ImageButton showImage;
	private final ImageButton hideImage;
	private final EditText text;
	private final TextView txtTitle;

	HideMessageSearchClickListener(MessageListFragment fragment,ImageButton hideImage,ImageButton showImage,EditText text,TextView txtTitle) {
		this.fragment = fragment;

		this.showImage = showImage;
		this.hideImage = hideImage;
		this.text = text;
		this.txtTitle = txtTitle;

	}

	public void onClick(final View v) {
		MessageListFragment.searchMode = 0;

		hideImage.setVisibility(View.GONE);
		showImage.setVisibility(View.VISIBLE);
		text.setVisibility(View.GONE);
		txtTitle.setVisibility(View.VISIBLE);

		// An empty filter makes both LIKE patterns '%%', matching every message of the fragment's
		// type.
		fragment.loadMessages("");


	}
}
