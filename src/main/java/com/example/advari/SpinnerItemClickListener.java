/*
 * Handles a tap on one row of a custom spinner list: it reads the row's position text, sets the
 * matching fragment spinner to that index, and starts a background load for the chosen name. The
 * tag given at construction picks which spinner, name array and task are used. Afterwards it sends
 * a back key press to the root view.
 */
package com.example.advari;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

final class SpinnerItemClickListener implements View.OnClickListener{
	
	private AzmoonLocationFragment f;
	private String tag;
	private View v;

	/**
	 * The view group is kept only so its root view can receive the back key events.
	 */
	public SpinnerItemClickListener(AzmoonLocationFragment fragment, ViewGroup viewGroup, String tag){
		this.f = fragment;
		this.v = viewGroup;
		this.tag = tag;
	}
	
	/**
	 * The position comes from spinnerTextView's text, so text "3" selects index 3 and sends
	 * names[3]; text that is not an integer makes parseInt throw.
	 */
	public final void onClick(View view){
		TextView txtTitle    = (TextView) view.findViewById(R.id.item_title);	
		TextView txtPosition = (TextView) view.findViewById(R.id.spinnerTextView);
		
		View rootView = this.v.getRootView();
  
		if (this.tag.equalsIgnoreCase("st_nationality")){
		         Spinner spinner = (Spinner) null;
		         if (spinner != null)
		             spinner.setSelection(Integer.parseInt(txtPosition.getText().toString()));
		}          
		else if (this.tag.equalsIgnoreCase("spinner_ostan")){

			this.f.ostanSpinner.setSelection(Integer.parseInt(txtPosition.getText().toString()));
			// Task arguments are a level string, the chosen name and the position text.
			new SpinnerLoadTask(this.f).execute(new String[] { 
					"1", 
					this.f.ostanNames[Integer.parseInt(txtPosition.getText().toString())],
					txtPosition.getText().toString(),
				});
			}

		else if (this.tag.equalsIgnoreCase("productname_spinner2")){

			this.f.shahrestanSpinner.setSelection(Integer.parseInt(txtPosition.getText().toString()));
			new SpinnerLoadTask(this.f).execute(new String[] { 
					"2", 
					this.f.shahrestanNames[Integer.parseInt(txtPosition.getText().toString())],
					txtPosition.getText().toString(),
				});				
		}

		else if (this.tag.equalsIgnoreCase("shahrestan_spinner_tmp")){
				  this.f.districtSpinner.setSelection(Integer.parseInt(txtPosition.getText().toString()));
				  new SpinnerLoadTask(this.f).execute(new String[] { 
						  					"2", 
						  					this.f.shahrestanNames[Integer.parseInt(txtPosition.getText().toString())],
						  					txtPosition.getText().toString(),
						  				});
		}
		else if (this.tag.equalsIgnoreCase("standard")){
			this.f.citySpinner.setSelection(Integer.parseInt(txtPosition.getText().toString()));
			StandardLoadTask standardTask = new StandardLoadTask(this.f);
			// Adds the fragment's static token and the activity's user code to the level, name and
			// position arguments.
			standardTask.execute(new String[] { 
					"2", 
					this.f.cityNames[Integer.parseInt(txtPosition.getText().toString())],
					txtPosition.getText().toString(),
					AzmoonLocationFragment.token,
					MainActivity.userCode,
				});

			}
    
		// simulate a back key press on the root view
		rootView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The down event followed by the up event makes one full back press.
		rootView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
