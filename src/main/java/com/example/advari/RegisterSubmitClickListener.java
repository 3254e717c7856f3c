/*
 * Starts a CardRegisterTask on submit, passing the two input texts and the shared phase; each tap
 * replaces ResultFragment's static registerTask.
 */
package com.example.advari;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

final class RegisterSubmitClickListener implements View.OnClickListener{
	@SuppressWarnings("unused")
	private ResultFragment host;
	RegisterSubmitClickListener(ResultFragment host){
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
        ResultFragment.registerTask = new CardRegisterTask(this.host);
        // From Honeycomb on, execute() runs tasks one at a time, so the thread pool executor is
        // used to let this task run alongside other tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            ResultFragment.registerTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,host.parvandeInput.getText().toString(),host.pardakhtInput.getText().toString(),ResultFragment.phase);
        }
        else{
        	ResultFragment.registerTask.execute(host.parvandeInput.getText().toString(),host.pardakhtInput.getText().toString(),ResultFragment.phase);
        }
        System.out.println("onclick");
	}
}
