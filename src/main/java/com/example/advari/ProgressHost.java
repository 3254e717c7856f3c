package com.example.advari;

import android.app.ProgressDialog;

import java.io.IOException;

import org.json.JSONException;

/**
 * Fetches a person's certificate of one standard into azmoon_certificate and saves its PDF under
 * the storage place, then lists the person's certificates. The arguments are national id,
 * standard code and stage id.
 */
final class ProgressHost extends ServerTask {
	private final SearchFragment2 fragment;

	ProgressHost(SearchFragment2 fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}

	@Override
	ProgressDialog createDialog() {
		return fragment.progressDialog = new LoadingDialog3(this, context);
	}

	@Override
	void request(String[] args) throws IOException, JSONException {
		// The stage id is sent but not matched on delete, so every stored certificate of this
		// person and standard is replaced.
		saveCertificates(context, post("certificate", "st_nid", args[0], "st_stcode", args[1],
				"marhaleid", args[2]), "st_nid=? and st_stcode=?", args[0], args[1]);
	}

	@Override
	void show() {
		fragment.loadByNationalId(args[0]);
	}
}
