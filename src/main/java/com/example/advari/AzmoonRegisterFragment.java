/*
 * Shows the exam stages open for registration, read from the local azmoon_register table. It adds
 * a search box that filters by stage name and a button that starts LoadAzmoonTask. newInstance
 * checks connectivity and creates the database wrapper; onCreateView builds the title, listeners
 * and list and runs a first unfiltered load. loadAzmoons copies each matching row's columns into
 * parallel String arrays indexed by cursor position and then installs AzmoonListAdapter over them,
 * or EmptyListAdapter3 with one placeholder when nothing matched. The static editMode is shared
 * with the show/hide search listeners, and the adapters and listeners read the fragment's
 * package-level fields directly.
 */
package com.example.advari;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

public final class AzmoonRegisterFragment extends android.support.v4.app.Fragment 
{
	
	private View rootView;
	Context context;
	private ListView listView;
	private ArrayAdapter listAdapter;
	/**
	 * Both connection flags are static, so they hold the result of the most recent newInstance
	 * call for every instance.
	 */
	static Boolean connected = false;
	static boolean connectedStatus = false;
	static ConnectionChecker netChecker;
	static AzmoonDatabase db;
	/**
	 * 1 while the search box is shown, 0 while the title is shown; the two search click listeners
	 * set it and onCreateView reads it.
	 */
	static int editMode = 0;
	static LoadAzmoonTask loadTask;
	private static final String EDITING_KEY = null;
	int savedIndex = 0;
	int startIndex = 0;
	String query = "";
	/**
	 * Id of the chosen stage, with -1 meaning none; AzmoonListAdapter compares it with each azmoon
	 * id.
	 */
	int selectedId = -1;
	/**
	 * Parallel arrays with one entry per cursor row; loadAzmoons fills them and the adapters read
	 * them at the same position.
	 */
	String[] 
			azmoonIds, registerFromDates, registerToDates,examFromTimes, examToTimes, marhales, titles, onlineFlags; 

	public AzmoonRegisterFragment() 
	{
		
	}
	
	@Override
	public void onAttach(Activity activity) 
	{
		super.onAttach(activity);
	}

	/**
	 * Called on an existing instance. context and startIndex are set on that instance, not on the
	 * returned fragment, while the connection flags and database wrapper are static and so are
	 * shared.
	 */
	public AzmoonRegisterFragment newInstance(Context context,int sectionNumber) 
	{		
		AzmoonRegisterFragment fragment = new AzmoonRegisterFragment();
		this.context=context;
		startIndex=0;
		Bundle args = new Bundle();
		args.putInt(EDITING_KEY, 0);
		fragment.setArguments(args);
		netChecker=new ConnectionChecker(context);
		// The result is copied into both static flags, so later readers see the status at the time
		// the fragment was created.
		if(netChecker.isConnected())
		{
			connected=true;
			connectedStatus=true;
			System.out.println("connected");

		}
		else
		{
			connected=false;
			connectedStatus=false;
			System.out.println("disconnected");
		}
		new DatabaseHelper(context);
		db = new AzmoonDatabase(context);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle bundle) 
	{
		// The wrapper is rebuilt from the activity, replacing the one from newInstance, so
		// loadAzmoons has a database even when the fragment was created without newInstance.
		db = new AzmoonDatabase(getActivity());
		setHasOptionsMenu(true);
		getActivity();
		// Records the current page name in MainActivity's static field.
		MainActivity.currentPage="Phase";
		// Inflate the layout for this fragment
		rootView = inflater.inflate(R.layout.fragment_azmoon_select_registration, container,false);
		listView = (ListView) rootView.findViewById(R.id.lvPeriods);
		
		Typeface font = Typeface.createFromAsset(getActivity().getAssets(),"fonts/font1.ttf");
		TextView txtTitle=(TextView)rootView.findViewById(R.id.txtTitle);
		txtTitle.setTypeface(font, Typeface.BOLD);
		txtTitle.setTextSize(20);
		txtTitle.setPadding(5, 5, 5, 5);
		txtTitle.setText("\u0627\u0646\u062a\u062e\u0627\u0628 \u0645\u0631\u062d\u0644\u0647 \u0622\u0632\u0645\u0648\u0646 (\u062b\u0628\u062a \u0646\u0627\u0645)");

		((Button) rootView.findViewById(R.id.btnLoadData)).setOnClickListener(new LoadClickListener2(this));
		EditText txtSearchCityName=(EditText)rootView.findViewById(R.id.txtSearchCityName);
		txtSearchCityName.addTextChangedListener(new SearchTextWatcher9(this, txtSearchCityName));
		// The empty filter makes the pattern '%%', which matches every row; passing 0 lets the
		// empty-result message appear.
		loadAzmoons("",0);
		
		final ImageButton searchButton = (ImageButton) rootView.findViewById(R.id.btnEdit);
		final ImageButton closeButton = (ImageButton) rootView.findViewById(R.id.close_button);
		// Restores the open search UI when editMode was left at 1, for example when the view is
		// re-created while search was shown.
		if (editMode == 1) 
		{
			closeButton.setVisibility(View.VISIBLE);
			searchButton.setVisibility(View.GONE);
			txtSearchCityName.setVisibility(View.VISIBLE);
			txtTitle.setVisibility(View.GONE);
		}
		searchButton.setOnClickListener(new ShowSearchClickListener5(this, closeButton, searchButton, txtSearchCityName, txtTitle));
		closeButton.setOnClickListener(new HideSearchClickListener4(this, closeButton, searchButton,txtSearchCityName, txtTitle));
		
	    // The loop lets more edit texts share the font and the 22sp size by adding them to this
	    // array.
	    EditText editTexts[] = 
	    {
	    	txtSearchCityName 
		};
		for (EditText txtEditText : editTexts)
	    {
	    	txtEditText.setTypeface(font);
	    	txtEditText.setTextSize(22);
	    }
		
		return rootView;
	}

