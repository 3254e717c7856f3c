/*
 * A plain ProgressDialog for the context; the BuyTask argument is not kept.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;

final class SyncProgressDialog extends ProgressDialog {

	SyncProgressDialog(BuyTask buyTask, Context context) {
		super(context);
	}

}
