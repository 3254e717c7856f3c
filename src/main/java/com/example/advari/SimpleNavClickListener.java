package com.example.advari;

import android.support.v4.a.A;
import android.view.View;

/**
 * Always opens the picture fragment for the same one-based position and token.
 */
final class SimpleNavClickListener implements View.OnClickListener {
	private AzmoonLocationFragment fragment;
	
	SimpleNavClickListener(AzmoonLocationFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onClick(View view) {
		A manager = this.fragment.b().d();
		PictureFragment pictureFragment = new PictureFragment();
		manager
			.a()
			.a(R.id.content_frame, 
					pictureFragment.create(
							this.fragment.b().
							getApplicationContext(), 
							this.fragment.index + 1, 
							AzmoonLocationFragment.token))
			.b();
	}

}
