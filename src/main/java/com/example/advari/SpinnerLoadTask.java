/*
 * Fills location spinners of AzmoonLocationFragment in the background behind a non-cancelable wait
 * dialog. params[0] picks the mode: "1" runs loadShahrestans and "2" runs loadCities, each with
 * params[1]. params[2] is the position to select and must parse as an int. onPostExecute then
 * attaches the fragment's currentAdapter according to spn.
 */
package com.example.advari;

import android.os.AsyncTask;

final class SpinnerLoadTask extends AsyncTask<Object,Object,Object>{
	
	private AzmoonLocationFragment f;
 
	private String result;
 
	/**
	 * spn is 0 for mode "1" and 1 for mode "2"; any other params[0] loads nothing and leaves spn
	 * at 0.
	 */
	private int spn = 0;
 
	SpinnerLoadTask(
			AzmoonLocationFragment frag)
	{
		this.f = frag;
	}
 
	protected final Object doInBackground(Object... args) {
		String[] params = (String[])args;
		System.out.println("params[0]"+params[0]);
		System.out.println("params[1]"+params[1]);
		if(params[0].equalsIgnoreCase("1"))
		{
			this.f.loadShahrestans(params[1]);
			this.f.selectedOption = Integer.parseInt(params[2]);
			spn = 0;
		}
		else if(params[0].equalsIgnoreCase("2"))		
		{
			this.f.loadCities(params[1]);
			this.f.selectedOption = Integer.parseInt(params[2]);
			spn = 1;
		}
		result = "ok";
		return result;
	}

	public final void onPostExecute(Object value) {
		// Example: for {"2", x, "4"}, loadCities(x) runs, spn is 1, citySpinner gets
		// currentAdapter and districtSpinner selects position 4.
		if (this.spn==0){
			System.out.println("position_ostan" + this.f.selectedOption);
			this.f.ostanSpinner.setSelection(this.f.selectedOption);
			this.f.districtSpinner.setAdapter(this.f.currentAdapter);
			// Focus is requested again after enabling focusable-in-touch-mode, because in touch
			// mode requestFocus fails on a view that is not focusable there.
			this.f.ostanSpinner.requestFocus();
			this.f.ostanSpinner.setFocusableInTouchMode(true);
			this.f.ostanSpinner.requestFocus();
		}

		else{
			this.f.citySpinner.setAdapter(this.f.currentAdapter);
			this.f.districtSpinner.setSelection(this.f.selectedOption);
		}

		this.f.loadingDialog.dismiss();
	}
 
	protected final void onPreExecute() {
		try {
			this.f.loadingDialog = new SpinnerLoadingDialog(this,this.f.getActivity());
			this.f.loadingDialog.setMessage(ArabicShaper.shape("لطفا صبر نمایید ..."));
			this.f.loadingDialog.setCancelable(false);
			this.f.loadingDialog.setIndeterminate(true);
			this.f.loadingDialog.show();
			return;
		}

		catch (Exception e) {}
	}
 
	protected final void onProgressUpdate(Object[] values){}

}
