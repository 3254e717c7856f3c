/*
 * A plain ProgressDialog; the DownloadTask4 argument is accepted but not stored.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class DownloadProgressDialog5 extends ProgressDialog 
{
	DownloadProgressDialog5(DownloadTask4 Owner_,Context context)
	{
		super(context);
		
	}
}
