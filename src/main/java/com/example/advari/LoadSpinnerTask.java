/*
 * Refills a location spinner in the background while a non-cancelable, indeterminate wait dialog
 * is shown. params are {mode, key, position}. Mode "1" loads via loadShahrestansByOstan and mode
 * "2" via loadShahrs, each storing the position on the fragment. onPostExecute then attaches
 * owner.currentAdapter to shahrestanSpinner or shahrSpinner, restores a selection and dismisses
 * the dialog.
 */
package com.example.advari;

import android.os.AsyncTask;
import android.widget.Spinner;

final class LoadSpinnerTask extends AsyncTask {
	
	private AzmoonFragment owner;
	/**
	 * 0 after mode "1" and 1 after mode "2". Any other first parameter leaves it at 0, so
	 * onPostExecute takes the first branch.
	 */
	private int mode=0;
	private String result;

	private LoadSpinnerTask(AzmoonFragment Owner_) {
		super();
		owner=Owner_;
	}

	/**
	 * The flag is ignored; this constructor exists because the one-argument constructor is
	 * private.
	 */
	LoadSpinnerTask(AzmoonFragment Owner_, byte flag) {
		this(Owner_);
	}

	@Override
	protected Object doInBackground(Object... params) {
		
		String[] params2=(String[]) params;
		System.out.println("params[0]"+params2[0]);
		System.out.println("params[1]"+params2[1]);
		 if(params2[0].equalsIgnoreCase("1"))
		 {
			 Spinner spinner=owner.shahrestanSpinner;
			 owner.loadShahrestansByOstan(params2[1]); 
			 owner.position=Integer.parseInt(params2[2]);
			 mode=0;
		 }
		 else if(params2[0].equalsIgnoreCase("2"))
		 {
			 Spinner spinner=owner.shahrSpinner;
			 owner.loadShahrs(params2[1]);
			 owner.position=Integer.parseInt(params2[2]);
			 mode=1;

		 }


		this.result="ok";
		return result;
	}
	
	@Override
	public void onPostExecute(Object result) {
		
		if(mode==0)
		{

			System.out.println("position_ostan"+owner.position);
				// The selection is restored on the spinner other than the one refilled:
				// ostanSpinner in mode 0, shahrestanSpinner in mode 1.
				owner.ostanSpinner.setSelection(owner.position);
				owner.shahrestanSpinner.setAdapter(owner.currentAdapter);
				owner.ostanSpinner.requestFocus();
				owner.ostanSpinner.setFocusableInTouchMode(true);
				 owner.ostanSpinner.requestFocus();
		
	   
	        }
		else
		{
			owner.shahrSpinner.setAdapter(owner.currentAdapter);
			owner.shahrestanSpinner.setSelection(owner.position);
		}
		owner.waitDialog.dismiss();
        
		
    }
    
	@Override
	protected void onPreExecute()
	{
		
    	try
    	{
    		owner.waitDialog=new OstanLoadingDialog(this,owner.getHostActivity());
    		owner.waitDialog.setMessage(ArabicShaper.shape("لطفا صبر نمایید ..."));
            
            
    		owner.waitDialog.setCancelable(false);
    		owner.waitDialog.setIndeterminate(true);
            
            owner.waitDialog.show();
            
    		
    	}
        catch(Exception e)
        {
        }
    	
    }
	@Override
    protected void onProgressUpdate(Object... values) {

    }

}
