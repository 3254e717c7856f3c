package com.example.advari;

import android.app.ProgressDialog;

import java.io.IOException;

import org.json.JSONException;

/**
 * Fetches the exam stages open for registration into azmoon_register, then lists them.
 */
final class LoadAzmoonTask extends ServerTask {
	private final AzmoonRegisterFragment fragment;

	LoadAzmoonTask(AzmoonRegisterFragment fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}

	@Override
	ProgressDialog createDialog() {
		return fragment.progressDialog = new ProgressDialog(context);
	}

	@Override
	void request(String[] args) throws IOException, JSONException {
		store(context, post("azmoon_register"), "azmoon_register", "1=1");
	}

	@Override
	void show() {
		fragment.loadAzmoons("", 1);
	}
}
