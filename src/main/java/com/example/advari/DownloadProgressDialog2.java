/*
 * Plain progress dialog built from the context; the ImageDownloadTask argument is not kept.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class DownloadProgressDialog2 extends ProgressDialog {

	DownloadProgressDialog2(ImageDownloadTask target,Context c) {

		super(c);

	}
	
}
