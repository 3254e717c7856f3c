/*
 * Refilters the operations grid after each edit of the search field. It passes the field's full
 * current text to OperationsGridFragment.filterItems, which rebuilds the grid's adapter each time.
 * The before-change and on-change callbacks do nothing.
 */
package com.example.advari;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class SearchTextWatcher6 implements TextWatcher {

    private final EditText filter;
    private OperationsGridFragment fragment;

    SearchTextWatcher6(OperationsGridFragment paramContestFragment, EditText paramEditText) {
    	fragment = paramContestFragment;
    	filter = paramEditText;
    	}

    @Override
    public final void afterTextChanged(Editable ed) {
    	// Reads the text from the stored field rather than from ed.
    	fragment.filterItems(filter.getText().toString());
    }

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
    
    
}
