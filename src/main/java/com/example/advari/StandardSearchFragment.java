/*
 * Shows the downloaded standards from the local database as a searchable list. onCreateView sets
 * up the header, search input and open and close buttons, and fills the list once with an empty
 * search. search queries the database, copies each row into parallel field arrays and installs a
 * new ResultAdapter3 over them. The adapter, the click listeners and DownloadTask3 read and write
 * this fragment's package fields and statics directly, so those fields are state shared between
 * them.
 */
package com.example.advari;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

public final class StandardSearchFragment extends android.support.v4.app.Fragment{

	private View rootView;
	private ListView resultList;
	/**
	 * Static, so each view creation replaces it for every instance.
	 */
	private static AzmoonDatabase database;
	ProgressDialog progressDialog;
	int loadState = 0;
	int selectedIndex;
	/**
	 * Set to 0 at the start of a download and to 1 by DownloadTask3 or OpenPdfClickListener2 on
	 * failure; DownloadTask3.onPostExecute reads it.
	 */
	int errorFlag = 0;
	/**
	 * These three statics are written by DownloadTask3 on each download and read back in its
	 * onPostExecute.
	 */
	static Boolean connectionResult=false;
	static boolean isConnected = false;
	static ConnectionChecker cc;
	View listParent = null;

	public static android.support.v4.app.Fragment newInstance() {
		return new StandardSearchFragment();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		setHasOptionsMenu(true);
		
		new DatabaseHelper(getActivity());
		database = new AzmoonDatabase(getActivity());

		rootView = inflater.inflate(
				R.layout.standard_search_fragment_layout, container, false);
		resultList = (ListView) rootView.findViewById(R.id.list);

		Typeface font1 = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/font1.ttf");

		TextView search_label = (TextView) rootView.findViewById(R.id.header);
		search_label.setTypeface(font1, Typeface.BOLD);
		search_label.setTextSize(20);
		search_label.setPadding(5, 5, 5, 5);

		EditText search_input = (EditText) rootView.findViewById(R.id.editText1);
		search_input.addTextChangedListener(new SearchTextWatcher14(this,search_input));

		search("");

		final ImageButton search_open = (ImageButton) rootView.findViewById(R.id.magnify_open);
		final ImageButton search_close = (ImageButton) rootView.findViewById(R.id.magnify_close);

		// searchMode is static, so a view rebuilt while search was open comes back showing the
		// input.
		if(searchMode==1){
			search_close.setVisibility(View.VISIBLE);
			search_open.setVisibility(View.GONE);
			search_input.setVisibility(View.VISIBLE);
			search_label.setVisibility(View.GONE);
		}


		search_open.setOnClickListener(new SearchOpenListener7(this,search_close,search_open,search_input,search_label));

		search_close.setOnClickListener(new SearchCloseListener6(this,search_close,search_open,search_input,search_label));

		EditText search_labels[] = {search_input};

		for(EditText edt: search_labels){
			edt.setTypeface(font1);
			edt.setTextSize(22);
		}

		return rootView;
	}

	String ids[], names[], codes[], hours[], prerequisites[], subjects[], groupIds[];
	/**
	 * 1 while the search input is open and 0 otherwise, set by the open and close listeners.
	 */
	static int searchMode = 0;
	String fileNames[];
	String selectedFileName;
	String selectedId;
	String selectedGroupId;



	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
	}



	/**
	 * The database is opened and closed within each call, and the adapter reads only the copied
	 * arrays afterwards.
	 */
	public void search(final String param) {

		database.open();
		
		Cursor cursor;

		// quotes are doubled so the search text stays inside the SQL string literals
		String escaped = param == null ? null : param.replace("'", "''");

		// Matches rows with downloaded=1 where any of six columns contains the text. An empty
		// param gives '%%', which matches any non-null value, so all downloaded rows are listed; a
		// null param is joined in as the word null. With quotes doubled, it's becomes '%it''s%'.
		cursor = database.queryColumnsWhereClause("standard","downloaded=1 and (name like '%" + escaped + "%' or code like '%"+escaped+"%' or pishniaz like '%"+escaped+"%' or jam like '%"+escaped+"%' or khooshe_name like '%"+escaped+"%' or group_autoinc_id like '%"+escaped+"%')",
				"","distinct id,name,code,jam,pishniaz,khooshe_name,file_upload,group_autoinc_id");

		System.out.println("db.select_global_order(");

		if (cursor != null) {
			int cnt = cursor.getCount();

			// Every array is sized to the cursor count and each value is stored at the cursor's
			// position, so index i means the same row in all of them.
			ids = new String[cursor.getCount()];
			names = new String[cursor.getCount()];
			codes = new String[cursor.getCount()];
			hours = new String[cursor.getCount()];
			subjects = new String[cursor.getCount()];
			prerequisites = new String[cursor.getCount()];
			groupIds = new String[cursor.getCount()];
			fileNames = new String[cursor.getCount()];

			System.out.println("show_list========" + cursor.getCount());

			if (cursor.moveToFirst()) {
				
				if(cnt>0){
					do {
						// A row that throws is skipped silently, leaving null in the arrays it had
						// not yet reached.
						try{
						    ids[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex("id"));
							names[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex("name"));
							codes[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex("code"));
							hours[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex("jam"));
							subjects[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex("khooshe_name"));
							prerequisites[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex("pishniaz"));
							groupIds[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex("group_autoinc_id"));
							fileNames[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex("file_upload"));
							
						}catch(Exception e){
							
						}
						
					} while (cursor.moveToNext());
				}
				
				

			}

			getActivity().stopManagingCursor(cursor);
			cursor.close();
		}
		database.close();

		// A new adapter replaces the old one on each search, so the list always shows the latest
		// arrays.
		ResultAdapter3 adp = new ResultAdapter3(this,getActivity(),android.R.layout.simple_list_item_1, ids);

		resultList.setAdapter(adp);
		
		resultList.setOnTouchListener(new TouchInterceptListener(this));


		resultList.setOnItemClickListener(new ListItemClickListener2(this));

	}



}
