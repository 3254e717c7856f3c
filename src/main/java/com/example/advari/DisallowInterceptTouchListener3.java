/*
 * Asks the touched view's parent, on every event, not to intercept touches, then returns false so
 * the view still handles the event itself.
 */
package com.example.advari;

import android.view.MotionEvent;
import android.view.View;

final class DisallowInterceptTouchListener3 implements View.OnTouchListener {

    DisallowInterceptTouchListener3(AzmoonFragment f) {
    }


    @Override
    public final boolean onTouch(final View view, MotionEvent motionEvent) {

        view.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

}
