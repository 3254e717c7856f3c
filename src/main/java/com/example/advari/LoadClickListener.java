/*
 * Starts a new LoadTask for the stage fragment when the load button is clicked. The task is stored
 * in the static ExamStageFragment.loadTask, so that field refers to the latest run.
 */
package com.example.advari;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

final class LoadClickListener implements View.OnClickListener {

    private ExamStageFragment fragment;
    
    LoadClickListener(ExamStageFragment fragment) {
    	this.fragment = fragment;
    }
    
    public void onClick(final View v) {
        ExamStageFragment.loadTask = new LoadTask(fragment);
         // From Honeycomb on, execute() runs tasks one after another, so the thread pool executor
         // is requested explicitly; earlier versions use plain execute().
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
         	ExamStageFragment.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
         } else {
         	ExamStageFragment.loadTask.execute();

         }
    }
}
