/*
 * Starts a SearchTask with the field's text after each edit once the text is longer than three
 * characters, unless a click listener has raised flag_x or flag_y.
 */
package com.example.advari;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher13 implements TextWatcher {
	
	private SearchFragment6 screen;
	
	SearchTextWatcher13(SearchFragment6 fragment) {
		screen = fragment;
		
	}
	
	public final void afterTextChanged(Editable editable){

		// For example "abcd" with both flags at 0 starts a search, while "abc" or any raised flag
		// skips it and clears both flags, so the next edit can search again.
		if(screen.editText_uni.getText().toString().length()>3 && screen.flag_y==0 && screen.flag_x==0){
			SearchTask st=new SearchTask(screen);
			st.execute(new String[] {screen.editText_uni.getText().toString()});
		}else{
			screen.flag_x=0;
			screen.flag_y=0;
		}
	}
	
	public final void beforeTextChanged(CharSequence s, int start, int count, int after){
		
	}
	
	public final void onTextChanged(CharSequence s, int start, int before, int count){
		
			
			System.out.println("onTextChanged flag_x="+screen.flag_x);
			System.out.println("onTextChanged flag_y="+screen.flag_y);	
	}

}
