/*
 * Click handler that starts a DeviceRegisterTask for the fragment's token. The task is stored in
 * the static RegistrationDetailFragment.resultStore, and f.resultStore reaches that same task.
 */
package com.example.advari;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

final class ExamLoadClickListener implements View.OnClickListener{
    
  private RegistrationDetailFragment f;

  ExamLoadClickListener(RegistrationDetailFragment fragment)
  {
      this.f = fragment;
  }

  public final void onClick(View view){
	 RegistrationDetailFragment.resultStore = new DeviceRegisterTask(this.f);
     // executeOnExecutor exists only from API 11, so older devices fall back to plain execute.
     if (Build.VERSION.SDK_INT >= 11){
    	 f.resultStore.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] {
					 f.token
      	  									});
     } 
     else{
    	 f.resultStore.execute(new String[] {
					 f.token
      	  									});
     }
  }
}
