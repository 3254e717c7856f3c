package com.example.advari;

import android.support.v4.a.A;
import android.view.View;

/**
 * Opens the exam list when MainActivity.listMode is "1", otherwise the registration detail,
 * passing a one-based position.
 */
final class NavigateClickListener implements View.OnClickListener {
	private AzmoonLocationFragment fragment;
	
	NavigateClickListener(AzmoonLocationFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void onClick(View view) {
		A manager = this.fragment.b().d();
		this.fragment.b();
		if (MainActivity.listMode.equalsIgnoreCase("1")) {
			ExamListFragment examFragment = new ExamListFragment();
			manager
				.a()
				.a(R.id.content_frame, 
					examFragment.newInstance(
							this.fragment.b().
							getApplicationContext(), 
							this.fragment.index + 1, 
							AzmoonLocationFragment.token))
				.b();
		} else {
			RegistrationDetailFragment registrationFragment = new RegistrationDetailFragment();
			manager
				.a()
				.a(R.id.content_frame, 
						registrationFragment.createWithToken(
								this.fragment.b().getApplicationContext(), 
								this.fragment.index + 1, 
								AzmoonLocationFragment.token))
				.b();
		}
	}

}
