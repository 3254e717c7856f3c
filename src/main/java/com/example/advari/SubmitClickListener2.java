/*
 * Starts a CardSubmitTask with the current text of the order id, national id and reference number
 * fields, in that order.
 */
package com.example.advari;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

final class SubmitClickListener2 implements View.OnClickListener {
	private CardOrderFragment fragment;

	SubmitClickListener2(final CardOrderFragment t) {
		fragment = t;
	}

	@Override
	public final void onClick(final View v) {
		// A new task is made on each click, because an AsyncTask instance can run only once.
		fragment.cardTask = new CardSubmitTask(fragment);
		// From Honeycomb on, plain execute runs tasks one after another, so the thread-pool
		// executor lets this task run alongside other tasks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			fragment.cardTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
					new String[] { fragment.odIdInput.getText().toString(),
							fragment.nidInput.getText().toString(),
							fragment.refNoInput.getText().toString() });
		} else {
			fragment.cardTask.execute(new String[] {
					fragment.odIdInput.getText().toString(),
					fragment.nidInput.getText().toString(),
					fragment.refNoInput.getText().toString() });
		}

	}
}
