/*
 * Runs a county or city load for RegistrationFragment off the UI thread and then updates the
 * form's spinners. onPreExecute shows a non-cancelable indeterminate dialog stored on the
 * fragment. doInBackground calls loadCounties or loadCities and saves the requested position in
 * form.spinnerPosition. onPostExecute uses stage to choose which spinner receives form.adapter and
 * which takes the selection, then dismisses the dialog. This task never sets form.adapter itself.
 */
package com.example.advari;

import android.os.AsyncTask;
import android.widget.Spinner;

final class LoadLocationTask extends AsyncTask {
	private RegistrationFragment form;
	/**
	 * Always "ok" after doInBackground, and it is also returned as the task result, which
	 * onPostExecute does not read.
	 */
	private String result;
	/**
	 * Set to 1 only after a city load. Otherwise it stays 0, including when args[0] is neither "1"
	 * nor "2".
	 */
	private int stage;

	LoadLocationTask(final RegistrationFragment fragment) {
		stage = 0;
		form = fragment;
	}

	LoadLocationTask(final RegistrationFragment fragment, final byte marker) {
		this(fragment);
	}

	@Override
	protected final Object doInBackground(final Object params[]) {
		// Expects three strings. args[0] is "1" for counties or "2" for cities, args[1] is passed
		// to the loader, and args[2] is a numeric position stored in spinnerPosition.
		final String args[] = (String[]) params;
		System.out.println((new StringBuilder()).append("params[0]")
				.append(args[0]).toString());
		System.out.println((new StringBuilder()).append("params[1]")
				.append(args[1]).toString());
		if (args[0].equalsIgnoreCase("1")) {
			final RegistrationFragment fragment = form;
			final Spinner spinner = form.spareSpinner;
			fragment.loadCounties(args[1]);
			// For example, args {"2", id, "5"} leaves spinnerPosition at 5 and stage at 1. A
			// non-numeric args[2] makes parseInt throw.
			form.spinnerPosition = Integer.parseInt(args[2]);
			stage = 0;
		} else if (args[0].equalsIgnoreCase("2")) {
			final RegistrationFragment fragment = form;
			final Spinner spinner = form.spareSpinner2;
			fragment.loadCities(args[1]);
			form.spinnerPosition = Integer.parseInt(args[2]);
			stage = 1;
		}
		result = "ok";
		return result;
	}

	@Override
	public final void onPostExecute(final Object outcome) {
		// In stage 0, focus is requested, touch-mode focus is enabled, and focus is requested
		// again, so the second request can succeed while the device is in touch mode.
		if (stage == 0) {
			System.out.println((new StringBuilder()).append("position_ostan")
					.append(form.spinnerPosition).toString());
			form.provinceSpinner.setSelection(form.spinnerPosition);
			form.spareSpinner.setAdapter(form.adapter);
			form.provinceSpinner.requestFocus();
			form.provinceSpinner.setFocusableInTouchMode(true);
			form.provinceSpinner.requestFocus();
		} else {
			// In stage 1, the adapter goes one spinner further: spareSpinner2 receives it and
			// spareSpinner takes the stored position.
			form.spareSpinner2.setAdapter(form.adapter);
			form.spareSpinner.setSelection(form.spinnerPosition);
		}
		form.loadingDialog.dismiss();
	}

	@Override
	protected final void onPreExecute() {
		// Any exception while creating or showing the dialog is swallowed, so the background load
		// still runs.
		try {
			form.loadingDialog = new LoadingDialog11(this, form.getActivity());
			form.loadingDialog.setMessage(ArabicShaper.shape("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u0646\u0645\u0627\u06cc\u06cc\u062f ..."));
			form.loadingDialog.setCancelable(false);
			form.loadingDialog.setIndeterminate(true);
			form.loadingDialog.show();
		} catch (final Exception exception) {
		}
	}

	@Override
	protected final void onProgressUpdate(final Object values[]) {
	}

}
