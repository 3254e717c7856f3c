/*
 * On each tap it starts a new LoadAzmoonTask for AzmoonRegisterFragment and stores it in the
 * fragment's static loadTask field.
 */
package com.example.advari;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

final class LoadClickListener2 implements View.OnClickListener 
{
	private AzmoonRegisterFragment fragment;

	LoadClickListener2(AzmoonRegisterFragment fragment) 
	{
		this.fragment=fragment;
	}
	@Override
	public void onClick(View view) {
    	fragment.loadTask=new LoadAzmoonTask(fragment);
    	
    	// From API 11 on, plain execute runs tasks one at a time on one background thread, so the
    	// thread pool executor is chosen to let this task run alongside others.
    	if (Build.VERSION.SDK_INT >= 11)
	    	fragment.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    	else
    		fragment.loadTask.execute();
    	
	}
}
