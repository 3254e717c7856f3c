package com.example.advari;

import android.app.ProgressDialog;

import java.io.IOException;

import org.json.JSONException;

/**
 * Fetches the certificate of one registration, by its token, into azmoon_certificate and saves
 * its PDF under the storage place, then lists it.
 */
final class CertificateTask extends ServerTask {
	private final CertificateListFragment fragment;

	CertificateTask(CertificateListFragment fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}

	@Override
	ProgressDialog createDialog() {
		return fragment.progressDialog = new LoadingDialog2(this, context);
	}

	@Override
	void request(String[] args) throws IOException, JSONException {
		saveCertificates(context, post("certificate", "token", args[0]), "token=?", args[0]);
	}

	@Override
	void show() {
		fragment.loadCertificates();
	}
}
