package com.example.advari;

import android.view.MotionEvent;
import android.view.View;

final class ParentTouchListener2 implements View.OnTouchListener {
	/**
	 * The fragment argument is not kept.
	 */
	ParentTouchListener2( AzmoonLocationFragment parentActivity) {

	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// keep the parent from stealing the touch so the child can scroll
		v.getParent().requestDisallowInterceptTouchEvent(true);
		// Returning false leaves the event to the view's own handling.
		return false;

	}
};
