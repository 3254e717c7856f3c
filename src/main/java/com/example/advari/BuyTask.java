package com.example.advari;

import android.app.ProgressDialog;

import java.io.IOException;

import org.json.JSONException;

/**
 * Follows up an order of the purchase history: how its payment ended is stored, then the order's
 * cards are shown. The arguments are the order id and the buyer's national id.
 */
final class BuyTask extends ServerTask {
	private final PayCardLogFragment fragment;

	BuyTask(PayCardLogFragment fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}

	@Override
	ProgressDialog createDialog() {
		return fragment.progressDialog = new SyncProgressDialog(this, context);
	}

	@Override
	void request(String[] args) throws IOException, JSONException {
		followPayment(args[0], args[1]);
	}

	@Override
	void show() {
		showCards(fragment, args[0]);
	}
}
