/*
 * A ProgressDialog subclass whose constructor hands only the context to ProgressDialog.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class LoadingDialog8 extends ProgressDialog {
	LoadingDialog8(ResultLoadTask resultLoadTask,Context context) {
		super(context);
	}
}
