/*
 * On each touch it stops the list's parent from intercepting touch events, so the list can scroll
 * inside a scrolling container; returning false leaves the event to the list.
 */
package com.example.advari;

import android.view.MotionEvent;
import android.view.View;

final class ListTouchListener5 implements View.OnTouchListener 
{
	ListTouchListener5(AzmoonRegisterFragment fragment) {}

	@Override
	public boolean onTouch(View v, MotionEvent e) 
	{
       	v.getParent().requestDisallowInterceptTouchEvent(true);
       	return false;
	}
}
