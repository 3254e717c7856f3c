/*
 * Reruns SearchFragment3.search with the field's full text after every edit, passing flag 1 so an
 * empty result shows only the placeholder row and not the message.
 */
package com.example.advari;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class SearchTextWatcher4 implements TextWatcher {
    private final EditText input;
    private SearchFragment3 host;

    SearchTextWatcher4(SearchFragment3 host, EditText tx) {
        this.host = host;
        this.input = tx;
    }

    @Override
    public void onTextChanged(CharSequence c, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        host.search(input.getText().toString(), 1);
    }
}
