/*
 * Reloads the grid for the third filter button. Each click builds a new ReservationTask and runs
 * it with the shared token, the type-10 parameters copied onto MainActivity during parsing, and
 * mode "3". The group and mode pairing is set only here, so changing either changes which server
 * view appears.
 */
package com.example.advari;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

final class ReloadGroup3ClickListener implements View.OnClickListener {
    private ExamListFragment parent;
    ReloadGroup3ClickListener(ExamListFragment exam_list_fragment) {
    	this.parent= exam_list_fragment;
    }
    @Override
    public final void onClick(View v) {
    	this.parent.loadTask = new ReservationTask(this.parent);
    	// The thread-pool executor is used from API 11 so this load can run in parallel with other
    	// tasks.
    	if (Build.VERSION.SDK_INT >= 11)
    		this.parent.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this.parent.token,((MainActivity)this.parent.getActivity()).type10Param1,((MainActivity)this.parent.getActivity()).type10Param2,((MainActivity)this.parent.getActivity()).type10Param3,((MainActivity)this.parent.getActivity()).type10Param4,"3");			
		else
			this.parent.loadTask.execute(this.parent.token,((MainActivity)this.parent.getActivity()).type10Param1,((MainActivity)this.parent.getActivity()).type10Param2,((MainActivity)this.parent.getActivity()).type10Param3,((MainActivity)this.parent.getActivity()).type10Param4,"3");
		
		}
}
