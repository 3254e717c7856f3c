/*
 * Saves the notification settings in the background. It builds ContentValues from seven flag
 * strings, checks whether notification_setting already has a row, then inserts or updates and
 * copies the same values into MainActivity's static settings fields. The sound and ringtone flags
 * hold radio-button ids, and each is mapped to the value at that button's index in yesNoValues or
 * ringtoneUris. onPreExecute shows a non-cancelable progress dialog; onPostExecute dismisses it
 * and shows a toast when the result is "ok".
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

final class SaveSettingsTask extends AsyncTask {
	private SettingsFragment settings;
	private String result;
	private ProgressDialog dialog;
	SaveSettingsTask(SettingsFragment settings) {
		this.settings = settings;
		
	}
	
	@Override
	protected final Object doInBackground(Object... params) {		
		
		// Indexes: 0 register, 1 edit, 2 card, 3 global, 4 sound radio id, 5 ringtone radio id, 6
		// private.
		String[] reg = (String[]) params;
		ContentValues values = new ContentValues();
		
		values.put("register", reg[0]);
    	values.put("edit", reg[1]);
    	values.put("card", reg[2]);
    	values.put("global", reg[3]);
    	values.put("private", reg[6]);
    	
    	// An empty id means no choice was made, so no sound value is put. Otherwise the id maps to
    	// a child index; for example, the third button gives idx 2 and stores yesNoValues[2].
    	if (!reg[4].equalsIgnoreCase("")) {
			View radioButton = settings.yesNoGroup.findViewById(Integer.parseInt(reg[4]));
	        int idx = settings.yesNoGroup.indexOfChild(radioButton);
	        values.put("sound", settings.yesNoValues[idx]);
		}
    	if (!reg[5].equalsIgnoreCase("")) {
			View radioButton = settings.ringtoneGroup.findViewById(Integer.parseInt(reg[5]));
	        int idx = settings.ringtoneGroup.indexOfChild(radioButton);
	        values.put("sound_uri", settings.ringtoneUris[idx]);
		}
    	
		

        SettingsFragment.dataStore.open();
		Cursor c=SettingsFragment.dataStore.queryWhere("notification_setting", "1=1");
		settings.getActivity().startManagingCursor(c);

		// Row count of notification_setting; a null cursor counts as 0.
		int eflag;
		if(c!=null)
		{
		    eflag=c.getCount();
		    		   
		}
		else
		{
		    eflag=0;
		}
		System.out.println("eflag=="+eflag);
		settings.getActivity().stopManagingCursor(c);
		c.close();
		SettingsFragment.dataStore.close();
		
		// Whichever branch runs, the MainActivity fields receive the same values that were written
		// to the table.
		if ( eflag == 0 ) { // no row yet: insert
			
            SettingsFragment.dataStore.open();
            SettingsFragment.dataStore.insertRow("notification_setting", values);
            values.clear();
            SettingsFragment.dataStore.close();
            MainActivity.registerSetting = reg[0];
            MainActivity.editSetting = reg[1];
            MainActivity.cardSetting = reg[2];
            MainActivity.globalSetting = reg[3];
            MainActivity.privateSetting = reg[6];
            if (!reg[4].equalsIgnoreCase("")) {
    			View radioButton = settings.yesNoGroup.findViewById(Integer.parseInt(reg[4]));
    	        int idx = settings.yesNoGroup.indexOfChild(radioButton);
    	        MainActivity.soundSetting = settings.yesNoValues[idx];
    		}
        	if (!reg[5].equalsIgnoreCase("")) {
    			View radioButton = settings.ringtoneGroup.findViewById(Integer.parseInt(reg[5]));
    	        int idx = settings.ringtoneGroup.indexOfChild(radioButton);
    	        MainActivity.soundUriSetting = settings.ringtoneUris[idx];
    		}
    		
		}else { // must update
			
			SettingsFragment.dataStore.open();
			// The 1=1 clause applies the update to every row in the table.
			SettingsFragment.dataStore.updateRows("notification_setting", values, "1=1");
			values.clear();
			SettingsFragment.dataStore.close();
			MainActivity.registerSetting = reg[0];
            MainActivity.editSetting = reg[1];
            MainActivity.cardSetting = reg[2];
            MainActivity.globalSetting = reg[3];
            MainActivity.privateSetting = reg[6];
            if (!reg[4].equalsIgnoreCase("")) {
    			View radioButton = settings.yesNoGroup.findViewById(Integer.parseInt(reg[4]));
    	        int idx = settings.yesNoGroup.indexOfChild(radioButton);
    	        MainActivity.soundSetting = settings.yesNoValues[idx];
    		}
        	if (!reg[5].equalsIgnoreCase("")) {
    			View radioButton = settings.ringtoneGroup.findViewById(Integer.parseInt(reg[5]));
    	        int idx = settings.ringtoneGroup.indexOfChild(radioButton);
    	        MainActivity.soundUriSetting = settings.ringtoneUris[idx];
    		}
		}		
			

		// doInBackground returns "ok" whenever it completes, which is the value onPostExecute
		// checks for.
		result = "ok";	
		return result;
	}

	@Override
	public final void onPostExecute(Object result) {		
		if (((String)result).equalsIgnoreCase("ok")) {
			// dialog was created in onPreExecute, which runs before this, so it is set here.
			dialog.dismiss();
			this.result = "no";
			
			Toast.makeText(settings.getActivity(), "\u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0634\u062f", Toast.LENGTH_SHORT).show();

		}
		
	}
	@Override
	protected final void onPreExecute() {
		// Runs on the UI thread before doInBackground, so the dialog is visible before any
		// database work starts.
		dialog = new SaveProgressDialog(this, settings.getActivity());
		dialog.setMessage(ArabicShaper.shape("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u0646\u0645\u0627\u06cc\u06cc\u062f ..."));
		dialog.setCancelable(false);
		dialog.setIndeterminate(true);
		dialog.show();
	}
}
