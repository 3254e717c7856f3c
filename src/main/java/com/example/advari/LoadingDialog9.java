/*
 * A ProgressDialog built on the given context; the DialogOwner2 argument is accepted but not
 * stored.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class LoadingDialog9 extends ProgressDialog {
	LoadingDialog9(DialogOwner2 dialogOwner2, Context context) {
		super(context);
	}
}
