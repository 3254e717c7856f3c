/*
 * Click handler that closes MainActivity's alert popup, ignoring any exception such as from a null
 * popup, then calls MainActivity.access$300 with null.
 */
package com.example.advari;

import android.view.View;

final class DismissAlertPopupListener implements View.OnClickListener {
    private MainActivity activity;

	DismissAlertPopupListener(MainActivity act) {
		this.activity = act;
	}

	public final void onClick(View v) {
		try {
			activity.alertPopup.dismiss();
		} catch (Exception e) {
		}
		MainActivity.access$300(activity, null);
	}    
	
}
