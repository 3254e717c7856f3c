package com.example.advari;

import android.app.ProgressDialog;

import java.io.IOException;

import org.json.JSONException;

/**
 * Fetches the stages of one exam type whose entry cards can be taken into azmoon_card_phase,
 * then lists them.
 */
final class PhaseLoader extends ServerTask {
	private final ExamPhaseFragment fragment;

	PhaseLoader(ExamPhaseFragment fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}

	@Override
	ProgressDialog createDialog() {
		return fragment.progressDialog = new PhaseProgressDialog(this, context);
	}

	@Override
	void request(String[] args) throws IOException, JSONException {
		// Only this exam type's rows are replaced, and stages of other types stay. An empty reply
		// clears this type's stages.
		store(context, post("azmoon_card_phase", "type", args[0]), "azmoon_card_phase",
				"AdvariOrSakhtemanOrTafahomname=?", args[0]);
	}

	@Override
	void show() {
		fragment.loadPhases("", 1);
	}
}
