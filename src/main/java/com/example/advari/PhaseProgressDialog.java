/*
 * A ProgressDialog for the given context with unchanged behavior.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class PhaseProgressDialog extends ProgressDialog {

    PhaseProgressDialog(PhaseLoader phaseLoader, Context context) {
        super(context);
    }
}
