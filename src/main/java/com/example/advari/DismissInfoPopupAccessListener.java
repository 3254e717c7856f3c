/*
 * Click handler that dismisses MainActivity's info popup, ignoring any exception, then calls
 * MainActivity.access$100 with null.
 */
package com.example.advari;

import android.view.View;

final class DismissInfoPopupAccessListener implements View.OnClickListener {
    private MainActivity activity;

	DismissInfoPopupAccessListener(MainActivity act) {
		this.activity = act;
	}

	public final void onClick(View v) {
		try {
			activity.infoPopup.dismiss();
		} catch (Exception e) {
		}
		MainActivity.access$100(activity, null);
	}    
	
}
