/*
 * Reloads the grid for the fourth filter button. A click starts a new ReservationTask with the
 * token, the four type-9 values that _process saved on MainActivity, and mode "4". Each click
 * needs a new task instance because an AsyncTask cannot be executed twice.
 */
package com.example.advari;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

final class ReloadGroup4ClickListener implements View.OnClickListener {
    private ExamListFragment parent;
    ReloadGroup4ClickListener(ExamListFragment exam_list_fragment) {
    	this.parent= exam_list_fragment;
    }
    @Override
    public final void onClick(View v) {
    	this.parent.loadTask = new ReservationTask(this.parent);
    	// API 11 and later run this load on the thread pool; earlier versions call execute
    	// directly.
    	if (Build.VERSION.SDK_INT >= 11)
    		this.parent.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this.parent.token,((MainActivity)this.parent.getActivity()).type9Param1,((MainActivity)this.parent.getActivity()).type9Param2,((MainActivity)this.parent.getActivity()).type9Param3,((MainActivity)this.parent.getActivity()).type9Param4,"4");							
		else
			this.parent.loadTask.execute(this.parent.token,((MainActivity)this.parent.getActivity()).type9Param1,((MainActivity)this.parent.getActivity()).type9Param2,((MainActivity)this.parent.getActivity()).type9Param3,((MainActivity)this.parent.getActivity()).type9Param4,"4");
		
	}
}
