/*
 * Handles a tap on the agree dialog's button: closes MainActivity's agreeDialog, calls
 * onAgreeDismissed with null, then sets agreeState to -1 and prints it.
 */
package com.example.advari;

import android.view.View;

final class AgreeClickListener implements View.OnClickListener {
    private MainActivity activity;

    AgreeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any exception from dismiss, such as a null dialog, is ignored so the callback and the
        // state change still run.
        try {
            this.activity.agreeDialog.dismiss();
        } catch (Exception e) {
        }
        this.activity.onAgreeDismissed(null);
        this.activity.agreeState = -1;
        System.out.println("agree===" + activity.agreeState);
    }
}
