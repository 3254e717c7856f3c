/*
 * A plain ProgressDialog bound to the given context; the DialogOwner argument is ignored.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class LoadingDialog
  extends ProgressDialog
{
  LoadingDialog(DialogOwner dialogOwner, Context context)
  {
    super(context);
  }
}
