package com.example.advari;

import android.app.ProgressDialog;

import java.io.IOException;

import org.json.JSONException;

/**
 * Fetches the exam stages into azmoon_register for the profession search, then lists them.
 */
final class LoadTask extends ServerTask {
	private final ExamStageFragment fragment;

	LoadTask(ExamStageFragment fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}

	@Override
	ProgressDialog createDialog() {
		return fragment.progressDialog = new LoadingDialog6(this, context);
	}

	@Override
	void request(String[] args) throws IOException, JSONException {
		store(context, post("azmoon_register"), "azmoon_register", "1=1");
	}

	@Override
	void show() {
		fragment.loadList("", 1);
	}
}
