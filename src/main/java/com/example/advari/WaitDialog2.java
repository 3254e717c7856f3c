/*
 * Plain ProgressDialog that RegisterTask4 shows; the task argument is not stored.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class WaitDialog2 extends ProgressDialog {

	WaitDialog2(RegisterTask4 task,Context context) {
		super(context);
	}

}