	ProgressDialog progressDialog;
	
	public void loadAzmoons(String filter,int displayEmptyComment)
	{
		
        // open must come before the query, and close runs only after the cursor has been read.
        db.open();
        // quotes in the search text are doubled so they stay inside the SQL literal
        String safeFilter = filter == null ? null : filter.replace("'", "''");
        				
		// The filter becomes a substring match on marhale: "ab" gives "marhale like '%ab%'". A
		// null filter puts the text "null" into the pattern.
		Cursor cc = db.queryColumnsWhereClause("azmoon_register", "1=1 and marhale like '%"+safeFilter + "%'", "", "distinct azmoon_register.*");
		// show_list counts visited rows; it starts at 0 and len is the row count, so the guard
		// below holds for each row.
		int show_list = 0,len=0;
		System.out.println("db.select_global_order(");
		
        if(cc!=null)
        {
                len=cc.getCount();
                // All eight arrays are sized to the row count, so a query with no rows leaves them
                // empty.
                azmoonIds = new String[cc.getCount()];
                registerFromDates = new String[cc.getCount()];
                registerToDates = new String[cc.getCount()];
                examFromTimes = new String[cc.getCount()];
                examToTimes = new String[cc.getCount()];
                marhales = new String[cc.getCount()];
                titles = new String[cc.getCount()];
                onlineFlags = new String[cc.getCount()];

                    System.out.println("show_list========" + cc.getCount() );
                if (cc.moveToFirst())
                {
                    do
                    {
                            if((show_list)<len)
                            {
                            	// A failed column read is swallowed, so the later entries of that
                            	// row stay null and the loop goes on to the next row.
                            	try
                            	{
                            	System.out.println("f...-1");
                                
                                System.out.println("azmoon_id===" + cc.getString(cc.getColumnIndex("azmoon_id")));
                                
                              
                                	// getPosition is the zero-based row index, so each array slot
                                	// lines up with the adapter position.
                                	azmoonIds[cc.getPosition()]=cc.getString(cc.getColumnIndex("azmoon_id"));
                                	registerFromDates[cc.getPosition()]= cc.getString(cc.getColumnIndex("sabte_nam_az"));
                                	registerToDates[cc.getPosition()]= cc.getString(cc.getColumnIndex("sabte_nam_to"));
                                	examFromTimes[cc.getPosition()]= cc.getString(cc.getColumnIndex("zaman_azmoon_katbi_az"));
                                	examToTimes[cc.getPosition()]= cc.getString(cc.getColumnIndex("zaman_azmoon_katbi_to"));
                                	marhales[cc.getPosition()]= cc.getString(cc.getColumnIndex("marhale"));
                                	titles[cc.getPosition()]= cc.getString(cc.getColumnIndex("AdvariOrSakhtemanOrTafahomname"));
                                	onlineFlags[cc.getPosition()]= cc.getString(cc.getColumnIndex("online"));
                                	System.out.println("f...0");
                                
                                	
                            	}catch(Exception e){}
                            }
                    show_list++;
                    }while (cc.moveToNext());
                }
                // The cursor is released from the activity's management before it is closed here.
                getActivity().stopManagingCursor(cc);
                cc.close();
       }
       
       db.close();

    // len stays 0 when the cursor is null, so that case also takes the empty branch.
    if(len>0) 
	{
		System.out.println("f...1");
		
		try 
		{
			// azmoonIds becomes the adapter's item list, so the list shows one row per stage.
			listAdapter = new AzmoonListAdapter(this,getActivity().getApplicationContext(),android.R.layout.simple_list_item_1,azmoonIds);
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		listView.setAdapter(listAdapter);
		// The touch listener keeps the list's parent from intercepting scroll gestures.
		listView.setOnTouchListener(new ListTouchListener5(this));
		listView.setOnItemClickListener(new StageClickListener2(this));

	} 
	else 
	{
		String[] phases = new String[] {"\u0633\u0627\u0628\u0642\u0647\u200c\u0627\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"};
		// Only the initial load passes 0. Search and hide-search reloads pass 1, so a filter with
		// no matches swaps in the placeholder without showing the message.
		if(displayEmptyComment==0)
		{
			((MainActivity) getActivity()).showMessage(
					rootView, "","", 1,
					"\u0645\u0631\u062d\u0644\u0647\u200c\u0627\u06cc \u0628\u0631\u0627\u06cc \u062b\u0628\u062a \u0646\u0627\u0645 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f\u060c \u062f\u06a9\u0645\u0647 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0645\u0631\u0627\u062d\u0644 \u0631\u0627 \u0641\u0634\u0627\u0631 \u062f\u0647\u06cc\u062f \u062a\u0627 \u0645\u0631\u0627\u062d\u0644 \u0641\u0639\u0627\u0644 \u0631\u0627 \u0645\u0634\u0627\u0647\u062f\u0647 \u0646\u0645\u0627\u06cc\u06cc\u062f");
		}
		
		// The placeholder array has one element, so the empty adapter draws exactly one row.
		EmptyListAdapter3 adapter = new EmptyListAdapter3(this,getActivity(),
				android.R.layout.simple_list_item_1, phases );
		listView.setAdapter(adapter);
	}
		
	}
}
