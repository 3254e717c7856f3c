/*
 * Shows the text of one message, the event row whose id was stored by newInstance. newInstance
 * writes the id, a database wrapper and a connectivity reading into static fields; onCreateView
 * then queries the event table, copies ids and message text into two parallel arrays, and hands
 * them to MessageListAdapter2, which renders the messages. A touch listener keeps the list's
 * touches from being taken by its parent.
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
import android.widget.ListView;
import android.widget.TextView;

/**
 * Fragment that shows the details of a single message.
 */

public final class MessageDetailFragment extends android.support.v4.app.Fragment {
	private ListView listView;
	private ArrayAdapter adapter;
	String []messages;
	private String []ids;
	/**
	 * Static, so the id given to newInstance is seen by whichever instance is displayed; only the
	 * most recent call's id is kept.
	 */
	private static String messageId;
	private static final String ARG_SECTION_NUMBER = null;
	private static ConnectionChecker netChecker;
	private static Boolean connectedBoxed = false;
	private static boolean connected = false;
    private static AzmoonDatabase db;

	
	public MessageDetailFragment() {
	}	
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		getActivity();
		// Records the current screen in MainActivity's shared static field.
		MainActivity.currentPage = "PublicDetail";
		View view = inflater.inflate(R.layout.fragment_show_message, container, false);
		listView = (ListView)view.findViewById(R.id.list1);
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/font1.ttf");
		TextView tv = (TextView)view.findViewById(R.id.fragment_header);
		tv.setTypeface(tf,Typeface.BOLD);
		tv.setTextSize(20);
		tv.setPadding(5, 5, 5, 5);
		tv.setText("جزئیات پیام");
		
		 int objectsCount;

	
	 	// For example, messageId 42 gives the clause id=42 against the event table's id column.
	 	String queryStr = "id=" +MessageDetailFragment.messageId;
		if (db == null)
			db = new AzmoonDatabase(getActivity());
		db.open();

	    Cursor c = db.queryColumnsWhereClause("event", queryStr, "", "distinct event.*");
	    
	    System.out.println("db.select_global_order(");
	    if (c != null) {  
		    objectsCount = c.getCount();
	    	
		    // Both arrays share the cursor's row count and positions; the adapter takes ids for
		    // its row count and the messages array for its text.
		    ids = new String[c.getCount()];
	    	messages = new String[c.getCount()];

	    	System.out.println("show_list========"+ c.getCount());

	    	if (c.moveToFirst() && objectsCount > 0) {
		    	do{
		    		// A failure reading either column is ignored and leaves that row's entries
		    		// null.
		    		try{
		    			System.out.println("f...-1");

		    			ids[c.getPosition()] = c.getString(c.getColumnIndex("id"));
		    			messages[c.getPosition()] = c.getString(c.getColumnIndex("message"));
		    			System.out.println("f...0");

			    	}
		    		catch(Exception e){
		    		}

		    	}while (c.moveToNext()) ;
		    }
		    getActivity().stopManagingCursor(c);
		    c.close();
	    	
	    }
	    db.close();
	    System.out.println("f...1");

	    // If the adapter constructor throws, adapter keeps its previous value, null on a new
	    // instance, and the list is left without rows.
	    try{
	    	adapter = new MessageListAdapter2(this, getActivity().getApplicationContext(), android.R.layout.simple_list_item_1, ids);

	    }
	    catch(Exception e){
	    	e.printStackTrace();
	    }

        listView.setAdapter(adapter);
        listView.setOnTouchListener(new ListTouchListener3(this));

        return view;		
	}

	public final MessageDetailFragment newInstance(Context con, int sectionNumber, String mId) {
		MessageDetailFragment fragment = new MessageDetailFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, sectionNumber);
		fragment.setArguments(args);
		//testing connection:
		netChecker = new ConnectionChecker(con);	
		connectedBoxed = connected = netChecker.isConnected();
		if(connected)
			System.out.println("connected");
		else
			System.out.println("disconnected");
		new DatabaseHelper(con);
	    // A new AzmoonDatabase replaces the shared one on every call; onCreateView opens and
	    // closes it around its query.
	    db = new AzmoonDatabase(con);
		MessageDetailFragment.messageId = mId;
		return fragment;
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
	}





}
