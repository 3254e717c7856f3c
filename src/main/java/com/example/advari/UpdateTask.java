package com.example.advari;

import android.app.ProgressDialog;

import java.io.IOException;

import org.json.JSONException;

/**
 * Fetches the stages of one exam type into azmoon for viewing results, then lists them.
 */
final class UpdateTask extends ServerTask {
	private final ExamStageFragment2 fragment;

	UpdateTask(ExamStageFragment2 fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}

	@Override
	ProgressDialog createDialog() {
		return fragment.progressDialog = new LoadingDialog7(this, context);
	}

	@Override
	void request(String[] args) throws IOException, JSONException {
		// Only this type's stages in azmoon are replaced. An empty reply clears them.
		store(context, post("azmoon", "type", args[0]), "azmoon",
				"AdvariOrSakhtemanOrTafahomname=?", args[0]);
	}

	@Override
	void show() {
		fragment.loadStages("", 1);
	}
}
