/*
 * ProgressDialog subclass used by ManualBookSyncTask; it adds no behaviour of its own.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class ManualBookProgressDialog extends ProgressDialog {

	ManualBookProgressDialog(final ManualBookSyncTask async, final Context context) {
	 	super(context);
	 }
}
