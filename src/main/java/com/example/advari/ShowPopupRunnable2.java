/*
 * Shows the Activate activity's popUp at the anchor view with zero offset. Any exception, such as
 * the popup or anchor not being ready, is silently dropped.
 */
package com.example.advari;

import android.view.View;

final class ShowPopupRunnable2 implements Runnable {
    private Activate activity;
    private final View anchorView;

    ShowPopupRunnable2(Activate activate, View view) {
        this.activity = activate;
        this.anchorView = view;
    }

    @Override
    public final void run() {
        try {
            this.activity.popUp.showAtLocation(this.anchorView, 17, 0, 0);
        } catch (Exception e) {
        }
    }
}
