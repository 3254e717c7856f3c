/*
 * Background task that copies the first three strings it is executed with into fields, then, back
 * on the main thread, passes the first two to the result fragment's fillFields.
 */
package com.example.advari;

import android.os.AsyncTask;

public final class CallbackTask extends AsyncTask  {

	private ResultFragment fragment;
	
	private String param1 = "";
	
	private String param2 = "";
	
	private String param3 = "";

	public CallbackTask(ResultFragment target) {
		super();

		fragment = target;
	}

	@Override
	protected Object doInBackground(Object... o) {
		String[] params = (String[]) o;

		param1 = params[0];
		 
		param2 = params[1];
		
		param3 = params[2];
		
		System.out.println(" params[0]" + params[0]);
		System.out.println(" params[1]" + params[1]);

		return "ok";
	}

	@Override
	public void onPostExecute(Object o) {  	
		
			fragment.fillFields(param1, param2);	     
	}

}
