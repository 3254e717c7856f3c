/*
 * Progress dialog for RegisterStepTask, built on the context given as second argument.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class TaskProgressDialog2 extends ProgressDialog
{
  TaskProgressDialog2(RegisterStepTask tra, Context tea)
  {
    super(tea);
  }
}
