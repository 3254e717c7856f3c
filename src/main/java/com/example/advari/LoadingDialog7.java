/*
 * A plain ProgressDialog on the given context; the update task argument is not stored.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class LoadingDialog7 extends ProgressDialog
{

	LoadingDialog7(UpdateTask updateTask, Context context)
	{
		super(context);
	}

}
