package com.example.advari;

import android.view.MotionEvent;
import android.view.View;

/* Keeps the parent from intercepting touches on the list of Books */
final class ListTouchListener implements View.OnTouchListener {
	
	ListTouchListener(BookGuideFragment fragment) {
		
	}
	
	/**
	 * Returning false lets the list still handle the touch and scroll itself.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// Disallow the touch request for parent scroll on touch of
		// child view
		view.getParent().requestDisallowInterceptTouchEvent(true);
		return false;
	}
}
