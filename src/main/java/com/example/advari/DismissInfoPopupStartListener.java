/*
 * Click handler that dismisses MainActivity's info popup, ignoring any exception, calls
 * MainActivity.access$100 with null, then logs "start.1".
 */
package com.example.advari;

import android.view.View;

final class DismissInfoPopupStartListener implements View.OnClickListener {
    private MainActivity activity;

	DismissInfoPopupStartListener(MainActivity act) {
		this.activity = act;
	}

	public final void onClick(View v) {
		try {
			activity.infoPopup.dismiss();
		} catch (Exception e) {
		}
		MainActivity.access$100(activity, null);
		System.out.println("start.1");
	}    
	
}
