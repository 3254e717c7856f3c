package com.example.advari;

import android.os.AsyncTask;

/**
 * Lists the professions that can be chosen in the chosen exam city, behind a progress dialog. The
 * arguments are the level, the city's name, its position in the city list, the registration's
 * token and the user code.
 */
final class StandardLoadTask extends AsyncTask<String, Object, String[]> {
	private final AzmoonLocationFragment owner;

	StandardLoadTask(AzmoonLocationFragment owner) {
		this.owner = owner;
	}

	@Override
	protected void onPreExecute() {
		owner.loadingDialog = ServerTask.showWaiting(new StandardLoadingDialog2(this, owner.getActivity()));
	}

	@Override
	protected String[] doInBackground(String... args) {
		return args;
	}

	@Override
	protected void onPostExecute(String[] args) {
		// Only args[2] is used here, as an index into cityCodes. The list is loaded before the
		// dialog closes.
		owner.loadAzmoonList(owner.cityCodes[Integer.parseInt(args[2])]);
		owner.loadingDialog.dismiss();
	}
}
