/*
 * Opens the exam-type search. It shows the cancel button and search field, focuses the field,
 * hides the search button and header, and sets the static searchMode to 1 so onCreateView reopens
 * the search after the view is rebuilt.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class SearchOpenListener5 implements View.OnClickListener{


	private final EditText searchField;
	private final ImageButton showButton;
	private final ImageButton hideButton;
	private final TextView topLine;
	
	/**
	 * The argument order matches the fragment's call: b2 is the cancel button that becomes
	 * visible, and b1 is the search button that gets hidden.
	 */
	SearchOpenListener5( ExamTypeFragment fragment,ImageButton b2,ImageButton b1,EditText edt1,TextView tv){
	    	
	        this.showButton = b2;
	        this.hideButton= b1;
	        this.searchField= edt1;
	        this.topLine= tv;
	    }
	
	@Override
	public void onClick(View arg0) {
		
		showButton.setVisibility(View.VISIBLE);	
		hideButton.setVisibility(View.GONE);
		searchField.setVisibility(View.VISIBLE);
		searchField.requestFocus();
		topLine.setVisibility(View.GONE);
		ExamTypeFragment.searchMode=1;
	}}
