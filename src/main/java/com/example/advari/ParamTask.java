/*
 * Carries two strings through an AsyncTask and hands them to SearchFragment2.fillInputs on the UI
 * thread once the background step finishes.
 */
package com.example.advari;

import android.os.AsyncTask;

public final class ParamTask extends AsyncTask {
    private String p0;
    private String p1;
    private SearchFragment2 host;

    public ParamTask(SearchFragment2 host) {
        super();
        this.host = host;
        this.p0 = "";
        this.p1 = "";
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // execute must be given a String[] with at least two entries; otherwise the cast or the
        // index below throws.
        String[] p = (String[]) params;
        // Kept in fields because onPostExecute receives only the returned "ok", not the
        // parameters.
        this.p0 = p[0];
        this.p1 = p[1];
        System.out.println(" params[0]" + p[0]);
        System.out.println(" params[1]" + p[1]);
        return "ok";
    }

    @Override
    public void onPostExecute(Object o) {
        this.host.fillInputs(this.p0, this.p1);
    }
}
