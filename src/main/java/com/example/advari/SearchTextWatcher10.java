/*
 * Reruns the stage query after every edit of the search field, passing the full current text with
 * flag 1. An empty result therefore swaps in the placeholder row without the prompt message. Each
 * keystroke opens the database and rebuilds the list adapter.
 */
package com.example.advari;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class SearchTextWatcher10 implements TextWatcher
{

	private final EditText editText;
	private ExamStageFragment2 fragment;

	SearchTextWatcher10(ExamStageFragment2 fragment, EditText editText)
	{
		this.fragment=fragment;
		this.editText=editText;
	}

	@Override
	public final void afterTextChanged(Editable s)
	{
		fragment.loadStages(this.editText.getText().toString(), 1);

	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
		//Do nothing

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
		//Do nothing
	}

}
