/*
 * When submit is tapped, creates a DialogHost task, stores it on the fragment and runs it with six
 * strings. These are the first-name, last-name, national-id, st-code and father-name inputs in
 * that order, then selectedId as text ("-1" when none was set).
 */
package com.example.advari;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

final class SubmitClickListener5 implements View.OnClickListener {
    private CardEntryFragment activity;

    SubmitClickListener5(CardEntryFragment activity) {

        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {


        // A new task is made on each tap, because an AsyncTask instance can be executed only once.
        activity.submitTask = new DialogHost(activity);
        // On Honeycomb and later the thread-pool executor runs the task in parallel. Earlier
        // versions use execute, with the same parameter order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            activity.submitTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{activity.firstNameInput.getText().toString(),
                    activity.lastNameInput.getText().toString(), activity.nationalIdInput.getText().toString(),
                    activity.stCodeInput.getText().toString(), activity.fatherNameInput.getText().toString(), String.valueOf(activity.selectedId)});

        } else {
            activity.submitTask.execute(new String[]{activity.firstNameInput.getText().toString(),
                    activity.lastNameInput.getText().toString(), activity.nationalIdInput.getText().toString(),
                    activity.stCodeInput.getText().toString(), activity.fatherNameInput.getText().toString(), String.valueOf(activity.selectedId)});

        }
    }
}
