/*
 * Plain ProgressDialog that StorageSaveTask shows; the task argument is not stored.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class StorageProgressDialog extends ProgressDialog {

	StorageProgressDialog(StorageSaveTask task,Context context) {
		super(context);
	}

}
