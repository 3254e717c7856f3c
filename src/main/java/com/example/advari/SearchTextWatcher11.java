/*
 * Reruns the exam-type query after every edit of the search field, passing the whole current text
 * as the name filter.
 */
package com.example.advari;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class SearchTextWatcher11 implements TextWatcher {

	private final EditText edt;
	private ExamTypeFragment fragment;
	
	SearchTextWatcher11(ExamTypeFragment target,EditText v) {
		fragment = target;
		edt = v;
			
	}

	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}

	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {

	}

	public void afterTextChanged(Editable arg0) {
		
		String v = edt.getText().toString();
		// Mode 1 avoids the update prompt when a filter matches nothing.
		fragment.loadTypes(v,1);

	}

}
