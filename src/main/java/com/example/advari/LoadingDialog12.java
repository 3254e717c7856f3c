package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

/*LoadingDialog12 class is made for create an loading dialog that user should 
 * wait to loading process be finished */
final class LoadingDialog12 extends ProgressDialog {

	/**
	 * Only the context is passed on to ProgressDialog; the task argument is ignored.
	 */
	LoadingDialog12(RegisterTask2 task,Context context) {
		super(context);
	}

}
