/*
 * Fragment that lists registration records from the local database and filters them as the user
 * types. newInstance sets the shared search mode and database helper; onCreateView builds the
 * screen, runs an unfiltered search, and wires SearchOpenListener6, SearchCloseListener5 and
 * SearchTextWatcher12, which call back into searchRecords or flip the static editMode.
 * searchRecords fills parallel arrays per cursor row and installs SearchResultAdapter2, which
 * reads those arrays by position, or EmptyResultAdapter6 when nothing matched. Mode "" joins the
 * two registration tables; mode "glance" reads only the personal table.
 */
package com.example.advari;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

public final class  SearchFragment5 extends Fragment  {
	
	private static AzmoonDatabase dbHelper;
	private static final String ARG_SECTION_NUMBER = null;
	private static Boolean connected = false;
	private static ConnectionChecker netChecker;
	private static boolean isConnected=false;
	/**
	 * Static so SearchResultAdapter2 can read it directly to choose between herfeCodes and
	 * iidList.
	 */
	static String searchMode="";
	/**
	 * Per-instance mode, copied into searchMode at the start of each search when non-null.
	 */
	private String mode;
	/**
	 * 1 while the search box is open; because it is static, onCreateView can restore the open
	 * layout after the view is rebuilt.
	 */
	static int editMode=0;
	int selectedIndex=0;
	private String[] fatherNames;
	/**
	 * Row source for the adapter: the token column in mode "", st_nid in mode "glance".
	 */
	String[] tokens;
	String[] firstNames;
	String[] lastNames;
	String[] herfeCodes;
	String[] nidList;
	String[] iidList;
	String[] displayNames;
	private ArrayAdapter adapter;
	private ListView listView;
	private View rootView;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		
		Typeface face1 = Typeface.createFromAsset(
				getActivity().getAssets(),
				"fonts/font1.ttf");
		
		View rootView = inflater.inflate(
				R.layout.fragment_search2, container, false);
		this.rootView = rootView;
		// listView must be assigned before the searchRecords call below, which sets its adapter.
		listView = (ListView) rootView.findViewById(R.id.listView);
		TextView title = (TextView) rootView.findViewById(R.id.textView1);
		
		title.setTypeface(face1, Typeface.BOLD);
		title.setTextSize(20);
		title.setPadding(5, 5, 5, 5);
		
		final EditText searchText=  (EditText) rootView.findViewById(R.id.editText1);
	   
		searchText.addTextChangedListener(new SearchTextWatcher12(this, searchText));
		
		// First, unfiltered load; origin 0 lets an empty result show the no-registration message.
		searchRecords("",0);
		
		ImageButton searchOpen = (ImageButton)  rootView.findViewById(R.id.searchbutton);
		ImageButton searchClose = (ImageButton)  rootView.findViewById(R.id.closesearchbutton);
		
		// Restores the open-search layout when editMode was left at 1 by SearchOpenListener6.
		if(editMode==1)
		{
			searchClose.setVisibility(View.VISIBLE);
			searchOpen.setVisibility(View.GONE);
			searchText.setVisibility(View.VISIBLE);
			title.setVisibility(View.GONE);
		}
		
		searchOpen.setOnClickListener(new SearchOpenListener6(this, searchClose, searchOpen, searchText, title));
	
		searchClose.setOnClickListener(new SearchCloseListener5(this, searchClose, searchOpen, searchText, title));
		
		EditText[] items = new EditText[1];
	    	items[0] = searchText;
	    	
	    for(EditText t : items ) {
	          t.setTypeface(face1);
	        
	          t.setTextSize(22f);
	         
	       }
	
