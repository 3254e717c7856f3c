/*
 * Touch listener that SearchFragment5 puts on its result list so the list's parent does not
 * intercept touches, while returning false keeps normal list handling.
 */
package com.example.advari;

import android.view.MotionEvent;
import android.view.View;

final class ListTouchListener9 implements View.OnTouchListener {
	ListTouchListener9(SearchFragment5 searchFragment) {
		
	}
	@Override
	public boolean onTouch(View view, MotionEvent event) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
      
        return false;
    }
}
