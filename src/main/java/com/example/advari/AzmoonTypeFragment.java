/*
 * Shows exam types read from the local azmoon_type table as a list that a name search box can
 * filter. newInstance builds the fragment, stores connectivity in static fields and creates the
 * static AzmoonDatabase. onCreateView inflates the layout, wires the sync button, the search
 * watcher and the show/close search buttons, and then calls filterTypes once with an empty query.
 * filterTypes fills the parallel typeIds, typeCodes and typeNames arrays from a cursor and gives
 * typeIds to ListAdapterWithIcon, or shows a single placeholder row when nothing matches.
 * searchMode is static, so it keeps its value across new instances of this fragment.
 */
package com.example.advari;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

public final class AzmoonTypeFragment extends Fragment {

	Context context;
	
	private ArrayAdapter adapter;
	
	private ListView listView;
	private View rootView;
	
	private static final String emptyTag = null;
	
	/**
	 * These are static, so every instance and the listener classes share one sync task, one
	 * connection state, one search mode and one database handle.
	 */
	static DialogOwner syncTask;
	static ConnectionChecker session;
	static Boolean  connectedFlag = false;
	static boolean connected = false;
	/**
	 * This is 1 while the search box is open. ShowSearchClickListener sets it, and onCreateView
	 * reads it to bring back the search layout.
	 */
	static int searchMode = 0;
	static AzmoonDatabase db;	
	
	ProgressDialog mProgressDialog; 
	int startIndex = 0;
	int selectedIndex = -1;
	
	int offset = 0;
	
	String query = "";
	/**
	 * These are parallel arrays indexed by cursor position, so entry i of each array belongs to
	 * the same row. Each filterTypes call rebuilds them.
	 */
	String[] typeIds;
	String[] typeCodes;
	String[] typeNames;
	
