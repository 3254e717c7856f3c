/*
 * Starts a ProgressHost search for the owning SearchFragment2 with three string parameters: the
 * national id field, the student code field and the static marhaleId.
 */
package com.example.advari;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

/**
 * Each click builds a new ProgressHost, because an AsyncTask can run only once.
 */
final class SearchClickListener implements View.OnClickListener {
	SearchClickListener(SearchFragment2 searchFragment2) {
		this.f = searchFragment2;
	}

	private SearchFragment2 f;

	@Override
	public final void onClick(View v) {
		SearchFragment2 searchFragment = f;
		f.searchTask = new ProgressHost(searchFragment);
		
		// From API 11 the thread-pool executor lets the search run alongside other tasks; older
		// versions fall back to execute.
		if (Build.VERSION.SDK_INT >= 11) {
			f.searchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
					new String[]{f.nid_.getText().toString(), f.st_stcode_.getText().toString(), String.valueOf(SearchFragment2.marhaleId)});
		} else {
			f.searchTask.execute(new String[]{f.nid_.getText().toString(), f.st_stcode_.getText().toString(), String.valueOf(SearchFragment2.marhaleId)});
		}
	}
}
