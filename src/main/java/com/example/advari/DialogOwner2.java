package com.example.advari;

import android.app.ProgressDialog;

import java.io.IOException;

import org.json.JSONException;

/**
 * Fetches a person's result in one exam stage into azmoon_result, then shows it. The arguments
 * are national id, student code, first, last and father's name, and the stage's id.
 */
final class DialogOwner2 extends ServerTask {
	private final SearchResultFragment fragment;

	DialogOwner2(SearchResultFragment fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}

	@Override
	ProgressDialog createDialog() {
		return fragment.progressDialog = new LoadingDialog9(this, context);
	}

	@Override
	void request(String[] args) throws IOException, JSONException {
		store(context, post("result", "st_nid", args[0], "st_stcode", args[1], "st_fname", args[2],
				"st_lname", args[3], "st_father", args[4], "marhaleid", args[5]),
				"azmoon_result", "st_nid=? and marhaleid=?", args[0], args[5]);
	}

	@Override
	void show() {
		fragment.loadResults(args[0], args[5]);
	}
}
