/*
 * Click handler for saving the choices on AzmoonLocationFragment. It puts a new RegisterTask3 in
 * the static sharedHelper, replacing the previous task even when nothing runs. If a profession row
 * is selected, it runs the task with that row's data, the token and the chosen city code;
 * otherwise it shows a toast asking for a choice.
 */
package com.example.advari;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

final class RegisterClickListener3 implements View.OnClickListener{

	private AzmoonLocationFragment f;

	RegisterClickListener3(AzmoonLocationFragment frag){
		this.f = frag;
	}
	
	public final void onClick(View view) {
		AzmoonLocationFragment.sharedHelper = new RegisterTask3(f);
		// selectedIndex is -1 when no row is chosen, as ProfessionItemClickListener sets it.
		if (f.selectedIndex >= 0) {
        	if (Build.VERSION.SDK_INT >= 11) {
        		// The seven strings must stay in this order (id, name, code, jam, khNames, token,
        		// city code), since RegisterTask3 reads them as params[0] to params[6].
        		// citySpinner needs a selection, because position -1 would fail the array index.
        		AzmoonLocationFragment.sharedHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] {
        				f.azmoonIds[f.selectedIndex],
        				f.azmoonNames[f.selectedIndex],
        				f.azmoonCodes[f.selectedIndex],
        				f.azmoonJam[f.selectedIndex],
        				f.azmoonKhNames[f.selectedIndex],
        				AzmoonLocationFragment.token,
        				f.cityCodes[f.citySpinner.getSelectedItemPosition()].toString()
  					});
        	}
        	else {
        		AzmoonLocationFragment.sharedHelper.execute(new String[] {
        				f.azmoonIds[f.selectedIndex],
        				f.azmoonNames[f.selectedIndex],
        				f.azmoonCodes[f.selectedIndex],
        				f.azmoonJam[f.selectedIndex],
        				f.azmoonKhNames[f.selectedIndex],
        				AzmoonLocationFragment.token,
        				f.cityCodes[f.citySpinner.getSelectedItemPosition()].toString()
        		});
        	}
        }
        else {
    		Toast.makeText(f.getActivity(),"ابتدا شهر محل آزمون و حرفه آزمونی را انتخاب نمایید",Toast.LENGTH_LONG).show();
        }
		System.out.println("onclick");
		
	}
}
