/*
 * Click handler that replaces the activity's content_frame with
 * HistoryFragment.newInstance(activity, 0), sliding the new fragment in from the right and the old
 * one out to the left.
 */
package com.example.advari;

import android.view.View;

final class OpenFragmentClickListener implements View.OnClickListener {
	private RegistrationFragment2 registerFragment;

	OpenFragmentClickListener(RegistrationFragment2 parentFragment) {
		this.registerFragment=parentFragment;
	}

	@Override
	public final void onClick(View unused) {
		HistoryFragment historyFragmentInstance2=new HistoryFragment();
		// The activity is reached through the registration fragment at click time, so that
		// fragment must still be attached or getActivity returns null.
		android.support.v4.app.FragmentTransaction transaction = registerFragment.getActivity().getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
		// Nothing is added to the back stack, so pressing back does
		// not return to this screen.
		transaction.replace(R.id.content_frame, historyFragmentInstance2.newInstance(registerFragment.getActivity(),
				0)).commit();
		System.out.println("onclick");
		
	}
}
