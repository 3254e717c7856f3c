/*
 * Passes five strings to the fragment. doInBackground copies them into fields, then onPostExecute
 * runs on the main thread and hands them to fillFields.
 */
package com.example.advari;

import android.os.AsyncTask;

public final class ParamsTask extends AsyncTask
{

	private String firstParam = "";
	private String secondParam = "";
	private String thirdParam = "";
	private String fourthParam = "";
	private String fifthParam = "";
	private CardEntryFragment owner = null;
	
	public ParamsTask(CardEntryFragment caller) 
	{
	
		owner = caller;
	}
	
	@Override
	protected final Object doInBackground(Object[] paramArrayOfParams)
	{
		// execute must be given at least five String arguments; fewer throws an index error.
		String[] params = (String[]) paramArrayOfParams;

		firstParam = params[0];
	    secondParam = params[1];
	    thirdParam = params[2];
	    fourthParam = params[3];
	    fifthParam = params[4];
	    System.out.println(" params[0]"+params[0]);
	    System.out.println(" params[1]"+params[1]);
	    return "ok";
	}
	
	@Override
	public final void onPostExecute(Object paramObject)
	{

		owner.fillFields(firstParam,secondParam,thirdParam,fourthParam,fifthParam);
	}
}
