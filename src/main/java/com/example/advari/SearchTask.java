package com.example.advari;

import android.os.AsyncTask;

/**
 * Suggests the training standards whose name holds the typed text, behind a progress dialog that
 * the search dismisses.
 */
final class SearchTask extends AsyncTask<String, Object, String> {
	private final SearchFragment6 screen;

	SearchTask(SearchFragment6 screen) {
		this.screen = screen;
	}

	@Override
	protected void onPreExecute() {
		screen.dialog = ServerTask.showWaiting(new TaskProgressDialog(this, screen.getActivity()));
	}

	@Override
	protected String doInBackground(String... text) {
		// Nothing runs in the background. The pass-through only lets the dialog appear before the
		// search runs on the main thread.
		return text[0];
	}

	@Override
	protected void onPostExecute(String text) {
		screen.searchStandards(text);
	}
}
