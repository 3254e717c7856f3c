/*
 * Click handler that replaces the main content frame with a PictureFragment. The fragment is built
 * for the owning AzmoonLocationFragment's index + 1 and the shared static token, and each click
 * commits a new transaction.
 */
package com.example.advari;

import android.support.v4.app.FragmentManager;
import android.view.View;

final class SimpleNavClickListener implements View.OnClickListener {
	private AzmoonLocationFragment fragment;
	
	SimpleNavClickListener(AzmoonLocationFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onClick(View view) {
		FragmentManager manager = this.fragment.getActivity().getSupportFragmentManager();
		PictureFragment pictureFragment = new PictureFragment();
		manager
			.beginTransaction()
			.replace(R.id.content_frame, 
					pictureFragment.create(
							this.fragment.getActivity().
							getApplicationContext(), 
							this.fragment.index + 1, 
							AzmoonLocationFragment.token))
			.commit();
	}

}
