/*
 * Reloads AzmoonRegisterFragment's stage list after every edit of the search box, using the box's
 * whole current text as the name filter; the other two callbacks do nothing.
 */
package com.example.advari;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class SearchTextWatcher9 implements TextWatcher 
{
    private final EditText editText;
    private AzmoonRegisterFragment fragment;

    SearchTextWatcher9(AzmoonRegisterFragment fragment, EditText editText) {
		this.fragment = fragment;
		this.editText = editText;
	}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) 
    {
		// Passing 1 keeps the no-stage message from showing on each keystroke that matches
		// nothing. The text is read from the field, whose content equals s.
		fragment.loadAzmoons(editText.getText().toString(),1);
    }
}
