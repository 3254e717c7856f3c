/*
 * Plain progress dialog built from the context; the CardRegisterTask argument is not kept.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class WaitProgressDialog extends ProgressDialog {
	WaitProgressDialog(CardRegisterTask target,Context c) {

		super(c);
	}
	
}
