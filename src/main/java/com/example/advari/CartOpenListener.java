/*
 * Click handler that replaces the content_frame fragment with a BankPaymentFragment for the cart's
 * static orderId, passing the cart position plus one.
 */
package com.example.advari;

import android.view.View;

final class CartOpenListener implements View.OnClickListener {
	
    private CartFragment fragment;

	CartOpenListener(CartFragment captured) {
		this.fragment = captured;
	}

	public final void onClick(View view) {
		
		android.support.v4.app.FragmentManager mab = fragment.getActivity().getSupportFragmentManager();
		BankPaymentFragment newfragment = new BankPaymentFragment();	 

		mab.beginTransaction().replace(R.id.content_frame, newfragment.newInstance(
				fragment.getActivity().getApplicationContext(), fragment.position + 1, CartFragment.orderId)).commit();
		
	}

}
