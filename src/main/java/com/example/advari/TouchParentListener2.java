/*
 * Stops the touched view's parent from intercepting the gesture; returning false still lets the
 * view handle it.
 */
package com.example.advari;

import android.view.MotionEvent;
import android.view.View;

final class TouchParentListener2 implements View.OnTouchListener
{
	TouchParentListener2(AzmoonFragment Owner)
	{
		
	}
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		v.getParent().requestDisallowInterceptTouchEvent(true);
		return false;
	}
}
