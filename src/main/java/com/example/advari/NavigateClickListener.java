/*
 * Click handler that replaces the main content frame with a new fragment. The fragment is built
 * from the owning AzmoonLocationFragment's index and the shared static token. The global
 * MainActivity.listMode decides which fragment is shown, and each click commits a new transaction.
 */
package com.example.advari;

import android.support.v4.app.FragmentManager;
import android.view.View;

final class NavigateClickListener implements View.OnClickListener {
	private AzmoonLocationFragment fragment;
	
	NavigateClickListener(AzmoonLocationFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onClick(View view) {
		FragmentManager manager = this.fragment.getActivity().getSupportFragmentManager();
		this.fragment.getActivity();
		// Only "1", in any letter case, opens the exam list; any other value shows registration
		// details. Both branches pass index + 1, so a fragment at index 0 opens item 1.
		if (MainActivity.listMode.equalsIgnoreCase("1")) {
			ExamListFragment examFragment = new ExamListFragment();
			manager
				.beginTransaction()
				.replace(R.id.content_frame, 
					examFragment.newInstance(
							this.fragment.getActivity().
							getApplicationContext(), 
							this.fragment.index + 1, 
							AzmoonLocationFragment.token))
				.commit();
		} else {
			RegistrationDetailFragment registrationFragment = new RegistrationDetailFragment();
			manager
				.beginTransaction()
				.replace(R.id.content_frame, 
						registrationFragment.createWithToken(
								this.fragment.getActivity().getApplicationContext(), 
								this.fragment.index + 1, 
								AzmoonLocationFragment.token))
				.commit();
		}
	}

}
