/*
 * A plain ProgressDialog created on the given context.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class LoadingDialog5 extends ProgressDialog 
	{
	LoadingDialog5(DialogHost host, Context context)
		{
		super(context);
		}
}
