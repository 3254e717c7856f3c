/*
 * On click, reads the order id held in the row's hidden text view and passes it to
 * MainActivity.showMessage under "register", together with the fragment's root view.
 */
package com.example.advari;

import android.view.View;
import android.widget.TextView;

final class RegisterClickListener implements View.OnClickListener {
	
	PayLogAdapter adapter;
	
	RegisterClickListener(PayLogAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		TextView canDetail = (TextView)v.findViewById(R.id.pay_card_list_item_fulldetail2);		
		System.out.println("buy_detail=" + canDetail.getText().toString());
		((MainActivity)adapter.fragment.getActivity()).showMessage(adapter.fragment.v, "register", canDetail.getText().toString());
	}
	
	

}
