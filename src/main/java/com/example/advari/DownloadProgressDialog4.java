/*
 * Progress dialog used by DownloadTask3; the task argument is accepted but not kept.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class DownloadProgressDialog4 extends ProgressDialog {
    DownloadProgressDialog4(DownloadTask3 inst,Context cxt){
		super(cxt );
	}


}
