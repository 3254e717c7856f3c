/*
 * Re-runs ExamStageFragment.loadList with the search box's whole text after every edit. Passing 1
 * as repeats keeps the no-stage dialog from appearing while typing; the before and on hooks do
 * nothing.
 */
package com.example.advari;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class SearchTextWatcher7 implements TextWatcher {

	private ExamStageFragment fragment;
	private final EditText text;


	SearchTextWatcher7(ExamStageFragment fragment,final EditText text) {
		this.fragment = fragment;
		this.text = text;

	}

	public void afterTextChanged(Editable s) {
		fragment.loadList(text.getText().toString(),1);

	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
