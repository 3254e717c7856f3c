/*
 * Touch handler that stops the list's parent from intercepting touches so the list can scroll
 * inside a scrolling parent. Returning false leaves the view's normal handling of the event in
 * place.
 */
package com.example.advari;

import android.view.MotionEvent;
import android.view.View;

final class ScrollTouchListener implements View.OnTouchListener {
    ScrollTouchListener(RegisterSearchFragment fragment) {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