		return rootView;
	}
	
	/**
	 * Returns a new fragment but also resets this instance's selectedIndex and the static
	 * connection flags, dbHelper and searchMode shared by every instance.
	 */
	public SearchFragment5 newInstance(Context context, int xx) {
		SearchFragment5 f = new SearchFragment5();
		
		selectedIndex=0;

		// Supply index input as an argument.
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, selectedIndex);
		f.setArguments(args);
		
		// The connection result is only stored in the static flags and logged.
		netChecker =new ConnectionChecker(context);
    	connected=netChecker.isConnected();
    	if (connected)
    	{
    		System.out.println("connected");
    		isConnected=true;
    	}
    	else
    	{
    		System.out.println("disconnected");
    		isConnected=false;
    	}
    	
    	
    	new DatabaseHelper(context);
		dbHelper = new AzmoonDatabase(context);
		// An empty mode selects the joined-table search in searchRecords.
		searchMode = "";
		f.mode = "";
		
		return f;
	}
	/**
	 * Same setup, but mode picks the query; any value other than "" or "glance" makes
	 * searchRecords find no cursor and show the empty adapter.
	 */
	public SearchFragment5 newInstance(Context context, int 
			xx, String mode) {
		SearchFragment5 f = new SearchFragment5();
		
		selectedIndex=0;

		// Supply index input as an argument.
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, selectedIndex);
		f.setArguments(args);
		
		netChecker =new ConnectionChecker(context);
    	connected=netChecker.isConnected();
    	if (connected)
    	{
    		System.out.println("connected");
    		isConnected=true;
    	}
    	else
    	{
    		System.out.println("disconnected");
    		isConnected=false;
    	}
    	
    	
    	new DatabaseHelper(context);
		dbHelper = new AzmoonDatabase(context);
		searchMode= mode;
		f.mode = mode;
		return f;
	}
	
	
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	
	// Doubles single quotes so the pattern stays inside the SQL string literal
	private static String escapeQuotes(String text) {
		return text == null ? null : text.replace("'", "''");
	}
	
	/**
	 * Rebuilds the arrays and the adapter from a fresh query. Origin 0 marks the first load, the
	 * only case where an empty result calls MainActivity.showMessage. Example: the pattern "O'N"
	 * becomes "O''N" and matches rows whose first name, last name, st_nid or st_iid contains it.
	 */
	public final void searchRecords(String searchPattern, int origin) {
		if (mode != null) {
			searchMode = mode;
		}
		searchPattern = escapeQuotes(searchPattern);
		Cursor c;
		//get data from db
		dbHelper = new AzmoonDatabase(getActivity());
		// A new helper is opened here and closed after the cursor is read, on every call, which
		// includes every keystroke.
		dbHelper.open();
		int show_list=0;
		// Mode "" joins the personal rows to their registrations through a_r_p_id, so only people
		// with a registration appear.
		if (searchMode.equalsIgnoreCase(""))
		{
		String query = " android_register_personal.id=android_register.a_r_p_id and (st_fname like '%"+ searchPattern + "%' or st_lname like '%" + searchPattern +"%' or st_nid like '%" + searchPattern + "%' or st_iid like '%" + searchPattern + "%')";
		
		c= dbHelper.queryColumnsWhere("android_register,android_register_personal", query, "*");
		
		
		}
		else if (searchMode.equalsIgnoreCase("glance"))
		{
		// The "glance" query reads only the personal table, so people without a registration are
		// listed too.
		String query = "1==1 and (st_fname like '%"+ searchPattern + "%' or st_lname like '%" + searchPattern +"%' or st_nid like '%" + searchPattern + "%' or st_iid like '%" + searchPattern + "%')";
		c= dbHelper.queryColumnsWhere("android_register_personal", query, "*");
		}
		else
			c=null;
		// c is null for an unknown mode, leaving show_list at 0 so the empty adapter is used.
		if (c!=null)
		{
			// All arrays are sized to the cursor count, so adapters can index them by the same
			// position.
			show_list=c.getCount();
			if (searchMode.equalsIgnoreCase(""))
				tokens = new String[c.getCount()];
			else if (searchMode.equalsIgnoreCase("glance"))
				tokens = new String[c.getCount()];	
			fatherNames = new String[c.getCount()];
			firstNames = new String[c.getCount()];
			lastNames = new String[c.getCount()];
			if (searchMode.equalsIgnoreCase(""))
				herfeCodes = new String[c.getCount()];
			else if (searchMode.equalsIgnoreCase("glance"))
				iidList = new String[c.getCount()];
			nidList = new String[c.getCount()];
			displayNames = new String[c.getCount()];
			
			System.out.println("show_list========"+c.getCount());
			// moveToFirst fails on an empty cursor, so the do-while body runs only when at least
			// one row exists.
			if (c.moveToFirst() && show_list>0)
			{
				do{
					{
						try{
							System.out.println("f...-1");	
						    if (searchMode.equalsIgnoreCase(""))
						    	tokens[c.getPosition()]=c.getString(c.getColumnIndex("token"));
						    else if (searchMode.equalsIgnoreCase("glance"))
						    	tokens[c.getPosition()]=c.getString(c.getColumnIndex("st_nid"));
						    fatherNames[c.getPosition()] = c.getString(c.getColumnIndex("st_father"));
						    firstNames[c.getPosition()] = c.getString(c.getColumnIndex("st_fname"));
						    lastNames[c.getPosition()] = c.getString(c.getColumnIndex("st_lname"));
						    if (searchMode.equalsIgnoreCase(""))
						    	herfeCodes[c.getPosition()] = c.getString(c.getColumnIndex("st_herfe"));
						    else if (searchMode.equalsIgnoreCase("glance"))
						    	iidList[c.getPosition()] = c.getString(c.getColumnIndex("st_iid"));
						    nidList[c.getPosition()] = c.getString(c.getColumnIndex("st_nid"));
						    System.out.println("f...0");
							}catch (Exception ex){}
					}
				}while (c.moveToNext());
			}
			// The values are already copied into the arrays, so the cursor is released and closed
			// before the adapter is built.
			getActivity().stopManagingCursor(c);
			c.close();
		}
		dbHelper.close();
	    //Initializing/Creating Adapter
	    if (show_list>0) 
	    {
	    	System.out.println("f...1");
	    	try
	    	{
	    		// The list shows one row per tokens entry, which equals the cursor count.
	    		adapter = new SearchResultAdapter2(this, getActivity().getApplicationContext(), android.R.layout.simple_list_item_1, tokens);
	    	}
	    	catch(Exception ex)
	    	{
	    		ex.printStackTrace();
	    	}
	    	// Set values in List View
	    	listView.setAdapter(adapter);
	    	// Keeps the list's parent from intercepting scroll gestures.
	    	listView.setOnTouchListener(new ListTouchListener9(this));
	    	listView.setOnItemClickListener(new AzmoonItemClickListener(this));
	    	
	    }
	    else
	    {
	    	String[]  showItems=new String[1];
	    	showItems[0]="موردی یافت نشد!";
	    	// Only the first load reports that no registration was made on this device.
	    	if (origin==0)
	    		((MainActivity) getActivity()).showMessage(rootView, "","",1,"ثبت نامی از طریق این دستگاه انجام نشده است!");
	    	// One-entry array, so the list shows a single message row.
	    	EmptyResultAdapter6 emptyAdapter = new EmptyResultAdapter6(this, getActivity(), android.R.layout.simple_list_item_1, showItems);
	    	listView.setAdapter(emptyAdapter);
	    	
	    }
		
	}
}
