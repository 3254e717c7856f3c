/*
 * Starts a BuyTask for one purchase-log row when its buy button is clicked, passing the row's
 * order id and nid read back from hidden text views, plus an empty third string.
 */
package com.example.advari;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

final class BuyClickListener implements View.OnClickListener {

	PayLogAdapter adapter;
	
	BuyClickListener(PayLogAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		// findViewById searches only v and its children, so these text views must sit inside the
		// clicked buy layout.
		TextView orderId_ = (TextView) v.findViewById(R.id.pay_card_list_item_buy_order_id);
		TextView orderNid = (TextView)v.findViewById(R.id.pay_card_list_item_buy_nid);
		
		BuyTask task = new BuyTask(adapter.fragment);
		
		
		
		if (Build.VERSION.SDK_INT >= 11) {
    		// executeOnExecutor exists from API 11; with the thread pool, this task does not wait
    		// behind other AsyncTasks.
    		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{orderId_.getText().toString(), orderNid.getText().toString(), ""});

    	} else {
    		task.execute(new String[]{orderId_.getText().toString(), orderNid.getText().toString(), ""});

    	}
		
	}
	
	

}
