/*
 * A plain ProgressDialog for the context; the task argument is not kept.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class SaveProgressDialog extends ProgressDialog {

	SaveProgressDialog(SaveSettingsTask saveSettingsTask, Context context) {
		super(context);
	}

}
