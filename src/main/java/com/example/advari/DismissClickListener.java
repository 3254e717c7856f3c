/*
 * Closes the popup of the host Activate, then calls its afterPopupDismissed hook with a null
 * argument.
 */
package com.example.advari;

import android.view.View;

final class DismissClickListener implements View.OnClickListener
{
	private Activate host;

	DismissClickListener(Activate host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) 
	{
		host.popUp.dismiss();
		host.afterPopupDismissed(null);
		
		int certificateNumber = host.messshown;
	}
}
