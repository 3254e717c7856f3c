/*
 * Click handler that closes MainActivity's info popup, ignoring any failure such as a null popup,
 * and then calls MainActivity.access$100 with null.
 */
package com.example.advari;

import android.view.View;

final class DismissInfoPopupListener implements View.OnClickListener {
    private MainActivity activity;

	DismissInfoPopupListener(MainActivity act) {
		this.activity = act;
	}

	public final void onClick(View view) {
		try {
			activity.infoPopup.dismiss();
		} catch (Exception e) {
		}
		MainActivity.access$100(activity, null);
	}

}
