/*
 * ProgressDialog subclass for SpinnerLoadTask; it keeps only the context.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class SpinnerLoadingDialog extends ProgressDialog{

	SpinnerLoadingDialog(SpinnerLoadTask task, Context context){
		super(context);
	}
}
