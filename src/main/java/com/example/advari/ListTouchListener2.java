package com.example.advari;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for the stage list.
 */
final class ListTouchListener2  implements View.OnTouchListener {

    // Keeps the parent from intercepting touches so the list can scroll
    public boolean onTouch(final View v, final MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);

        // Returning false leaves the touch to the list's own scrolling and click handling.
        return false;
    }
    
    ListTouchListener2(ExamStageFragment examStageFragment) {
	}
}
