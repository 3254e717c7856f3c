/*
 * Plain ProgressDialog on the given context; the DownloadTask2 argument is not stored.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class DownloadProgressDialog3 extends ProgressDialog {
	
	DownloadProgressDialog3(DownloadTask2 task, Context context) {
		super(context);
		
	}
}
