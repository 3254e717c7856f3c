/*
 * Progress dialog that ReservationTask shows while its request runs.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class LoadingDialog10 extends ProgressDialog
{
 LoadingDialog10(ReservationTask owner,Context fk) {
        super(fk);
    }
}
