/*
 * Opens the stage search bar: it shows the close button and the search field, hides the open
 * button and the title, and focuses the field. It does not reload stages, because filtering starts
 * only when SearchTextWatcher10 sees the text change.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class SearchOpenListener4 implements View.OnClickListener
{
	private final ImageButton imgBtnCloseSearch;
	private final EditText editText;
	private final ImageButton imgBtnOpenSearch;
	private final TextView txtTitle;
	
	SearchOpenListener4(ExamStageFragment2 fragment, ImageButton imgBtnCloseSearch, ImageButton imgBtnOpenSearch, final EditText editText, TextView txtTitle)
	{
		this.imgBtnCloseSearch=imgBtnCloseSearch;
		this.imgBtnOpenSearch=imgBtnOpenSearch;
		this.editText=editText;
		this.txtTitle=txtTitle;
	}

	@Override
	public final void onClick(View v)
	{
		imgBtnCloseSearch.setVisibility(View.VISIBLE);
    	imgBtnOpenSearch.setVisibility(View.GONE);
    	editText.setVisibility(View.VISIBLE);
    	editText.requestFocus();
		txtTitle.setVisibility(View.GONE);

		// Static mode 1 makes onCreateView reopen the bar if the view is rebuilt.
		ExamStageFragment2.searchMode=1;
	}

}
