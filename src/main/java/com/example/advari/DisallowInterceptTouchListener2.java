/*
 * Touch listener that stops the touched view's parent from intercepting the rest of the gesture.
 */
package com.example.advari;

import android.view.MotionEvent;
import android.view.View;

final class DisallowInterceptTouchListener2 implements View.OnTouchListener {
	DisallowInterceptTouchListener2(SearchResultFragment searchResultFragment) {
		
	}
	@Override
	public boolean onTouch(View view, MotionEvent event) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
      
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
