/*
 * On a card image tap, gives the activity a new CallbackTask for this host, then opens card search
 * in register mode with -1.
 */
package com.example.advari;

import android.view.View;

final class RegisterSearchClickListener implements View.OnClickListener{
	@SuppressWarnings("unused")
	private ResultFragment host;
	RegisterSearchClickListener(ResultFragment host){
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
        ((MainActivity) this.host.getActivity()).registerTask= new CallbackTask(this.host);
        ((MainActivity) this.host.getActivity()).openCardSearch(host.rootView,"register","-1");
	}
}
