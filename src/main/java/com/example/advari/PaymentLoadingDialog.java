/*
 * A plain ProgressDialog on the given context; the PaymentTask argument is accepted but not
 * stored.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class PaymentLoadingDialog extends ProgressDialog {
 
	PaymentLoadingDialog(PaymentTask localPaymentTaskTracker, Context context) {
		super(context);        
	}
}
