package com.example.advari;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for the message list. The fragment argument is not kept.
 */
final class MessageListTouchListener  implements View.OnTouchListener {

	MessageListTouchListener(MessageListFragment f) {
	}

	// Keeps the parent from intercepting touches so the list can scroll
	public boolean onTouch(final View v, final MotionEvent event) {
		v.getParent().requestDisallowInterceptTouchEvent(true);

		// Returning false still lets the list handle the touch itself.
		return false;
	}

}
