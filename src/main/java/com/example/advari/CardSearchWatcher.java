/*
 * Reruns the card search whenever the filter field changes and puts the new adapter on the host's
 * list; only afterTextChanged does any work.
 */
package com.example.advari;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class CardSearchWatcher implements TextWatcher{
	private final EditText et_showfilter;
	private CardListFragment2 host;
	CardSearchWatcher(CardListFragment2 host, EditText et_showfilter){
		this.host = host;
		this.et_showfilter = et_showfilter;
	}

	@Override
	public final void afterTextChanged(Editable r) {
		// Reads the field's whole text rather than the Editable, and replaces the host's adapter
		// field so later code sees the current adapter.
		host.adapter = host.searchCards(et_showfilter.getText().toString());
		host.listView.setAdapter(host.adapter);
	}


	@Override
	public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
	}

	@Override
	public final void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	}
}
