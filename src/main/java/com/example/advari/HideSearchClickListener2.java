/*
 * Closes the stage search. It resets ExamStageFragment.searchMode to 0, shows the show button and
 * the title, hides the hide button and the text box, and reloads every stage.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class HideSearchClickListener2 implements View.OnClickListener {

	private ExamStageFragment fragment;
	private final ImageButton showImage;
	private final ImageButton hideImage;
	private final EditText text;
	private final TextView txtTitle;
    
    HideSearchClickListener2(ExamStageFragment fragment,ImageButton hideImage,ImageButton showImage,EditText text,TextView txtTitle) {
    	this.fragment = fragment;
    	
    	this.showImage = showImage;
		this.hideImage = hideImage;
		this.text = text;
		this.txtTitle = txtTitle;
		
    }
    
    public void onClick(final View v) {
    	ExamStageFragment.searchMode = 0;
    	
    	hideImage.setVisibility(View.GONE);
    	showImage.setVisibility(View.VISIBLE);
    	text.setVisibility(View.GONE);
    	txtTitle.setVisibility(View.VISIBLE);
    	
    	// repeats 1 keeps the no-stage dialog from appearing if the reloaded list is empty; the
    	// empty filter matches all rows.
    	fragment.loadList("",1);
    	
    	
    }
}
