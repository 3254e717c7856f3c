/*
 * Plain progress dialog built from the context; the SyncTask argument is not kept.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class SyncProgressDialog2 extends ProgressDialog {

	SyncProgressDialog2(SyncTask target, Context context) {

		super(context);
		}

}
