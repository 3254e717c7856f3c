/*
 * Click handler that starts a new PhaseLoader for the fragment's current type and keeps it in the
 * static phaseTask.
 */
package com.example.advari;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    private ExamPhaseFragment owner;

    RefreshClickListener(ExamPhaseFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        // A fresh task is made on each click because an AsyncTask can run only once. On API 11 and
        // later it goes to the thread pool, so it does not queue behind other tasks.
        ExamPhaseFragment.phaseTask = new PhaseLoader(owner);
        if(Build.VERSION.SDK_INT >= 11){
             ExamPhaseFragment.phaseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
            		 new String[]{String.valueOf(ExamPhaseFragment.type)});
        }else{
             ExamPhaseFragment.phaseTask.execute(new String[]{String.valueOf(ExamPhaseFragment.type)});
        }
    }

}
