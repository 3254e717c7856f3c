/*
 * A plain ProgressDialog; the constructor accepts a ProgressHost but keeps only the context.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class LoadingDialog3 extends ProgressDialog {
    LoadingDialog3(ProgressHost owner, Context context) {
        super(context);
    }
}
