/*
 * Keeps parent views from intercepting touches on the list, then returns false so the list still
 * handles each event itself.
 */
package com.example.advari;

import android.view.MotionEvent;
import android.view.View;

final class CertificateTouchListener implements View.OnTouchListener {
	CertificateTouchListener(CertificateListFragment fragment) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		v.getParent().requestDisallowInterceptTouchEvent(true);
		return false;
	}
}
