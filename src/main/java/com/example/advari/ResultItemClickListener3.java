/*
 * Turns a tapped search result into the current selection and shows its detail row. It hides the
 * soft keyboard, copies entry item of the fragment's parallel result arrays into one-element
 * selected* arrays and the single-valued selectedId, selectedGroupId and selectedFileUpload, then
 * installs a DetailAdapter over selectedIds in list_tabs. DetailAdapter and its icon listeners
 * later read these values through this object's screen field.
 */
package com.example.advari;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Toast;

final class ResultItemClickListener3 implements AdapterView.OnItemClickListener {
	
	SearchFragment6 screen;
	
	
	ResultItemClickListener3(SearchFragment6 fragment) {
		screen = fragment;
	}
	
	public final void onItemClick(AdapterView adView, View targetView, int item, long rowID){
		// getCurrentFocus returns null when no view has focus, and getWindowToken would then fail.
		if(screen.getHostActivity().getCurrentFocus()!=null){
			InputMethodManager imn=(InputMethodManager)screen.getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imn.hideSoftInputFromWindow(screen.getHostActivity().getCurrentFocus().getWindowToken(),0);
		}
		
		
		// Fresh one-element arrays each time, so the detail adapter always has exactly one row, at
		// index 0.
		screen.selectedIds=new String[1];
		screen. selectedNames=new String[1];
		screen.selectedCodes=new String[1];
		screen.selectedJams=new String[1];
		screen.selectedKhoosheNames=new String[1];
		screen.selectedGroupNames=new String[1];
		screen.selectedGroupIds=new String[1];
		screen.selectedPishniazs=new String[1];
		screen.selectedFileUploads=new String[1];
		screen.selectedIds[0]=screen.standardId[item];


		screen.selectedNames[0]=screen.names[item];
		screen.selectedCodes[0]=screen.standardIdcodes[item];
		screen.selectedJams[0]=screen.standardExams[item];
		screen.selectedKhoosheNames[0]=screen.khooshenames[item];
		screen.selectedGroupNames[0]=screen.groupNames[item];
		screen.selectedGroupIds[0]=screen.groupIdsComma[item];
		screen.selectedPishniazs[0]=screen.pishniaz[item];
		// selectedFileUpload comes from group_id and selectedGroupId from groupIdsComma;
		// DownloadTask2 and OpenPdfClickListener build the file path from these two.
		screen.selectedFileUploads[0]=screen.group_id[item];
		screen.selectedFileUpload=screen.group_id[item];
		screen.selectedId=screen.standardId[item];
		screen.selectedGroupId=screen.groupIdsComma[item];
		
		  String str=screen.dataAdapter.getItem(item).toString();
		  Toast.makeText(screen.getHostActivity(), str, Toast.LENGTH_SHORT).show();
		  
		  // flag_y set to 1 makes the next afterTextChanged in SearchTextWatcher13 skip its search
		  // and clear both flags.
		  if(screen.flag_x==1){
		   screen.flag_y=1;
		   screen.flag_x=0;
		  }else{
		   screen.flag_y=0;
		  }
		  DetailAdapter adapter=new DetailAdapter(this, screen.getHostActivity().getApplicationContext(), android.R.layout.simple_list_item_1, screen.selectedIds);
		  
		  screen.list_tabs.setAdapter(adapter);
		  
		  screen.list_tabs.setOnItemClickListener(new ImagePreviewClickListener(screen));
		
		System.out.println("onclick flag_x="+screen.flag_x);
		System.out.println("onclick flag_y="+screen.flag_y);
	}
}
