package com.example.advari;

import android.view.MotionEvent;
import android.view.View;

final class ParentInterceptTouchListener implements View.OnTouchListener {
	
	ParentInterceptTouchListener(SearchFragment6 fragment) {
			
	}
	
	
    /**
     * Returning false leaves the event for the view's own handling after the parent is told not to
     * intercept.
     */
    public final boolean onTouch(View v, MotionEvent event) {
        // Keep the parent from taking over the touch so this view can scroll itself
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
