package com.example.advari;

import android.app.ProgressDialog;

import java.io.IOException;

import org.json.JSONException;

/**
 * Fetches the exam types into azmoon_type for the entry card screens, then lists them.
 */
final class DialogOwner extends ServerTask {
	private final AzmoonTypeFragment fragment;

	DialogOwner(AzmoonTypeFragment fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}

	@Override
	ProgressDialog createDialog() {
		return fragment.mProgressDialog = new LoadingDialog(this, context);
	}

	@Override
	void request(String[] args) throws IOException, JSONException {
		store(context, post("azmoon_type"), "azmoon_type", "1=1");
	}

	@Override
	void show() {
		fragment.filterTypes("", 1);
	}
}
