/*
 * Keeps parent views from intercepting touches that start on the stage list. It returns false so
 * the list still handles the event itself.
 */
package com.example.advari;

import android.view.MotionEvent;
import android.view.View;

final class ListTouchListener6 implements View.OnTouchListener
{

	ListTouchListener6(ExamStageFragment2 fragment)
	{
		//Do nothing
	}

	@Override public final boolean onTouch(View v, MotionEvent event)
	{
		v.getParent().requestDisallowInterceptTouchEvent(true);
		return false;
	}

}
