/*
 * A ServerTask subclass: the base class runs request off the main thread behind the dialog from
 * createDialog, then calls show on the main thread, even after a failed request.
 */
package com.example.advari;

import android.app.ProgressDialog;

import java.io.IOException;

import org.json.JSONException;

/**
 * Fetches the exam types into azmoon_type for the results screens, then lists them.
 */
final class SyncTask extends ServerTask {
	private final ExamTypeFragment fragment;

	SyncTask(ExamTypeFragment fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}

	@Override
	ProgressDialog createDialog() {
		return fragment.progressDialog = new SyncProgressDialog2(this, context);
	}

	@Override
	void request(String[] args) throws IOException, JSONException {
		// The clause 1=1 matches every row, so store empties azmoon_type before inserting the
		// reply; post adds nothing to the form beyond the token.
		store(context, post("azmoon_type"), "azmoon_type", "1=1");
	}

	@Override
	void show() {
		fragment.loadTypes("", 1);
	}
}