	@Override
    public final View onCreateView(LayoutInflater inflater,
        ViewGroup container, Bundle savedInstanceState) {
		
		setHasOptionsMenu(true);
		
		rootView = (View) inflater.inflate(R.layout.fragment_azmoontype, container, false);
		listView = (ListView) rootView.findViewById(R.id.lstCertificates);
			
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),"fonts/font1.ttf");
				
		TextView txtTitle = (TextView) rootView.findViewById(R.id.txtTitle);  
		txtTitle.setTypeface(tf,Typeface.BOLD);
		txtTitle.setTextSize(20);
		txtTitle.setPadding(5, 5, 5, 5);
		txtTitle.setText("انتخاب نوع آزمون ( کارت ورود به جلسه )");
		
		Button btnSync = (Button) rootView.findViewById(R.id.btnInquiry);  
		btnSync.setText("بروزرسانی");
		btnSync.setOnClickListener(new SyncClickListener(this));
		
		EditText edtSearchText = (EditText)rootView.findViewById(R.id.edtSearch);
		
		edtSearchText.addTextChangedListener(new SearchTextWatcher3(this, edtSearchText));
		
		// This runs before the search buttons are wired. It passes show 0, so an empty table
		// brings up the hint message that asks for a refresh.
		filterTypes("", 0);
				
		ImageButton btnShowSearch = (ImageButton)rootView.findViewById(R.id.btnShow);
		ImageButton btnCloseSearch = (ImageButton)rootView.findViewById(R.id.btnClose);
		
		// This puts back the open-search layout when searchMode was left at 1.
		if(searchMode == 1)
		{
			btnCloseSearch.setVisibility(View.VISIBLE);
			btnShowSearch.setVisibility(View.GONE);
			edtSearchText.setVisibility(View.VISIBLE);
			txtTitle.setVisibility(View.GONE);
		}
				
		btnShowSearch.setOnClickListener(new ShowSearchClickListener(this, btnCloseSearch, btnShowSearch, edtSearchText, txtTitle));
		
		btnCloseSearch.setOnClickListener(new CloseSearchClickListener(this, btnCloseSearch, btnShowSearch, edtSearchText, txtTitle));
		
		for (EditText txt:new EditText[] {edtSearchText})
		{
			txt.setTypeface(tf);
			txt.setTextSize(22);
		}
		
		return rootView;
	}
	
	/**
	 * This returns a new fragment. The connection flags and the database it prepares are static,
	 * so the returned instance sees them as well.
	 */
	public final AzmoonTypeFragment newInstance(Context context, int index) {
		
		AzmoonTypeFragment f = new AzmoonTypeFragment();
		this.context = context;	
		startIndex = 0;
		
		Bundle args = new Bundle();
		args.putInt(emptyTag, 0);
		f.setArguments(args);
		
		session = new ConnectionChecker(context);
		
		// The value is assigned and tested in one step: connectedFlag takes the checker's result,
		// and the branch copies it into connected.
		if (connectedFlag = session.isConnected())
		    {
		    	
		    	connected = true;
		    	System.out.println("connected");
		    }
		    else
		    {
		    	connected = false;
		    	System.out.println("disconnected");
		    }
		 new DatabaseHelper(context);
		 
		 // filterTypes uses this static db, and creates it itself when it is still missing.
		 db = new AzmoonDatabase(context); 
		
		return f;
	}

	
	
	@Override
	public final void onAttach(Activity activity) {
	    super.onAttach(activity);
	}
	
	
	
	/**
	 * query is matched as a substring of azmoon_type_name: "ab" becomes like '%ab%', and an empty
	 * query matches every row. show is 0 for the first load and 1 for search edits; only 0 shows
	 * the hint message when nothing matches.
	 */
	public final void filterTypes(String query, int show)
	{
		// Quotes are doubled so the search text stays inside the SQL literal
		String whereClaues = "1=1" + " and " + "azmoon_type_name like '%" + String.valueOf(query).replace("'", "''") + "%'";
		if (db == null)
			db = new AzmoonDatabase(getActivity());
		db.open();
		Cursor cursor = db.queryColumnsWhereClause("azmoon_type", whereClaues, "", "distinct azmoon_type.*");
		
		System.out.println("db.select_global_order(");
		
		int num = 0;
		
		if (cursor != null) 
		{
			num = cursor.getCount();
			// The arrays are sized to the row count, so each row is stored at its own cursor
			// position.
			typeIds = new String[cursor.getCount()];
			typeNames = new String[cursor.getCount()];
			typeCodes = new String[cursor.getCount()];
			System.out.println("show_list========"+ cursor.getCount());
			if (cursor.moveToFirst()) 
			{
				if(num > 0)
				{
				do 
				{
					try
					{
					 System.out.println("f...-1");
					 System.out.println("azmoon_id==="+cursor.getString(cursor.getColumnIndex("id")));
					 
					 // If a row's columns fail to read, its entries stay null and the loop goes on
					 // to the next row.
					 typeIds[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex("id"));
					 typeCodes[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex("azmoon_type"));
					 typeNames[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex("azmoon_type_name"));
					
					 System.out.println("f...0");
					}
					catch (Exception ex){}
				} while (cursor.moveToNext());
				
				}
			}
			
			// The cursor is released from activity management before it is closed, and db is
			// closed only after all rows have been read.
			getActivity().stopManagingCursor(cursor);
			cursor.close();
		}
		
		db.close();
		
		// num stays 0 both for a null cursor and for no matches, so either case goes to the
		// placeholder branch.
		if (num > 0)
		{
			System.out.println("f...1");
			try { adapter = new ListAdapterWithIcon(this, getActivity().getApplicationContext(), android.R.layout.simple_list_item_1, typeIds); } catch (Exception ex) { ex.printStackTrace();}
			
			listView.setAdapter(adapter);
			
			listView.setOnTouchListener(new WrapperTouchListener(this)); 
		  	
			listView.setOnItemClickListener(new ItemSelectListener(this));
		}
		else
		{
			// A one-element array gives EmptyTypeAdapter exactly one row, which holds the
			// not-found text.
			String [] values = new String[1]; values[0] = "نوع آزمون برای انتخاب یافت نشد!";
			
			if(show == 0)
				((MainActivity)getActivity()).showMessage(rootView, "", "", 1, "نوع آزمون برای انتخاب یافت نشد، دکمه بروزرسانی  را فشار دهید تا انواع آزمون را برای انتخاب مشاهده نمایید");
			
			EmptyTypeAdapter adapter = new EmptyTypeAdapter(this, getActivity(), android.R.layout.simple_list_item_1, values);
			
			listView.setAdapter(adapter);
		}
		
		
		
	}
}
