/*
 * Stops the touched view's parent from intercepting the ongoing touch gesture.
 */
package com.example.advari;

import android.view.MotionEvent;
import android.view.View;

final class ListTouchListener8 implements View.OnTouchListener {
	ListTouchListener8(ResultViewFragment resultViewFragment) {
	}

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
         v.getParent().requestDisallowInterceptTouchEvent( true);  // this disable scrollview behavior
         
         // Returning false leaves the event unconsumed, so the view still handles it as well.
         return false;
    }
}
