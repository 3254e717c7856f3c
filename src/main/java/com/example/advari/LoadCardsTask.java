package com.example.advari;

import android.app.ProgressDialog;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the entry card of one registration, by its token, into azmoon_card and saves the card
 * image under the storage place, by token and by stage, national id and st_id, then lists it.
 */
final class LoadCardsTask extends ServerTask {
	private final CardListFragment3 fragment;

	LoadCardsTask(CardListFragment3 fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}

	@Override
	ProgressDialog createDialog() {
		return fragment.progressDialog = new LoadingDialog13(this, context);
	}

	@Override
	void request(String[] args) throws IOException, JSONException {
		JSONArray cards = store(context, post("card", "token", args[0]), "azmoon_card", "token=?",
				args[0]);
		for (int i = 0; i < cards.length(); i++) {
			JSONObject card = cards.getJSONObject(i);
			String folder = MainActivity.storagePath + "/advari/card/";
			download(card.getString("img_urls"), folder + args[0] + ".jpg");
			File byStage = new File(folder + card.getString("marhaleid") + "/"
					+ card.getString("st_nid") + "/" + card.getString("st_id") + ".jpg");
			byStage.getParentFile().mkdirs();
			PictureFragment.copyFile(new File(folder + args[0] + ".jpg"), byStage);
		}
	}

	@Override
	void show() {
		fragment.loadCards();
	}
}
