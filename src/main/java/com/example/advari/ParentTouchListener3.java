/*
 * A touch listener that tells the parent of the touched view not to intercept the gesture.
 */
package com.example.advari;

import android.view.MotionEvent;
import android.view.View;

//To disallow Fragment's scrolling for ListView
final class ParentTouchListener3 implements View.OnTouchListener {
    ParentTouchListener3(CardListFragment3 activity) {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        // Returning false leaves the event unconsumed, so the list still scrolls and handles
        // clicks.
        return false;
    }
}
