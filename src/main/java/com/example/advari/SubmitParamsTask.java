/*
 * AsyncTask that saves five strings in doInBackground and, once finished, passes them to the
 * listener's fillForm on the UI thread.
 */
package com.example.advari;

import android.os.AsyncTask;

public final class SubmitParamsTask extends AsyncTask {

	private String value0;
	private String value1;
	private String value2;
	private String value3;
	private String value4;
	private ResultListener listener;

	public SubmitParamsTask(ResultListener listner) {
		super();

		value0 = "";
		value1 = "";
		value2 = "";
		value3 = "";
		value4 = "";
		this.listener = listner;
	}

	@Override
	protected final Object doInBackground(Object... params) {

		// execute must receive a String[] with at least five entries: a plain Object[] fails this
		// cast, and a shorter array throws.
		String[] strarr1 = (String[]) params;
		 value0 = strarr1[0];
		 value1 = strarr1[1];
		 value2 = strarr1[2];
		 value3 = strarr1[3];
		 value4 = strarr1[4];
		 System.out.println(" params[0]" +strarr1[0]);
		 System.out.println(" params[1]" +strarr1[1]);
		 return "ok";
	}

	@Override
	public final void onPostExecute(Object result) {
		listener.fillForm( value0,  value1,  value2,  value3,  value4);
	}
	 
}
