/*
 * Switches the search screen from input mode to status mode. On click it hides the start button
 * and input field, shows the stop button and status view, then asks the host fragment to reload
 * phases.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class ButtonToggleListener implements View.OnClickListener {
    private final ImageButton startButton;
    private final ImageButton stopButton;
    private final EditText inputField;
    private final TextView statusView;
    private ExamPhaseFragment host;

    ButtonToggleListener(ExamPhaseFragment host, ImageButton startButton, ImageButton stopButton, EditText inputField, TextView statusView) {
        this.host = host;
        this.startButton = startButton;
        this.stopButton = stopButton;
        this.inputField = inputField;
        this.statusView = statusView;
    }

    @Override
    public final void onClick(View v) {
        // The static field is reset before loadPhases so the reload runs in search mode 0. Being
        // static, the value is shared by every ExamPhaseFragment.
        ExamPhaseFragment.searchMode = 0;
        startButton.setVisibility(View.GONE);
        stopButton.setVisibility(View.VISIBLE);
        inputField.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
        host.loadPhases("", 1);
    }
}
