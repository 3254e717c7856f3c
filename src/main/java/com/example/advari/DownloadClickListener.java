package com.example.advari;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

/* Starts the update task when the update Book button is pressed */
final class DownloadClickListener implements View.OnClickListener {
	
	private BookGuideFragment fragment;

	DownloadClickListener(BookGuideFragment fragment ) { 
		this.fragment = fragment;
		
	}

	public void onClick(View view) {
		// A new task is made for each click, because an AsyncTask can be executed only once.
		ManualBookSyncTask task = new ManualBookSyncTask(fragment);
		
		/* Run on the thread pool where available */
		if (Build.VERSION.SDK_INT >= 11)  {
			// Below API 11, execute() is the only option available on those platforms.
			task.executeOnExecutor((AsyncTask.THREAD_POOL_EXECUTOR), new String[] { "" });
		} else {
			task.execute(new String[] { "" });
		}
	}
}
