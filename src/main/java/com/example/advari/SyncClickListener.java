/*
 * Creates a DialogOwner task for the host AzmoonTypeFragment, stores it in the fragment's static
 * syncTask and starts it.
 */
package com.example.advari;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

final class SyncClickListener implements View.OnClickListener
{
	private AzmoonTypeFragment host;

	SyncClickListener(AzmoonTypeFragment host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		AzmoonTypeFragment.syncTask = new DialogOwner(host);
		
		// From API 11 the task runs on the thread pool executor; below that, plain execute is
		// used.
		if (Build.VERSION.SDK_INT >= 11)
	    	AzmoonTypeFragment.syncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	    else
	    	AzmoonTypeFragment.syncTask.execute();
	}
}
