/*
 * Opens the card search bar: shows the hide button and the filter field, hides the show button and
 * the header, and sets the shared searchOpen flag so a recreated list view starts with the bar
 * open.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class ShowSearchClickListener4 implements View.OnClickListener{
	private final ImageButton ib_hide_searchbar;
	private final ImageButton ib_show_searchbar;
	private final EditText et_showfilter;
	private final TextView tv;

	ShowSearchClickListener4(CardListFragment2 host, ImageButton ib_hide_searchbar,
			ImageButton ib_show_searchbar, EditText et_showfilter, TextView tv) {
		this.ib_hide_searchbar = ib_hide_searchbar;
		this.ib_show_searchbar = ib_show_searchbar;
		this.et_showfilter = et_showfilter;
		this.tv = tv;
	}

	@Override
	public final void onClick(View v) {
		ib_hide_searchbar.setVisibility(View.VISIBLE);
		ib_show_searchbar.setVisibility(View.GONE);							
		et_showfilter.setVisibility(View.VISIBLE);
			// Focus moves to the filter field so the user can type the filter at once.
			et_showfilter.requestFocus();

		tv.setVisibility(View.GONE);
		CardListFragment2.searchOpen = 1;
	}
}
