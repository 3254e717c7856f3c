/*
 * Click handler that closes SearchFragment3's search bar. It resets the static editMode, swaps the
 * close button for the show button, hides the search field and shows the title. It then runs
 * host.search with an empty query and 1 as the second argument.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class ResetSearchClickListener implements View.OnClickListener
{
	private ImageButton btnHide;
	private ImageButton btnClose;
	private EditText edtSearch;
	private TextView txtTitle;
	private SearchFragment3 host;

	ResetSearchClickListener(SearchFragment3 host, ImageButton btnCloseSearch, ImageButton btnShowSearch, EditText edtSearchText, TextView txtTitle) {
		this.host = host;
		btnHide = btnShowSearch;
		btnClose = btnCloseSearch;
		edtSearch = edtSearchText;
		this.txtTitle = txtTitle;

	}

	@Override
	public final void onClick(View v) {
		// Hide the search box and show the unfiltered list again

		SearchFragment3.editMode = 0;				
		btnClose.setVisibility(View.GONE);			
		btnHide.setVisibility(View.VISIBLE);
		edtSearch.setVisibility(View.GONE);
		txtTitle.setVisibility(View.VISIBLE);
		
		host.search("", 1);
	}
}
