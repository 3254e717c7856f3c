/*
 * Reruns the fragment's search with the input's full current text after every edit, so each
 * keystroke rebuilds the list; the other two callbacks do nothing.
 */
package com.example.advari;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class SearchTextWatcher14 implements TextWatcher {
    private StandardSearchFragment fragment;
	private final EditText input;

    SearchTextWatcher14(StandardSearchFragment fragment, EditText searchInputText) {
    	this.fragment = fragment;
		input = searchInputText;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		fragment.search(input.getText().toString());

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
}
