/*
 * Closes the card search bar: it clears the shared searchOpen flag, swaps the show and hide
 * buttons back, hides the filter field, shows the header again and reloads the unfiltered list.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class HideSearchClickListener3 implements View.OnClickListener{
	private final ImageButton ib_hide_searchbar;
	private final ImageButton ib_show_searchbar;
	private final EditText et_showfilter;
	private final TextView tv;
	@SuppressWarnings("unused")
	private CardListFragment2 host;

	HideSearchClickListener3 (CardListFragment2 host, ImageButton ib_hide_searchbar, ImageButton ib_show_searchbar, EditText et_showfilter, TextView tv) {
		this.host = host;
		this.ib_hide_searchbar = ib_hide_searchbar;
		this.ib_show_searchbar = ib_show_searchbar;
		this.et_showfilter = et_showfilter;
		this.tv = tv;
	}

	@Override
	public final void onClick(View arg0) {
		// Reset first, so a view recreated later starts with the search bar closed.
		CardListFragment2.searchOpen = 0;
		
		ib_hide_searchbar.setVisibility(View.GONE);
		ib_show_searchbar.setVisibility(View.VISIBLE);
		et_showfilter.setVisibility(View.GONE);
		tv.setVisibility(View.VISIBLE);
		// Searching with an empty phrase restores the full list, even though the text in the
		// hidden field is left as it was.
		host.adapter = host.searchCards("");
		host.listView.setAdapter(host.adapter);
	}
	
}
