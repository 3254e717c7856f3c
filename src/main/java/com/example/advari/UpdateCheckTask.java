/*
 * AsyncTask whose background step only returns the string ok. Afterwards, onPostExecute runs on
 * the UI thread, prints six labelled zero values to standard output and then calls the receiver's
 * checkExecution. The receiver is therefore notified once per executed task, after doInBackground
 * finishes.
 */
package com.example.advari;

import android.os.AsyncTask;

public final class UpdateCheckTask extends AsyncTask<Object, Object, Object> {

    private MyReceiver receiver;

    public UpdateCheckTask(MyReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    protected final Object doInBackground(Object... param) {
        return "ok";
    }

    @Override
    public final void onPostExecute(Object result) {
        System.out.println("need_for_update_l" + 0);
        System.out.println("need_for_update_q" + 0);
        System.out.println("need_for_update_n" + 0);

        System.out.println("learning_id" + 0);
        System.out.println("question_id" + 0);
        System.out.println("news_id" + 0);
        receiver.checkExecution();
    }
}
