/*
 * Lists pay_card rows in a ListView and filters them as the user types into a search field that
 * can be shown or hidden. newInstance stores the display mode, a connectivity reading and a
 * database wrapper in static fields, and onCreateView reads them when it picks a layout and loads
 * the first, unfiltered list. searchCards runs the filter query, fills nine parallel per-row
 * arrays and returns a fresh adapter; the text watcher and the hide listener call it again and
 * swap the adapter in. The static searchOpen flag, set by the show and hide listeners, decides
 * whether a recreated view starts with the search bar open.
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

/**
 * Fragment that lists the registered payment cards and lets the user filter them.
 */
public final class CardListFragment2 extends android.support.v4.app.Fragment{
	/**
	 * Shared by all instances; newInstance replaces it, and searchCards builds one from the
	 * activity when it is still null.
	 */
	private static AzmoonDatabase dbHelper;
	@SuppressWarnings("unused")
	private static final String ARG_SECTION_NUMBER = null;
	private static ConnectionChecker netChecker;
	/**
	 * Holds the same connectivity value as connected; newInstance sets both together.
	 */
	private static Boolean connectedBoxed = false;
	private static boolean connected = false;
	/**
	 * The nine arrays from here on are parallel: index i of each holds one column of the i-th row
	 * of the last searchCards query, and all are reallocated on every search.
	 */
	String []serials;
	String []parvandeIds;
	private String []refNos;
	String []pardakhtIds;
	String []odIds;
	private String []odNids;
	String []deletedFlags;
	String []odTypes;
	String []khusheids;
	ListView listView;
	ArrayAdapter adapter=null;
	/**
	 * Static, so the mode chosen in newInstance reaches the instance that is displayed; the
	 * comparison ignores case, an empty string selects fragment_card_list and glance selects
	 * fragment_card_list3.
	 */
	static String filterMode = "";
	/**
	 * 1 while the search bar is open, 0 otherwise; static so the state outlives the view and is
	 * read again by onCreateView.
	 */
	static int searchOpen = 0;
	
	public CardListFragment2() {
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		View view=null;
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/font1.ttf");

		if(filterMode.equalsIgnoreCase("")){
			view = inflater.inflate(R.layout.fragment_card_list, container, false);
		}
		else if(filterMode.equalsIgnoreCase("glance")){
			view = inflater.inflate(R.layout.fragment_card_list3, container, false);

		}
		listView = (ListView)view.findViewById(R.id.list1);
        TextView tv = (TextView)view.findViewById(R.id.fragment_header);
		tv.setTypeface(tf,Typeface.BOLD);
		tv.setTextSize(20);
		tv.setPadding(5, 5, 5, 5);
		tv.setText("کارت اعتباری ثبت\u200cنام");
		EditText et_showfilter = (EditText)view.findViewById(R.id.et_showfilter);

		// The watcher reruns searchCards on every edit, so the list follows the field's current
		// text.
		CardSearchWatcher cardSearchWatcher = new CardSearchWatcher(this, et_showfilter);
		et_showfilter.addTextChangedListener(cardSearchWatcher);

		
	    
        // An empty phrase gives patterns of %%, which match every row that has a non-null value in
        // at least one of the six searched columns.
        adapter = searchCards("");
        	ImageButton ib_show_searchbar = (ImageButton) view.findViewById(R.id.ib_show_searchbar);
        	ImageButton ib_hide_searchbar = (ImageButton) view.findViewById(R.id.ib_hide_searchbar);
    		// Restores an open search bar after the view is recreated: the header is hidden and
    		// the filter field shown, the same state ShowSearchClickListener4 produces on click.
    		if(CardListFragment2.searchOpen == 1){
    			ib_hide_searchbar.setVisibility(View.VISIBLE);
    			ib_show_searchbar.setVisibility(View.GONE);
    			et_showfilter.setVisibility(View.VISIBLE);
    			
    			tv.setVisibility(View.GONE);
    		}
    		ib_show_searchbar.setOnClickListener(new ShowSearchClickListener4(this, ib_hide_searchbar, ib_show_searchbar, et_showfilter, tv));
    		ib_hide_searchbar.setOnClickListener(new HideSearchClickListener3(this, ib_hide_searchbar, ib_show_searchbar, et_showfilter, tv));

        
		EditText []textInputs = {et_showfilter};
		for(EditText et:textInputs){
			et.setTypeface(tf);
			et.setTextSize(22);		}
        // The watcher and the hide listener replace this adapter with a new one rather than
        // filtering it in place.
        listView.setAdapter(adapter);

		return view;		
	}

