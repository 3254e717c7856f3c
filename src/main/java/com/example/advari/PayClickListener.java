/*
 * On a tap, the listener gives the host MainActivity a FillFieldsTask bound to this fragment and
 * asks it for "pay" input.
 */
package com.example.advari;

import android.view.View;

final class PayClickListener implements View.OnClickListener {
	private CardOrderFragment fragment;

	PayClickListener(final CardOrderFragment t) {
		fragment = t;
	}

	@Override
	public final void onClick(final View view) {
		((MainActivity) fragment.getActivity()).payTask = new FillFieldsTask(fragment);
		((MainActivity) fragment.getActivity()).requestInput(fragment.rootView, "pay", "-1");

	}

}
