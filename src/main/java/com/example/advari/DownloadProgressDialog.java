package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

/* Dialog to display download Progress Bars */
final class DownloadProgressDialog extends ProgressDialog {
	
	/**
	 * The task argument is accepted but not kept.
	 */
	DownloadProgressDialog(DownloadTask task,
			Context context) { 
		super(context);
	}
}
