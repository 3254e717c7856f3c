/*
 * On every touch, tells the touched view's parent not to intercept touch events, so that view
 * keeps the gesture inside a scrolling parent. Returning false lets the view still handle the
 * event normally.
 */
package com.example.advari;

import android.view.MotionEvent;
import android.view.View;

final class ParentTouchListener implements View.OnTouchListener {
    ParentTouchListener(SearchFragment2 searchFragment2) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
