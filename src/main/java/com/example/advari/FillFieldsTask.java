/*
 * Carries three strings through an AsyncTask and then, on the UI thread, writes them into the
 * fragment's fields through fillInputs.
 */
package com.example.advari;

import android.os.AsyncTask;

public final class FillFieldsTask extends AsyncTask {
	private CardOrderFragment fragment;
	private String odId = "", nid = "", refNo = "";

	public FillFieldsTask(final CardOrderFragment t) {
		super();
		fragment=t;
	}

	@Override
	protected Object doInBackground(final Object... params) {

		// params must be a String[] of at least three elements, in the order order id, national
		// id, reference number.
		odId = (String) ((String[]) params)[0];
		nid = (String) ((String[]) params)[1];
		refNo = (String) ((String[]) params)[2];
		
		System.out.println(" params[0]" + ((String[]) params)[0]);
		System.out.println(" params[1]" + ((String[]) params)[1]);
		return "ok";
	}

	@Override
	public void onPostExecute(final Object result) {
		fragment.fillInputs(odId, nid, refNo);

	}

}