	/**
	 * Called on an existing instance but returns a new fragment; its other effects all land in
	 * static fields, so they apply to whichever instance is displayed next.
	 */
	public final CardListFragment2 newInstance(Context con, int sectionNumber, String filterMode2) {
		CardListFragment2 fragment = new CardListFragment2();
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, 0);
		fragment.setArguments(args);
		//testing connection:
		netChecker = new ConnectionChecker(con);	
		// Both connectivity fields receive the same boolean from ConnectionChecker.
		connectedBoxed = connected = netChecker.isConnected();
		if(connected)
			System.out.println("connected");
		else
			System.out.println("disconnected");
		new DatabaseHelper(con);
	    dbHelper = new AzmoonDatabase(con);
	    CardListFragment2.filterMode = filterMode2;
		return fragment;
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	
	/**
	 * Opens the database for the query and closes it before building the adapter. Returns null if
	 * the CardListAdapter3 constructor throws, and the list then shows no rows once that adapter
	 * is set.
	 */
	ArrayAdapter searchCards(String phrase){
		if (dbHelper == null)
			dbHelper = new AzmoonDatabase(getActivity());
		dbHelper.open();
		// Double single quotes so the phrase stays inside the SQL string literals
		String safePhrase = phrase == null ? null : phrase.replace("'", "''");
		// Example: typing O'Brien yields patterns such as od_id like '%O''Brien%', so a row
		// matches when any one of the six columns contains the text; 1==1 is always true and only
		// anchors the and.
		String queryStr = "1==1" + " and (" +
				 "od_id like '%" + safePhrase + "%'" +
				 " or od_nid like '%" + safePhrase + "%'" +
				 " or RefNo like '%" + safePhrase + "%'" +
				 " or serial like '%" + safePhrase + "%'" +
				 " or parvandeid like '%" + safePhrase + "%'" +
				 " or pardakht like '%" + safePhrase + "%'" +
				 ")"; 
		int objectsCount;
	    // The distinct column list drops exact duplicate rows, so the arrays hold one entry per
	    // distinct row.
	    Cursor c = dbHelper.queryColumnsWhere("pay_card", queryStr, "distinct pay_card.*");

	    System.out.println("db.select_global_order(");
	    if (c != null) {  
		    objectsCount = c.getCount();
	    	
		    // Sized before the loop; with zero rows they are empty arrays rather than null, so the
		    // adapter gets an empty item list.
		    serials = new String[c.getCount()];
	    	parvandeIds = new String[c.getCount()];
	    	odNids = new String[c.getCount()];
	    	odIds = new String[c.getCount()];
	    	pardakhtIds = new String[c.getCount()];
	    	deletedFlags = new String[c.getCount()];
	    	refNos = new String[c.getCount()];
	    	odTypes = new String[c.getCount()];
	    	khusheids = new String[c.getCount()];

	    	System.out.println("show_list========"+ c.getCount());

	    	if (c.moveToFirst() && objectsCount > 0) {
		    	do{
		    		// An exception on any column, such as a missing column name, is swallowed; the
		    		// rest of that row's entries stay null and the loop moves on to the next row.
		    		try{
		    			System.out.println("f...-1");
		    			System.out.println("azmoon_id===" + c.getString(c.getColumnIndex("id")));

		    			serials[c.getPosition()] = c.getString(c.getColumnIndex("serial"));
		    			parvandeIds[c.getPosition()] = c.getString(c.getColumnIndex("parvandeid"));
		    			pardakhtIds[c.getPosition()] = c.getString(c.getColumnIndex("pardakht"));
		    			odIds[c.getPosition()] = c.getString(c.getColumnIndex("od_id"));
		    			odNids[c.getPosition()] = c.getString(c.getColumnIndex("od_nid"));
		    			deletedFlags[c.getPosition()] = c.getString(c.getColumnIndex("is_deleted"));
		    			refNos[c.getPosition()] = c.getString(c.getColumnIndex("RefNo"));
		    			odTypes[c.getPosition()] = c.getString(c.getColumnIndex("od_type"));
		    			khusheids[c.getPosition()] = c.getString(c.getColumnIndex("khusheid"));
		    			System.out.println("f...0");

			    	}
		    		catch(Exception e){
		    		}

		    	}while (c.moveToNext()) ;
		    }
		    // The activity stops managing the cursor before it is closed here, so the activity no
		    // longer handles its lifecycle.
		    getActivity().stopManagingCursor(c);
		    c.close();
	    	
	    }
	    dbHelper.close();
	    System.out.println("f...1");

	    CardListAdapter3 cardAdapter;
	    try{
	    	// Only odIds is passed as the item list, so the row count equals the number of matched
	    	// rows; this fragment is passed as host.
	    	cardAdapter = new CardListAdapter3(this, getActivity(), android.R.layout.simple_list_item_1, odIds);

	    }
	    catch(Exception e){
	    	e.printStackTrace();
	    	cardAdapter = null;
	    }


			return cardAdapter;		
	}
	




}
