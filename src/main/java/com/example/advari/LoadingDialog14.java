/*
 * Thin ProgressDialog subclass on the given context; it behaves exactly like ProgressDialog.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class LoadingDialog14 extends ProgressDialog
{
	LoadingDialog14(DialogHost paramDialogHost, Context paramContext)
	{
		super(paramContext);
	}
}
