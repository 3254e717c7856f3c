/*
 * Reloads the grid for the fifth button, a Button rather than an image. Each click runs a new
 * ReservationTask with the token, the type-6 parameters recorded on MainActivity by _process, and
 * mode "5". A new instance is created per click because an AsyncTask can only execute once.
 */
package com.example.advari;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

final class ReloadGroup5ClickListener implements View.OnClickListener {
    private ExamListFragment parent;
    ReloadGroup5ClickListener(ExamListFragment exam_list_fragment) {
    	this.parent= exam_list_fragment;
    }
    @Override
    public final void onClick(View v) {
    	this.parent.loadTask = new ReservationTask(this.parent);
    	// On API 11 and above the thread-pool executor lets this load overlap with other running
    	// tasks.
    	if (Build.VERSION.SDK_INT >= 11)
    		this.parent.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this.parent.token,((MainActivity)this.parent.getActivity()).type6Param1,((MainActivity)this.parent.getActivity()).type6Param2,((MainActivity)this.parent.getActivity()).type6Param3,((MainActivity)this.parent.getActivity()).type6Param4,"5");							
		else
			this.parent.loadTask.execute(this.parent.token,((MainActivity)this.parent.getActivity()).type6Param1,((MainActivity)this.parent.getActivity()).type6Param2,((MainActivity)this.parent.getActivity()).type6Param3,((MainActivity)this.parent.getActivity()).type6Param4,"5");
		
	}
}
