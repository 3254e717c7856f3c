/*
 * A plain ProgressDialog on the given context; only the context is passed to the ProgressDialog
 * constructor.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class LoadingDialog6 extends ProgressDialog {

    LoadingDialog6(LoadTask loadTask, Context context) {
		super(context);
	}

	
    
}
