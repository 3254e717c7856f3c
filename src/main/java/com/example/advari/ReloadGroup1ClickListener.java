/*
 * Reloads the exam grid for the first filter button. Each click starts a new ReservationTask with
 * the shared token, the four type-7 parameters that _process stored on MainActivity, and mode "1".
 * A new task is needed each time because an AsyncTask instance can run only once.
 */
package com.example.advari;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

final class ReloadGroup1ClickListener implements View.OnClickListener {
    private ExamListFragment parent;
    ReloadGroup1ClickListener(ExamListFragment exam_list_fragment) {
    	this.parent= exam_list_fragment;
    }
    @Override
    public final void onClick(View v) {
    	this.parent.loadTask = new ReservationTask(this.parent);
    	// From API 11 the thread-pool executor is chosen so the task is not queued behind other
    	// AsyncTasks.
    	if (Build.VERSION.SDK_INT >= 11)
    		this.parent.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this.parent.token,((MainActivity)this.parent.getActivity()).type7Param1,((MainActivity)this.parent.getActivity()).type7Param2,((MainActivity)this.parent.getActivity()).type7Param3,((MainActivity)this.parent.getActivity()).type7Param4,"1");							
		else
			this.parent.loadTask.execute(this.parent.token,((MainActivity)this.parent.getActivity()).type7Param1,((MainActivity)this.parent.getActivity()).type7Param2,((MainActivity)this.parent.getActivity()).type7Param3,((MainActivity)this.parent.getActivity()).type7Param4,"1");
		
	}
}
