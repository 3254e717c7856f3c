/*
 * Click handler for the Activate screen that opens MainActivity with the extra "action" set to
 * "timer" and then finishes Activate.
 */
package com.example.advari;

import android.content.Intent;
import android.view.View;

final class ActivateTimerListener implements View.OnClickListener {
	
    private Activate activity;

	ActivateTimerListener(Activate act) {
		this.activity = act;
	}

	public final void onClick(View view) {
		
		Intent intent2 = new Intent(activity, MainActivity.class);
		intent2.putExtra("action", "timer");
		activity.startActivity(intent2);
		activity.finish();
	}

}
