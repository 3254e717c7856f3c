/*
 * Click handler that creates a RegisterTask4 for the fragment, stores it in the shared static
 * registrationTask, and runs it with the static token as its only argument.
 */
package com.example.advari;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

final class RegisterClickListener4 implements View.OnClickListener {
	private RegistrationFragment2 fragment;

	RegisterClickListener4(RegistrationFragment2 fragment) {
		this.fragment=fragment;
	}

	@Override
	public final void onClick(View unused) {
		RegistrationFragment2.registrationTask = new RegisterTask4(fragment);
		// executeOnExecutor exists only from API 11; on those releases it runs the task on the
		// shared thread pool rather than the serial default of execute.
		if (Build.VERSION.SDK_INT >= 11) {
			RegistrationFragment2.registrationTask.executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR, new String[] {
							RegistrationFragment2.token});
		} else {
			RegistrationFragment2.registrationTask.execute(new String[] {
					RegistrationFragment2.token});
		}
	}
}
