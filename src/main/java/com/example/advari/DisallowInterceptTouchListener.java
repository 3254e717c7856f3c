/*
 * Stops a touched view's parent from intercepting the gesture, yet returns false so the view still
 * handles the event itself.
 */
package com.example.advari;

import android.view.MotionEvent;
import android.view.View;

final class DisallowInterceptTouchListener implements View.OnTouchListener
{
	DisallowInterceptTouchListener(HistoryFragment historyFragment)
	{
	}

	public final boolean onTouch(View wrapper, MotionEvent event)
	{
		wrapper.getParent().requestDisallowInterceptTouchEvent(true);
		return false;
	}
}
