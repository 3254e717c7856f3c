/*
 * Reloads MessageListFragment's list with the box's whole current text after every edit. Each
 * keystroke therefore runs a new database query; the before and on hooks do nothing.
 */
package com.example.advari;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class MessageSearchTextWatcher implements TextWatcher {

	private MessageListFragment fragment;
	private final EditText text;


	MessageSearchTextWatcher(MessageListFragment fragment,final EditText text) {
		this.fragment = fragment;
		this.text = text;

	}

	public void afterTextChanged(Editable s) {
		fragment.loadMessages(text.getText().toString());

	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
