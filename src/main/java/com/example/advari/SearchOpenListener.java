/*
 * Click handler that switches the phase screen into search mode. It shows the search box and open
 * button, hides the close button and header, focuses the input, and sets
 * ExamPhaseFragment.searchMode to 1 so a rebuilt view starts in the same state.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class SearchOpenListener implements View.OnClickListener {
    private final ImageButton openButton;
    private final ImageButton closeButton;
    private final EditText searchInput;
    private final TextView hintView;

    SearchOpenListener(ExamPhaseFragment fragment, ImageButton open, ImageButton close, EditText input, TextView hint) {
        openButton = open;
        closeButton = close;
        searchInput = input;
        hintView = hint;
    }

    @Override
    public final void onClick(View v) {
        openButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.GONE);
        searchInput.setVisibility(View.VISIBLE);
        searchInput.requestFocus();
        hintView.setVisibility(View.GONE);
        ExamPhaseFragment.searchMode = 1;
    }
}
