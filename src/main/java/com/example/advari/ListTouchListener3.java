/*
 * Stops the parent view from intercepting touches on the list so gestures reach the list;
 * returning false lets the list still handle each event itself.
 */
package com.example.advari;

import android.view.MotionEvent;
import android.view.View;

final class ListTouchListener3 implements View.OnTouchListener{

	ListTouchListener3(MessageDetailFragment messageDetailFragment) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		v.getParent().requestDisallowInterceptTouchEvent(true);
		return false;
	}
}
