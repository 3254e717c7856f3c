package com.example.advari;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps scrolling gestures for the touched view rather than an enclosing scroll container.
 */
final class ParentScrollTouchListener implements View.OnTouchListener
{
	ParentScrollTouchListener(SearchFragment3 searchFragment3) {

	}

	@Override
	public final boolean onTouch (View v, MotionEvent ev) 
	{
		// Disallow the touch request for parent scroll on touch of child view
		v.getParent().requestDisallowInterceptTouchEvent(true);
		// Returning false lets the view still handle the touch itself.
		return false;
	}
}
