/*
 * Stops the list's parent from intercepting its touch gestures, then returns false so the list
 * still handles the touch itself.
 */
package com.example.advari;

import android.view.MotionEvent;
import android.view.View;

final class ListTouchListener7 implements View.OnTouchListener {

	ListTouchListener7(ExamTypeFragment fragment) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		v.getParent().requestDisallowInterceptTouchEvent(true);
		return false;
	}

}
