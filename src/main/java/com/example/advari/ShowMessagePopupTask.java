/*
 * Runnable that shows MainActivity's info popup centred over the given view's window, ignoring any
 * exception such as from a null popup.
 */
package com.example.advari;

import android.view.Gravity;
import android.view.View;

final class ShowMessagePopupTask implements Runnable {
    private MainActivity activity;
	private final View view;

	ShowMessagePopupTask(MainActivity act, View v) {
		this.activity = act;
		view = v;
	}

	public final void run() {
		try {
			activity.infoPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
		} catch (Exception e) {
		}
	}

}
