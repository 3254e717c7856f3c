package com.example.advari;

import android.app.ProgressDialog;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Orders registration cards: the server creates the order, whose row is kept in pay_card_log, and
 * the cart opens on it. The arguments are first and last name, mobile, address, postal code,
 * e-mail, and the positions of the product and the province.
 */
final class ProgressOwner extends ServerTask {
	private final PurchaseFragment fragment;
	private String orderId;

	ProgressOwner(PurchaseFragment fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}

	@Override
	ProgressDialog createDialog() {
		return fragment.progressDialog = new OrderLoadingDialog(this, context);
	}

	@Override
	void request(String[] args) throws IOException, JSONException {
		// A negative province position sends an empty province code instead of indexing
		// stateCodes.
		int state = Integer.parseInt(args[7]);
		// A null where clause appends the new order to pay_card_log and leaves earlier rows in
		// place.
		JSONArray orders = store(context, post("order", "od_fname", args[0], "od_lname", args[1],
				"od_mobile", args[2], "address", args[3], "postal_code", args[4], "od_mail", args[5],
				"od_type", fragment.productCodes[Integer.parseInt(args[6])],
				"ostancode", state < 0 ? "" : fragment.stateCodes[state]), "pay_card_log", null);
		// An empty reply array makes this throw and leaves orderId null, so show opens nothing.
		orderId = orders.getJSONObject(0).getString("od_id");
	}

	@Override
	void show() {
		if (orderId != null) {
			fragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,
					new CartFragment().newInstance(context, 0, orderId)).addToBackStack(null).commit();
		}
	}
}
