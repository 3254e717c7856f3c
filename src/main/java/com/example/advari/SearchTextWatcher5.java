/*
 * Reruns the booklet search after every edit, using the field's full text with show_msg 1, so no
 * count toast appears while typing.
 */
package com.example.advari;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class SearchTextWatcher5
implements TextWatcher
{
	private BookGuideFragment fragment;
	private final EditText search_filter_editText;

	SearchTextWatcher5(BookGuideFragment fragment, EditText editText)
	{ 
		this.fragment = fragment;
		search_filter_editText = editText;
	}

	public void afterTextChanged(Editable editable) {
		// Each keystroke runs a database query on the UI thread through searchBooks.
		fragment.searchBooks(this.search_filter_editText.getText().toString(), 1);
	}

	public void beforeTextChanged(CharSequence text, int start,
			int count, int after) {
	}

	public void onTextChanged(CharSequence text, int start,
			int before, int count) {
	}
}
