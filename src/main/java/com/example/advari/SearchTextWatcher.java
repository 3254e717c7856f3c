/*
 * Reruns the owning fragment's search every time the search field's text changes.
 */
package com.example.advari;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class SearchTextWatcher implements TextWatcher {
	private final EditText edit;
	
	private RegisterSearchFragment owner;
	
	SearchTextWatcher(RegisterSearchFragment owner, EditText edit) {
		this.owner = owner;
		this.edit = edit;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Abstract Method of TextWatcher Interface.
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// Abstract Method of TextWatcher Interface.
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Passes ver 1, so an empty result shows the empty list without the popup message.
		owner.searchRecords(edit.getText().toString(), 1);
	}
}
