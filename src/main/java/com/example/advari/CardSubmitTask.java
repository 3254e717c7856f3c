package com.example.advari;

import android.app.ProgressDialog;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fetches the cards of a paid order into pay_card, then lists them. The arguments are the order
 * id, the buyer's national id and the payment's reference number.
 */
final class CardSubmitTask extends ServerTask {
	private final CardOrderFragment fragment;

	CardSubmitTask(CardOrderFragment fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}

	@Override
	ProgressDialog createDialog() {
		return fragment.loadingDialog = new LoadingDialog4(this, context);
	}

	@Override
	void request(String[] args) throws IOException, JSONException {
		String cards = post("cards", "od_id", args[0], "od_nid", args[1], "RefNo", args[2]);
		store(context, cards, "pay_card", new JSONArray(cards).length() > 0 ? "od_id=?" : null, args[0]);
	}

	@Override
	void show() {
		fragment.loadCards(args[0], args[1], args[2]);
	}
}
