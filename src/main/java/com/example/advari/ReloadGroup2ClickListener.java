/*
 * Reloads the grid for the second filter button. A click replaces the fragment's static loadTask
 * with a new ReservationTask, sending the token, the type-8 parameters saved on MainActivity by
 * _process, and mode "2". The new instance is required because an AsyncTask can execute only once.
 */
package com.example.advari;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

final class ReloadGroup2ClickListener implements View.OnClickListener {
    private ExamListFragment parent;
    ReloadGroup2ClickListener(ExamListFragment exam_list_fragment) {
    	this.parent= exam_list_fragment;
    }
    @Override
    public final void onClick(View v) {
    	this.parent.loadTask = new ReservationTask(this.parent);
    	
    	// On API 11 and above the task runs on the shared thread pool; older versions use plain
    	// execute.
    	if (Build.VERSION.SDK_INT >= 11)
    		this.parent.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this.parent.token,((MainActivity)this.parent.getActivity()).type8Param1,((MainActivity)this.parent.getActivity()).type8Param2,((MainActivity)this.parent.getActivity()).type8Param3,((MainActivity)this.parent.getActivity()).type8Param4,"2");							
		else
			this.parent.loadTask.execute(this.parent.token,((MainActivity)this.parent.getActivity()).type8Param1,((MainActivity)this.parent.getActivity()).type8Param2,((MainActivity)this.parent.getActivity()).type8Param3,((MainActivity)this.parent.getActivity()).type8Param4,"2");
		
	}
}
