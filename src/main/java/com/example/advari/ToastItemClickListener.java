/*
 * Shows the clicked item's text from dataAdapter as a short toast and, when flag_x is 1, moves it
 * to flag_y so SearchTextWatcher13 skips its next search; otherwise flag_y is left unchanged.
 */
package com.example.advari;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

final class ToastItemClickListener implements AdapterView.OnItemClickListener {
	
	private SearchFragment6 screen;
	
	ToastItemClickListener(SearchFragment6 fragment) {
		screen = fragment;
	}
	
	public final void onItemClick(AdapterView adView, View targetView, int item, long rowID){
		String str=screen.dataAdapter.getItem(item).toString();
		  Toast.makeText(screen.getHostActivity(), str, Toast.LENGTH_SHORT).show();
		  
		  if(screen.flag_x==1){
		   screen.flag_y=1;
		   screen.flag_x=0;
		  }
		System.out.println("onclick flag_x="+screen.flag_x);
		System.out.println("onclick flag_y="+screen.flag_y);
	}
}
