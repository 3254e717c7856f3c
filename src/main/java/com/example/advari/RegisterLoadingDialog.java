/*
 * ProgressDialog subclass for RegisterTask3; only the context is used.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class RegisterLoadingDialog extends ProgressDialog {
	RegisterLoadingDialog(RegisterTask3 task,
			Context context) {
		super(context);
	}
}
