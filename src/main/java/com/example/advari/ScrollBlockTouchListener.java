/*
 * On each touch, tells the parent not to intercept the gesture, so this view keeps scrolling;
 * returning false leaves normal handling intact.
 */
package com.example.advari;

import android.view.MotionEvent;
import android.view.View;

final class ScrollBlockTouchListener implements View.OnTouchListener
{
	ScrollBlockTouchListener(CardEntryFragment fragment)
	{
		
	}
	
	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
	    paramView.getParent().requestDisallowInterceptTouchEvent(true);
	    return false;
	}
}
