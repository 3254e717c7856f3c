/*
 * Handles a tap on an option row in a selection dialog for an Activate screen. It reads the row's
 * title and its selected-index text, then sets the spinner that matches the tag. For the
 * nationality tag it also switches between the passport and national-id rows. Finally it closes
 * the dialog with a synthetic back key press.
 */
package com.example.advari;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class SelectionClickListener implements View.OnClickListener {
    private Activate activity;
    private String tag;
    private View rootGroup;

    public SelectionClickListener(Activate activity, ViewGroup rootGroup, String tag) {
        this.activity = activity;
        this.rootGroup = rootGroup;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        TextView st_title = (TextView) view.findViewById(R.id.st_title);
        TextView st_selected = (TextView) view.findViewById(R.id.st_selected);
        if (tag.equalsIgnoreCase("st_nationality")) {
            // A title equal to the fixed text shows the passport row and hides the national-id
            // row. Any other title does the opposite.
            if (st_title.getText().toString().equalsIgnoreCase("غیر ایرانی")) {
                activity.trPassport.setVisibility(View.VISIBLE);
                activity.trNationalId.setVisibility(View.GONE);
            } else {
                activity.trPassport.setVisibility(View.GONE);
                activity.trNationalId.setVisibility(View.VISIBLE);
            }
        }
        // The key events are sent to the root of rootGroup's hierarchy, not to the tapped row.
        View rootView = rootGroup.getRootView();

        if (tag.equalsIgnoreCase("st_nationality")) {
            // st_selected must hold an integer; for example "2" selects spinner position 2. Text
            // that is not a number throws NumberFormatException before the dialog closes.
            activity.spNationality_ESS.setSelection(Integer.parseInt(st_selected.getText().toString()));
        }
        if (tag.equalsIgnoreCase("sid")) {
            activity.spGender_ESS.setSelection(Integer.parseInt(st_selected.getText().toString()));
        }
        if (tag.equalsIgnoreCase("month")) {
            activity.spMonth_ESS.setSelection(Integer.parseInt(st_selected.getText().toString()));
        }
        // Simulate a back press to close the selection dialog
        rootView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The ACTION_UP event completes the key press that the ACTION_DOWN event started.
        rootView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
