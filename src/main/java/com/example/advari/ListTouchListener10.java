/*
 * Asks the touched view's parent to stop intercepting touch events, and returns false so the view
 * still handles the touch itself.
 */
package com.example.advari;

import android.view.MotionEvent;
import android.view.View;

final class ListTouchListener10 implements View.OnTouchListener {
    ListTouchListener10(SettingsFragment2 settingsFragment2) {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
