/*
 * Background task that takes five strings, keeps them in fields and hands them to
 * SearchResultFragment.fillForm once it has finished. doInBackground does nothing beyond copying
 * and logging them.
 */
package com.example.advari;

import android.os.AsyncTask;

public final class SubmitTask extends AsyncTask {
	private SearchResultFragment host;
	
	private String param0 = "";
	private String param1 = "";
	private String param2 = "";
	private String param3 = "";
	private String param4 = "";
	
	public SubmitTask(SearchResultFragment searchResultFragment) {
		host = searchResultFragment;	
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Needs the arguments array itself to be a String[] with at least five entries; otherwise
		// the cast or the indexing below throws.
		String[] params1 = (String[])params;
		param0 = params1[0];
		param1 = params1[1];
		param2 = params1[2];
		param3 = params1[3];
		param4 = params1[4];
		System.out.println(" params[0]"+params1[0]);
		System.out.println(" params[1]"+params1[1]);

		return "ok";
	}

	@Override
	public final void onPostExecute(Object result1) {
		// Runs on the main thread after doInBackground, so fillForm can update views.
		host.fillForm(param0,param1,param2,param3,param4);
	}
	
}
