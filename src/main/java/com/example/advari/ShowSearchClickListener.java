/*
 * Opens AzmoonTypeFragment's search bar. It shows the close button and the search field, hides the
 * show button and the title, and focuses the field. It sets the static searchMode to 1 so that
 * onCreateView brings this layout back.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class ShowSearchClickListener implements View.OnClickListener
{
	private ImageButton btnHide;
	private ImageButton btnClose;
	private EditText edtSearch;
	private TextView txtTitle;

	/**
	 * The fragment argument is not stored; only the four views are kept.
	 */
	ShowSearchClickListener(AzmoonTypeFragment azmoonTypeFragment, ImageButton btnCloseSearch, ImageButton btnShowSearch, EditText edtSearchText, TextView txtTitle) {
		btnHide = btnShowSearch;
		btnClose = btnCloseSearch;
		edtSearch = edtSearchText;
		this.txtTitle = txtTitle;
		
	}

	@Override
	public final void onClick(View v) 
	{
		btnClose.setVisibility(View.VISIBLE);
		btnHide.setVisibility(View.GONE);
		edtSearch.setVisibility(View.VISIBLE);
		edtSearch.requestFocus();
		txtTitle.setVisibility(View.GONE);
		
		AzmoonTypeFragment.searchMode = 1;
	}
}
