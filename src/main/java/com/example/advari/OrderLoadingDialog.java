/*
 * A plain ProgressDialog on the given context; the ProgressOwner argument is not stored.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class OrderLoadingDialog extends ProgressDialog {

	OrderLoadingDialog(ProgressOwner captured, Context context) {
		super(context);
	}
}
