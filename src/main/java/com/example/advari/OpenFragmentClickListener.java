package com.example.advari;

import android.view.View;

/**
 * Replaces the container with the history list, sliding in from the right.
 */
final class OpenFragmentClickListener implements View.OnClickListener {
	private RegistrationFragment2 registerFragment;

	OpenFragmentClickListener(RegistrationFragment2 parentFragment) {
		this.registerFragment=parentFragment;
	}

	@Override
	public final void onClick(View unused) {
		HistoryFragment historyFragmentInstance2=new HistoryFragment();
		android.support.v4.a.K transaction = registerFragment.b().d().a();
		transaction.a(R.anim.slide_in_right, R.anim.slide_out_left);
		// b() commits the transaction. Nothing is added to the back stack, so pressing back does
		// not return to this screen.
		transaction.a(R.id.content_frame, historyFragmentInstance2.newInstance(registerFragment.b(),
				0)).b();
		System.out.println("onclick");
		
	}
}
