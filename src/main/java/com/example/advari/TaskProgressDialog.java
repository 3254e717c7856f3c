/*
 * Plain ProgressDialog on the given context; the SearchTask argument is not stored.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class TaskProgressDialog extends ProgressDialog {

	TaskProgressDialog(SearchTask task, Context context) {
		super(context);
	}
}
