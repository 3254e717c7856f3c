package com.example.advari;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the gallery to pick the photo; the result comes back to the fragment under its request
 * code.
 */
final class CameraClickListener implements View.OnClickListener {
	private final PictureFragment fragment;

	CameraClickListener(PictureFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		fragment.startActivityForResult(intent, PictureFragment.requestCode);
	}
}
