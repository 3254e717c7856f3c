/*
 * Saves the checked storage choice into the setting table row whose type is storage, inserting it
 * when none exists and updating it otherwise. It then sets MainActivity.storageLocation and
 * storagePath to match. A non-cancelable dialog shows during the work, and a toast follows it.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

final class StorageSaveTask extends AsyncTask {
	private String result;
	private ProgressDialog progressDialog;
	private StorageFragment fragment;

	StorageSaveTask(StorageFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	protected final Object doInBackground(Object... arg0) {
		// An option must be checked: with none, the id is -1, no view is found, indexOfChild
		// returns -1 and the array access throws.
		int sid = fragment.storageGroup.getCheckedRadioButtonId();
		View rb = fragment.storageGroup.findViewById(sid);
		final int idx = fragment.storageGroup.indexOfChild(rb);
		ContentValues cv = new ContentValues();
		cv.put("value",
				fragment.storageValues[idx]);
		cv.put("type", "storage");
		System.out.println("output_en" + fragment.storageValues[idx]);
		// The settings database was created by StorageFragment.newInstance; it is opened and
		// closed around each query and write.
		StorageFragment.settings.open();
		Cursor c = StorageFragment.settings.queryWhere(
				"setting",
				"type='storage'");
		fragment.getActivity().startManagingCursor(c);
		int c_count = 0;
		if (c != null) {
			c_count = c.getCount();
		}
		System.out.println("eflag==" + c_count);
		fragment.getActivity().stopManagingCursor(c);
		c.close();
		StorageFragment.settings.close();
		// The count of existing storage rows picks insert or update; an update targets rows of
		// type storage.
		if (c_count == 0) {
			StorageFragment.settings.open();
			StorageFragment.settings.insert("setting", cv);
			cv.clear();
			StorageFragment.settings.close();
			MainActivity.storageLocation = fragment.storageValues[idx];
			// "external" maps to the external storage directory; any other value maps to the app's
			// private data directory.
			if (fragment.storageValues[idx].equalsIgnoreCase("external")) {
				MainActivity.storagePath = Environment
						.getExternalStorageDirectory().getAbsolutePath();
			} else {
				MainActivity.storagePath = fragment.getActivity().getApplicationInfo().dataDir;
			}
		} else {
			StorageFragment.settings.open();
			StorageFragment.settings.updateRows("setting", cv,
					"type='storage'");
			cv.clear();
			StorageFragment.settings.close();
			MainActivity.storageLocation = fragment.storageValues[idx];
			MainActivity.storageLocation = fragment.storageValues[idx];
			if (fragment.storageValues[idx].equalsIgnoreCase("external")) {
				MainActivity.storagePath = Environment
						.getExternalStorageDirectory().getAbsolutePath();
			} else {
				MainActivity.storagePath = fragment.getActivity().getApplicationInfo().dataDir;
			}
		}
		result = "ok";
		return result;
	}

	@Override
	protected final void onPreExecute() {
		progressDialog = new StorageProgressDialog(this,
				fragment.getActivity());
		progressDialog.setMessage(ArabicShaper.shape("لطفا صبر نمایید ..."));
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);
		progressDialog.show();
	}

	@Override
	public final void onPostExecute(Object temp) {
		String result = (String) temp;
		// doInBackground returns "ok" whenever it finishes, so this branch dismisses the dialog
		// and confirms the save.
		if (result.equalsIgnoreCase("ok")) {
			progressDialog.dismiss();
			this.result = "no";
			String text = "با موفقیت ویرایش شد";
			int duration = Toast.LENGTH_SHORT;
			Toast toast = Toast.makeText(fragment.getActivity(), text, duration);
			toast.show();
		}
	}
}
