package com.example.advari;

import android.app.ProgressDialog;

import java.io.IOException;

import org.json.JSONException;

/**
 * Fetches the exam result of one registration, by its token, into azmoon_result, then shows it.
 */
final class ResultLoadTask extends ServerTask {
	private final ResultViewFragment fragment;

	ResultLoadTask(ResultViewFragment fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}

	@Override
	ProgressDialog createDialog() {
		return fragment.progressDialog = new LoadingDialog8(this, context);
	}

	@Override
	void request(String[] args) throws IOException, JSONException {
		// This token's rows are replaced, so fetching again never duplicates the result. An empty
		// reply removes it.
		store(context, post("result", "token", args[0]), "azmoon_result", "token=?", args[0]);
	}

	@Override
	void show() {
		fragment.showResults();
	}
}
