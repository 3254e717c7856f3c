/*
 * A plain progress dialog built on the given context; the task argument is not stored.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class OstanLoadingDialog extends ProgressDialog {
    OstanLoadingDialog(LoadSpinnerTask task, Context context) {
        super(context);
    }
}
