/*
 * Closes the exam-type search. It clears the static searchMode so a rebuilt view starts closed,
 * hides the close button and search field, shows the open button and header again, and reloads the
 * full list with an empty filter.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class SearchCloseListener4  implements View.OnClickListener{


	private ExamTypeFragment fragment;
	private final ImageButton closeButton;
	private final ImageButton openButton;
	private final EditText searchField;
	private final TextView topLine;
	
	
	SearchCloseListener4(ExamTypeFragment target,ImageButton button1,ImageButton button2,EditText text,TextView tv){
		fragment = target;
	        this.closeButton = button1;
	        this.openButton= button2;
	        this.searchField= text;
	        this.topLine= tv;
	    }
	
	@Override
	public void onClick(View arg0) {
		
		ExamTypeFragment.searchMode = 0;
		
		closeButton.setVisibility(View.GONE);
		openButton.setVisibility(View.VISIBLE);	
		searchField.setVisibility(View.GONE);
		topLine.setVisibility(View.VISIBLE);
		
		// Mode 1 keeps loadTypes from showing the update prompt when the table is empty.
		fragment.loadTypes("",1);
		
	}}
