/*
 * Shows the registration records stored in the local database as a searchable list. onCreateView
 * builds the screen, attaches search open/close listeners and a text watcher to the search box,
 * and runs an initial empty search. searchStudents queries joined registration tables, fills
 * parallel arrays by cursor row, and sets either a result adapter or a one-row placeholder.
 * searchMode and dbHelper are static, so they are shared by every instance.
 */
package com.example.advari;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

public final class HistoryFragment extends android.support.v4.app.Fragment {
	/**
	 * This null value is used as the Bundle key in newInstance.
	 */
	private static final String fragmentTag = null;
	/**
	 * These parallel arrays are indexed by cursor row, so index i of each array describes the same
	 * record.
	 */
	String[]tokens;
	private String[]fathers;
	String[]firstNames;
	String[]lastNames;
	String[]stages;
	String[]herfes;
	String[]nationalIds;
	private ListView listView;
	private ArrayAdapter listAdapter;
	private static ConnectionChecker connectionChecker;
	private static Boolean connectedFlag = false;
	private static boolean isConnected = false;
	int position = 0;
	/**
	 * A value of 1 makes onCreateView reopen the search box, so the open state survives the view
	 * being recreated.
	 */
	static int searchMode = 0;
	private View rootView;
	private static AzmoonDatabase dbHelper;
	@Override
	public final  View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.setHasOptionsMenu(true);
		getActivity();
		MainActivity.currentPage = "History";
		Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(),  "fonts/font1.ttf"); // font1.ttf
        View rootView = inflater.inflate(R.layout.listlayout, container, false);
        this.rootView = rootView;
        listView = (ListView) rootView.findViewById(R.id.listView);    
        TextView title = (TextView) rootView.findViewById(R.id.txtTitle);
        title.setTypeface(typeFace,1);
        title.setTextSize(20);
        title.setPadding(5, 5, 5, 5); 
        
        EditText editSearch = (EditText)rootView.findViewById(R.id.search_editTxt);
        editSearch.addTextChangedListener(new QueryTextWatcher(this, editSearch));
        // An empty query matches every joined row through '%%'. Mode 0 shows the explanatory
        // message if nothing is found.
        searchStudents("", 0);
        
        ImageButton search_open_img = (ImageButton)rootView.findViewById(R.id.search_open_imgbtn);
        ImageButton search_close_img = (ImageButton)rootView.findViewById(R.id.search_close_imgbtn);
        if (searchMode == 1)
        {
        	search_close_img.setVisibility(View.VISIBLE);
			search_open_img.setVisibility(View.GONE);
			
			editSearch.setVisibility(View.VISIBLE);
			title.setVisibility(View.GONE);
        }
        
        search_open_img.setOnClickListener(new SearchOpenClickListener(this, search_close_img, 
 				   search_open_img, editSearch, title));
			
			search_close_img.setOnClickListener(new SearchCloseClickListener(this, search_close_img, 
					    search_open_img, editSearch, title));
			
			EditText[] editTxts = {editSearch};
			
			// Applies the asset font and text size to each search field; the array currently holds
			// only editSearch.
			for (EditText vTxt : editTxts)
			{
				vTxt.setTypeface(typeFace);
				vTxt.setTextSize(22);
			}
			
        return rootView; 
	}
	
	    /**
	     * This is called on an existing instance and returns a new fragment. Its side effects land
	     * on this instance and on static fields.
	     */
	    public final HistoryFragment newInstance(Context context, int index) {
		HistoryFragment f = new HistoryFragment();
		// Resets position on the calling instance, not on f.
		position = 0;
	    Bundle args = new Bundle();
	    args.putInt(fragmentTag, 0);
	    f.setArguments(args);
	    connectionChecker = new ConnectionChecker(context);
	    // The connectivity result is stored in static flags that every instance shares.
	    connectedFlag = connectionChecker.isConnected();
		if (connectedFlag){
		      isConnected = true;
		      System.out.println("connected");
		      }
		  else{
		      isConnected = false;
			  System.out.println("disconnected");
		      }
		DatabaseHelper my_sql_helper = new  DatabaseHelper(context);		
		dbHelper = new AzmoonDatabase(context);
       
        return f;
    }
	
	@Override
	public final  void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	public final void searchStudents(String query, int mode)
	{
		String whereClause = null;
		// Quotes are doubled so the search text stays inside the SQL string literals
		String safeQuery = query == null ? null : query.replace("'", "''");
		// A new helper replaces the static dbHelper on every search. It is opened here and closed
		// after the cursor is read.
		dbHelper = new AzmoonDatabase(getActivity());
		dbHelper.open();
		// If query is null, Java string concatenation inserts the text "null", so the search then
		// looks for that word.
		whereClause = " android_register_personal.id=android_register.a_r_p_id"
				+ " and (st_fname like '%"+safeQuery+"%' or st_lname like '%"+safeQuery+"%' or st_nid like '%"+safeQuery+"%' or st_iid like '%"+safeQuery+"%')";

			Cursor cursor = dbHelper.queryColumnsWhere("android_register,android_register_personal",
					whereClause,"*");
					System.out.println("db.select_global_order(");
			
			int count = 0;
		
		if (cursor != null)
		{
			count = cursor.getCount();
			// Every array is sized to the row count, so rows map one to one onto indices.
			tokens = new String[cursor.getCount()];
			fathers = new String[cursor.getCount()];
			firstNames = new String[cursor.getCount()];
			lastNames = new String[cursor.getCount()];
			herfes = new String[cursor.getCount()];
			nationalIds = new String[cursor.getCount()];
			stages = new String[cursor.getCount()];
			System.out.println("show_list========" + cursor.getCount());
			
					if (cursor.moveToFirst() && count>0) {
						
						do {
						  // A failure while reading a row is ignored, leaving nulls at that index
						  // in any array not yet filled for it.
						  try {
							  System.out.println("f...-1");
							  System.out.println("tokentableeeeeeeeeeeeeeeee==="+cursor.getString(cursor
									  						.getColumnIndex("token")));
								tokens[cursor.getPosition()] = cursor.getString(cursor
										.getColumnIndex("token"));
								fathers[cursor.getPosition()] = cursor.getString(cursor
										.getColumnIndex("st_father"));
								firstNames[cursor.getPosition()] = cursor.getString(cursor
										.getColumnIndex("st_fname"));
								lastNames[cursor.getPosition()] = cursor.getString(cursor
										.getColumnIndex("st_lname"));
								herfes[cursor.getPosition()] = cursor.getString(cursor
										.getColumnIndex("st_herfe"));
								stages[cursor.getPosition()] = cursor.getString(cursor
										.getColumnIndex("marhale"));
								nationalIds[cursor.getPosition()] = cursor.getString(cursor
										.getColumnIndex("st_nid"));
								System.out.println("f...0");
							
						  }catch (Exception e) {
							}
						} while (cursor.moveToNext());
				}
				// The cursor is released from activity management before it is closed.
				getActivity().stopManagingCursor(cursor);
				cursor.close();
			}
			
			dbHelper.close();
			
	 		if (count > 0)
	 		{
				System.out.println("f...1");
				// If the adapter constructor throws, listAdapter keeps its earlier value, which
				// may be null, and that value is what gets set on the list.
				try {
					listAdapter = new TestResultAdapter(this, getActivity().getApplicationContext(),
										android.R.layout.simple_list_item_1,tokens);
				}catch(Exception e){e.printStackTrace();}
								
				listView.setAdapter(listAdapter);
				listView.setOnTouchListener(new DisallowInterceptTouchListener(this));
			 
				listView.setOnItemClickListener(new ExamItemClickListener(this));
	 		}
	 	    else
	 		{
	 	    	String[] names={"سابقه‌ای یافت نشد"};
	 				// Only mode 0 also shows a dialog. This cast requires the host activity to be
	 				// a MainActivity.
	 				if(mode == 0)
	 			{
	 				MainActivity appcontent = (MainActivity) getActivity();
	 				
	 				appcontent.showMessage(this.rootView, "", "", 1,
	 						"سابقه‌ای یافت نشد، پس از آنکه ثبت نامی انجام دادید، سوابق ثبت نام‌های انجام شده از این برنامه را از این بخش مشاهده نمایید");
	 			}
			 	    EmptyResultAdapter messageAdapter = new EmptyResultAdapter(this,getActivity(),
					 	        android.R.layout.simple_list_item_1,names);
			 	       
			 	    listView.setAdapter(messageAdapter);
	 		}
	}

}
