/*
 * A plain ProgressDialog on the given context, which LoadLocationTask shows while loading.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class LoadingDialog11 extends ProgressDialog {

	LoadingDialog11(final LoadLocationTask task,
			final Context context) {
		super(context);
	}
}
