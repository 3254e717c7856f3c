/*
 * Filters the AzmoonTypeFragment list again after every edit of the search field. It passes show
 * 1, so an empty result shows the placeholder row without the refresh hint message.
 */
package com.example.advari;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class SearchTextWatcher3 implements TextWatcher
{
	private AzmoonTypeFragment host;

	private final EditText edtSearch;

	SearchTextWatcher3(AzmoonTypeFragment host, EditText edtSearch) {
		this.host = host;
		this.edtSearch = edtSearch;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		host.filterTypes(edtSearch.getText().toString(), 1);
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
	        int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
	        int count) {
	}
	
	
}
