/*
 * Closes the stage search bar. It resets the static searchMode to 0 so a recreated view starts
 * closed, swaps the close button, field and title back, and reloads the full stage list.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class SearchCloseListener3 implements View.OnClickListener
{
	private ExamStageFragment2 fragment;
	private final ImageButton imgBtnCloseSearch;
	private final ImageButton imgBtnOpenSearch;
	private final EditText editText;
	private final TextView txtTitle;

	SearchCloseListener3(ExamStageFragment2 fragment, ImageButton imgBtnCloseSearch, ImageButton imgBtnOpenSearch, final EditText editText, TextView txtTitle)
	{
		this.fragment=fragment;
		this.imgBtnCloseSearch=imgBtnCloseSearch;
		this.imgBtnOpenSearch=imgBtnOpenSearch;
		this.editText=editText;
		this.txtTitle=txtTitle;
	}
	
	@Override
	public final void onClick(View v)
	{
		ExamStageFragment2.searchMode=0;
    	imgBtnCloseSearch.setVisibility(View.GONE);
    	imgBtnOpenSearch.setVisibility(View.VISIBLE);
    	editText.setVisibility(View.GONE);
		txtTitle.setVisibility(View.VISIBLE);
		
		// An empty filter with flag 1 restores every stage of the exam type without the prompt
		// message; the field's text is left in place.
		fragment.loadStages("", 1);
	}

}
