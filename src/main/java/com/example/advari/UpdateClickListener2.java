/*
 * Starts a new SyncTask for the fragment on each tap of the update button, keeping the latest one
 * in a static field.
 */
package com.example.advari;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

final class UpdateClickListener2  implements View.OnClickListener {

	private ExamTypeFragment fragment;

	UpdateClickListener2(ExamTypeFragment target)
    {
        fragment = target;

    }	
	@Override
	public void onClick(View arg0) {		
		ExamTypeFragment.syncTask = new SyncTask(fragment);
		// From API 11 on, the thread pool executor lets the task run alongside other tasks; older
		// versions use execute.
		if (Build.VERSION.SDK_INT >= 11) {
			ExamTypeFragment.syncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
   		}
		else{
			ExamTypeFragment.syncTask.execute(new String[0]);
		}		
	}
}
