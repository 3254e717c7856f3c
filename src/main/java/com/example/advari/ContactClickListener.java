/*
 * On click, stores a new ParamTask on MainActivity and asks it to show the contact section using
 * the search fragment's root view.
 */
package com.example.advari;

import android.view.View;

final class ContactClickListener implements View.OnClickListener {
	ContactClickListener(
			SearchFragment2 searchFragment) {
		this.f = searchFragment;
	}

	private SearchFragment2 f;

	@Override
	public final void onClick(View v) {
		((MainActivity) f.getActivity()).contactTask=(new ParamTask(this.f));
	    ((MainActivity) f.getActivity()).showSection(f.view, "contact");
	}

}
