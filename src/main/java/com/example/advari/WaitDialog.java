/*
 * A ProgressDialog subclass that is constructed from a DeviceRegisterTask and a Context.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class WaitDialog extends ProgressDialog {
    WaitDialog(DeviceRegisterTask paramTask, Context context) {
        super(context);
    }
}
