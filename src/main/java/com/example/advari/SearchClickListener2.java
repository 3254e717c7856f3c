/*
 * On click, builds a new DialogOwner2 for the fragment, since an AsyncTask instance can run only
 * once, keeps it in saveTask and starts it with six strings in this order: national id, marhale,
 * first name, last name, father name, and the static selectedId as text. From Honeycomb on it uses
 * the thread pool executor, so it can run beside other tasks.
 */
package com.example.advari;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

final class SearchClickListener2 implements View.OnClickListener {
	private SearchResultFragment base;
    SearchClickListener2(SearchResultFragment searchResultFragment) {
    	this.base=searchResultFragment;
	}
	@Override
	public final void onClick(View v) {
		base.saveTask=new DialogOwner2(base);
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
			base.saveTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,base.nationalIdInput.getText().toString()
		    			,base.marhaleInput.getText().toString(),base.firstNameInput.getText().toString(),base.lastNameInput.getText().toString()
		    			,base.fatherNameInput.getText().toString(),String.valueOf(SearchResultFragment.selectedId));			
	     else
	   		base.saveTask.execute(base.nationalIdInput.getText().toString()
	    			,base.marhaleInput.getText().toString(),base.firstNameInput.getText().toString(),base.lastNameInput.getText().toString()
	    			,base.fatherNameInput.getText().toString(),String.valueOf(SearchResultFragment.selectedId));			
	     
	}

}
