package com.example.advari;

import android.app.ProgressDialog;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a person's entry card for one exam stage into azmoon_card and saves each card image
 * under the storage place, then lists the person's cards. The arguments are first and last name,
 * national id, standard code, father's name and the stage's id.
 */
final class DialogHost extends ServerTask {
	private final CardEntryFragment fragment;

	DialogHost(CardEntryFragment fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}

	@Override
	ProgressDialog createDialog() {
		return fragment.progressDialog = new LoadingDialog14(this, context);
	}

	@Override
	void request(String[] args) throws IOException, JSONException {
		JSONArray cards = store(context, post("card", "st_fname", args[0], "st_lname", args[1],
				"st_nid", args[2], "st_stcode", args[3], "st_father", args[4], "marhaleid", args[5]),
				"azmoon_card", "st_nid=? and marhaleid=?", args[2], args[5]);
		for (int i = 0; i < cards.length(); i++) {
			JSONObject card = cards.getJSONObject(i);
			download(card.getString("img_urls"), MainActivity.storagePath + "/advari/card/"
					+ card.getString("marhaleid") + "/" + card.getString("st_nid") + "/"
					+ card.getString("st_id") + ".jpg");
		}
	}

	@Override
	void show() {
		fragment.loadCards(args[2]);
	}
}
