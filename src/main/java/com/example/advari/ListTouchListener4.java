/*
 * Stops parent views from intercepting touch events that start on the attached view, so a list
 * inside a scrolling parent keeps its own scrolling. Returning false leaves the event to the
 * view's normal handling.
 */
package com.example.advari;

import android.view.MotionEvent;
import android.view.View;

final class ListTouchListener4 implements android.view.View.OnTouchListener
{

    /**
     * The fragment argument is not stored.
     */
    ListTouchListener4(SearchFragment4 searchfragment4)
    {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
