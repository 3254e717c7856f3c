/*
 * A plain ProgressDialog built on the given context; the CertificateTask argument is accepted but
 * not kept.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class LoadingDialog2 extends ProgressDialog {
	LoadingDialog2(CertificateTask certificateTask, Context applicationContext) {
		super(applicationContext);
	}
}
