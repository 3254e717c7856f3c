/*
 * Stops parent views from intercepting the gesture so the touched view keeps it. Returning false
 * leaves the event to the view's normal handling.
 */
package com.example.advari;

import android.view.MotionEvent;
import android.view.View;

final class ScrollTouchListener2 implements View.OnTouchListener {

    ScrollTouchListener2(ExamPhaseFragment examPhaseFragment) {

    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
