/*
 * Asks the touched view's parent not to intercept each touch event.
 */
package com.example.advari;

import android.view.MotionEvent;
import android.view.View;

final class TouchParentListener implements View.OnTouchListener {

	TouchParentListener(PayCardLogFragment payCardLogFragment) {
		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		v.getParent().requestDisallowInterceptTouchEvent(true);
        // Returning false lets the view handle the touch itself.
        return false;
	}

}
