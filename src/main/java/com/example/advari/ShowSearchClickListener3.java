/*
 * Opens the stage search box. It shows the hide button and the text field, hides the show button
 * and the title, focuses the field, and sets ExamStageFragment.searchMode to 1 so a rebuilt view
 * reopens the search. The list is not reloaded until SearchTextWatcher7 sees an edit.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class ShowSearchClickListener3 implements View.OnClickListener {

    private final ImageButton showImage;
	private final ImageButton hideImage;
	private final EditText text;
	private final TextView txtTitle;
    
    ShowSearchClickListener3(ExamStageFragment fragment,ImageButton hideImage,ImageButton showImage,EditText text,TextView txtTitle) {
    	this.showImage = showImage;
		this.hideImage = hideImage;
		this.text = text;
		this.txtTitle = txtTitle;
		
    }
    
    public void onClick(final View v) {
    	hideImage.setVisibility(View.VISIBLE);
    	showImage.setVisibility(View.GONE);
    	text.setVisibility(View.VISIBLE);
    	text.requestFocus();
    	txtTitle.setVisibility(View.GONE);
    	ExamStageFragment.searchMode = 1;

       
    }
}
