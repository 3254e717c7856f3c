/*
 * A progress dialog built only from the context; the task argument is not kept.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class LoadingDialog4 extends ProgressDialog {
	LoadingDialog4(final CardSubmitTask t, final Context context) {
		super(context);
	}

}
