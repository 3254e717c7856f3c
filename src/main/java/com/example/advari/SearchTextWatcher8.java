/*
 * Re-runs SearchFragment4.search with the whole current text after each change, so every edit
 * re-queries the table and rebuilds the adapter. The other two callbacks do nothing.
 */
package com.example.advari;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class SearchTextWatcher8 implements TextWatcher {

	private SearchFragment4 fragment;
	private final EditText edt;

	SearchTextWatcher8(SearchFragment4 f, EditText editText) {
		this.fragment = f;
		edt = editText;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Reads the text from the EditText this watcher is attached to, which holds the same text
		// as editable.
		fragment.search(edt.getText().toString());
	}

	@Override
	public void beforeTextChanged(CharSequence charsequence, int i, int j,
			int k) {
	}

	@Override
	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}
}
