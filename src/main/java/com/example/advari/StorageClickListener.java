/*
 * Save-button handler: each click creates a new StorageSaveTask for the fragment, keeps it in
 * StorageFragment's static saveTask field and starts it.
 */
package com.example.advari;

import android.view.View;
import android.view.View.OnClickListener;

final class StorageClickListener implements OnClickListener {
	private StorageFragment fragment;

	StorageClickListener(final StorageFragment parentFragment) {
		this.fragment = parentFragment;
	}

	@Override
	public final void onClick(final View view) {
		StorageFragment.saveTask = new StorageSaveTask(fragment);
		StorageFragment.saveTask.execute(new String[] {});
	}
}
