/*
 * Text watcher that reloads ExamPhaseFragment's phase list after every edit of the search box. It
 * passes mode 1, so an empty result swaps in the hint row without the first-load message.
 */
package com.example.advari;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class SearchTextWatcher2 implements TextWatcher {
    private ExamPhaseFragment owner;
    private final EditText searchInput;

    SearchTextWatcher2(ExamPhaseFragment fragment, EditText input) {
        owner = fragment;
        searchInput = input;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Reads the text from the EditText rather than from s; each keystroke runs a full query.
        owner.loadPhases(searchInput.getText().toString(), 1);
    }
}
