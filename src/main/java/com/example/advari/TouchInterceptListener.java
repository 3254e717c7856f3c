package com.example.advari;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stops parent containers from stealing the list's touch gestures so the list scrolls by itself.
 */
final class TouchInterceptListener implements View.OnTouchListener {
    TouchInterceptListener(StandardSearchFragment fragment) {}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Disallow the touch request for parent scroll on touch of child view
		v.getParent().requestDisallowInterceptTouchEvent(true);
		// Returning false leaves normal handling to the list.
		return false;
	}
}
