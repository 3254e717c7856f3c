package com.example.advari;

import android.os.AsyncTask;

/**
 * Lists the professions of the chosen city in the stage shown, behind a progress dialog. The
 * arguments are the level, the city's name, its position in the city list and the stage's id.
 */
final class StandardLoaderTask extends AsyncTask<String, Object, String[]> {
	private final AzmoonFragment owner;

	StandardLoaderTask(AzmoonFragment owner) {
		this.owner = owner;
	}

	@Override
	protected void onPreExecute() {
		owner.loadingDialog = ServerTask.showWaiting(new StandardLoadingDialog(this, owner.getActivity()));
	}

	@Override
	protected String[] doInBackground(String... args) {
		return args;
	}

	@Override
	protected void onPostExecute(String[] args) {
		// args[2] indexes shahrCodes and args[3] is the stage id. The dialog stays up until the
		// exams are loaded.
		owner.loadStandardExams(owner.shahrCodes[Integer.parseInt(args[2])], args[3]);
		owner.loadingDialog.dismiss();
	}
}
