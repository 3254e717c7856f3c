/*
 * A plain ProgressDialog whose constructor accepts a LoadCardsTask but passes only the context on.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class LoadingDialog13 extends ProgressDialog {

    LoadingDialog13(LoadCardsTask task, Context context) {
        super(context);
    }


}
