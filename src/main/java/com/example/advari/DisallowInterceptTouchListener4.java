package com.example.advari;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stops a parent such as a ScrollView from taking over touches meant for the list.
 */
final class DisallowInterceptTouchListener4 implements View.OnTouchListener {
	DisallowInterceptTouchListener4(final AzmoonLocationFragment azmoonLocationFragment) {

	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// ... Disallow the touch request for parent scroll on
		// touch of child view
		v.getParent().requestDisallowInterceptTouchEvent(true);
		// Returning false lets the view's own touch handling continue.
		return false;

	}

}
