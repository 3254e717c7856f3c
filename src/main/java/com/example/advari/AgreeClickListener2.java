/*
 * Handles the agree click on MainActivity. It records agreement in agreeState, closes the
 * agreement popup and calls MainActivity.access$500. It then starts the activity's stored request
 * task with its five request parameters plus "6".
 */
package com.example.advari;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

final class AgreeClickListener2 implements View.OnClickListener {
    private MainActivity activity;

	AgreeClickListener2(MainActivity act) {
		this.activity = act;
	}

	public final void onClick(View view) {
		activity.agreeState = 1;

		System.out.println("agree===" + activity.agreeState);
		try {
			activity.agreementPopup.dismiss();
		} catch (Exception e) {
		}
		MainActivity.access$500(activity, null);

		// executeOnExecutor exists only from API 11, so older devices fall back to execute(). In
		// both branches requestTask is one AsyncTask instance, which can be started only once.
		if (Build.VERSION.SDK_INT >= 11) {
			activity.requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] {
					activity.requestParam1, activity.requestParam2, activity.requestParam3, activity.requestParam4, activity.requestParam5, "6" });
		} else {
			activity.requestTask.execute(new String[] { activity.requestParam1, activity.requestParam2, activity.requestParam3, activity.requestParam4, activity.requestParam5, "6" });
		}
	}

}
