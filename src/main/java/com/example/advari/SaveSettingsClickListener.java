/*
 * On click, creates a SaveSettingsTask, stores it in SettingsFragment.saveTask, and starts it with
 * seven flag strings in the order the task reads by index: register, edit, card, public, sound,
 * ringtone, private.
 */
package com.example.advari;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

final class SaveSettingsClickListener implements View.OnClickListener {
	private SettingsFragment settings;
	SaveSettingsClickListener(SettingsFragment settings) {
		this.settings = settings;
	}
    @Override
    public final void onClick(View v) {
    	
    	SettingsFragment.saveTask = new SaveSettingsTask(settings);

    	// executeOnExecutor exists from API 11; below that, plain execute is used.
    	if (Build.VERSION.SDK_INT >= 11) {
    		SettingsFragment.saveTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{settings.registerTimeFlag, settings.editTimeFlag, settings.cardFlag, settings.publicFlag, settings.soundFlag, settings.ringtoneFlag, settings.privateFlag});

    	} else {
    		SettingsFragment.saveTask.execute(new String[]{settings.registerTimeFlag, settings.editTimeFlag, settings.cardFlag, settings.publicFlag, settings.soundFlag, settings.ringtoneFlag, settings.privateFlag});

    	}
		
    }
}
