package com.example.advari;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher13 implements TextWatcher {
	
	private SearchFragment6 screen;
	
	SearchTextWatcher13(SearchFragment6 fragment) {
		screen = fragment;
		
	}
	
	public final void afterTextChanged(Editable editable){

		// A search task starts only when the query is longer than 3 characters and neither flag is
		// set; "abcd" (4 characters) qualifies, "abc" does not.
		if(screen.searchBox.getText().toString().length()>3 && screen.flagY==0 && screen.flagX==0){
			SearchTask st=new SearchTask(screen);
			st.execute(new String[] {screen.searchBox.getText().toString()});
		}else{
			// Any skipped change clears both flags, so only the one edit right after a flagged
			// selection is ignored.
			screen.flagX=0;
			screen. flagY=0;
		}
	}
	
	public final void beforeTextChanged(CharSequence s, int start, int count, int after){
		
	}
	
	/**
	 * Only logs the flag values; the search decision is made in afterTextChanged.
	 */
	public final void onTextChanged(CharSequence s, int start, int before, int count){
		
			
			System.out.println("onTextChanged flag_x="+screen.flagX);
			System.out.println("onTextChanged flag_y="+screen.flagY);	
	}

}
