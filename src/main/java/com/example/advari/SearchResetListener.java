/*
 * Click handler that leaves search on RegisterSearchFragment. It resets the static editMode, hides
 * the input and close button, and shows the open button and header. It then calls searchRecords
 * with an empty phrase and mode 1.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class SearchResetListener implements View.OnClickListener {
    private RegisterSearchFragment owner;
    private final ImageButton closeButton;
    private final ImageButton openButton;
    private final EditText searchInput;
    private final TextView hintView;

    SearchResetListener(RegisterSearchFragment fragment, ImageButton close, ImageButton open, EditText input, TextView hint) {
        owner = fragment;
        closeButton = close;
        openButton = open;
        searchInput = input;
        hintView = hint;
    }

    @Override
    public final void onClick(View v) {
        RegisterSearchFragment.editMode = 0;
        closeButton.setVisibility(View.GONE);
        openButton.setVisibility(View.VISIBLE);
        searchInput.setVisibility(View.GONE);
        hintView.setVisibility(View.VISIBLE);
        owner.searchRecords("", 1);
    }
}
