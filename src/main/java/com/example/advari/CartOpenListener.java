package com.example.advari;

import android.view.View;

final class CartOpenListener implements View.OnClickListener {
	
    private CartFragment fragment;

	CartOpenListener(CartFragment captured) {
		this.fragment = captured;
	}

	public final void onClick(View view) {
		
		android.support.v4.a.A mab = fragment.b().d();
		BankPaymentFragment newfragment = new BankPaymentFragment();	 

		mab.a().a(R.id.content_frame, newfragment.newInstance(
				fragment.b().getApplicationContext(), fragment.position + 1, CartFragment.orderId)).b();
		
	}

}
