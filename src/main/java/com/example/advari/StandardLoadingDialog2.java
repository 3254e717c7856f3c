/*
 * ProgressDialog subclass built from a context; the StandardLoadTask argument is dropped.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class StandardLoadingDialog2 extends ProgressDialog{

	StandardLoadingDialog2(StandardLoadTask task, Context context){
		super(context);
	}
}
