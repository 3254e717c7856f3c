/*
 * Handles a tap on the cancel dialog's button by closing MainActivity's cancelDialog and then
 * calling onCancelDismissed with null.
 */
package com.example.advari;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    private MainActivity activity;

    CancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A dismiss failure is only printed, so onCancelDismissed still runs.
        try {
            this.activity.cancelDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.activity.onCancelDismissed(null);
        int dialogState = this.activity.dialogState;
    }
}
