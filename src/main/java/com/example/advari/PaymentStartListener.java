/*
 * Click handler that runs a PaymentTask with the static order id, the first national id and an
 * empty string. It requires at least one row loaded into nationalIds.
 */
package com.example.advari;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

final class PaymentStartListener implements View.OnClickListener {
	
	private BankPaymentFragment fragment; 

	PaymentStartListener(BankPaymentFragment captured) {
		this.fragment=captured;
	}

	public final void onClick(View v) {
		 
		// A new task is built per click, because an AsyncTask instance can run only once.
		PaymentTask task= new PaymentTask(fragment);
		if (Build.VERSION.SDK_INT >= 11) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] { BankPaymentFragment.orderId,
					 fragment.nationalIds[0], "" });
		} else {
			task.execute(new String[] { BankPaymentFragment.orderId,
					 fragment.nationalIds[0], "" });
		}
		
		
	}  
}
