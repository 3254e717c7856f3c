/*
 * Text watcher that reruns SearchFragment5.searchRecords with the box's full current text after
 * every edit. It uses origin 1, so an empty result never shows the no-registration message; the
 * before and on hooks do nothing.
 */
package com.example.advari;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class SearchTextWatcher12 implements TextWatcher
{
	private final EditText ed;
	private SearchFragment5 host;
	
	SearchTextWatcher12(SearchFragment5 searchFragment, EditText searchText) {
		host = searchFragment;
		ed = searchText;
	}

	@Override
	public void afterTextChanged(Editable s) {
		host.searchRecords(ed.getText().toString(),1);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	
}
