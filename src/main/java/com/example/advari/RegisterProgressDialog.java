/*
 * Subclasses Android's ProgressDialog, building it from a Context alone, adding no further
 * behavior.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class RegisterProgressDialog extends ProgressDialog {

    RegisterProgressDialog(RegisterTask myUpdateData, Context context) {
        super(context);
    }
}
