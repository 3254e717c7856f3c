package com.example.advari;

import android.app.ProgressDialog;

import java.io.IOException;

import org.json.JSONException;

/**
 * Asks the server how the payment of an order ended and stores it, then shows the order's cards.
 * The arguments are the order id and the buyer's national id.
 */
final class PaymentTask extends ServerTask {
	private final BankPaymentFragment fragment;

	PaymentTask(BankPaymentFragment fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}

	@Override
	ProgressDialog createDialog() {
		// Keeping the dialog on the fragment lets the fragment reach it as well as the task.
		return fragment.progressDialog = new PaymentLoadingDialog(this, context);
	}

	@Override
	void request(String[] args) throws IOException, JSONException {
		followPayment(args[0], args[1]);
	}

	@Override
	void show() {
		// args is set before the request runs, so the order's cards open even after a failed
		// request.
		showCards(fragment, args[0]);
	}
}
