/*
 * Shows the registration form for one exam phase: onCreateView loads that phase's azmoon_register
 * rows, puts the first row's stage on the activity title, styles the inputs and wires the submit
 * button and the card image. newInstance stores the phase both in the fragment arguments and in a
 * static field; the static is read when building the query, and the argument is the fallback when
 * the static database wrapper is gone. Submitting starts a CardRegisterTask through
 * RegisterSubmitClickListener, and submitRegistration starts an ImageDownloadTask with the static
 * serialNo and parvandeId.
 */
package com.example.advari;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fragment that registers a card for the selected exam.
 */

public final class ResultFragment extends android.support.v4.app.Fragment {
	@SuppressWarnings("unused")
	int requestStatus = 0;
	/**
	 * Set by newInstance on the instance it is called on, not on the fragment it returns.
	 */
	int mode = 0;
	private static final String ARG_SECTION_NUMBER = null;
	EditText parvandeInput;
	EditText pardakhtInput;
	/**
	 * Parallel arrays filled by onCreateView, one entry per azmoon_register row of the current
	 * phase, with the index matching the cursor position.
	 */
	private String []azmoonIds;
	private String []registerFrom;
	private String []registerTo;
	private String []examFrom;
	private String []examTo;
	private String []stages;
	private String []typeNames;
	private String []onlineFlags;
	ProgressDialog progressDialog;
	/**
	 * Static, so the latest task started by RegisterSubmitClickListener stays reachable after the
	 * listener returns; each submit replaces it.
	 */
	static CardRegisterTask registerTask;
	/**
	 * The azmoon_id used by the query; set by newInstance and, after a process restore, read back
	 * from the arguments.
	 */
	static String phase = "";
	static String pardakhtCode = "";
	/**
	 * parvandeId and serialNo are what submitRegistration sends to ImageDownloadTask, serialNo
	 * first.
	 */
	static String parvandeId = "";
	static String serialNo = "";
	int pageIndex;
	/**
	 * Kept so RegisterSearchClickListener can pass this fragment's view to the activity's card
	 * search.
	 */
	View rootView;

	static ConnectionChecker netChecker;
	static Boolean connectedBoxed = false;
	static boolean connected = false;
    static AzmoonDatabase dbHelper;

	
	public ResultFragment() {
	}	
	 /**
	  * Passes serialNo then parvandeId; on Honeycomb and later the thread pool executor lets the
	  * download run alongside other tasks rather than queueing behind them.
	  */
	 public final void submitRegistration() {
	    	ImageDownloadTask imageDownloadTask =  new ImageDownloadTask(this);
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
	            imageDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,serialNo, parvandeId);
	        }
	        else{
	        	imageDownloadTask.execute(serialNo, parvandeId);	        	
	        }
	    }

	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		getActivity();
		MainActivity.currentPage = "Register";
		View view = inflater.inflate(R.layout.fragment_get_card, container, false);
		rootView = view; 
		
		 int objectsCount = 0;
		 
		 // Both statics are lost when the system restores this fragment in a new process; the
		 // phase is then read back from the arguments.
		 if (dbHelper == null) {
			 dbHelper = new AzmoonDatabase(getActivity());
			 phase = getArguments().getString("phase");
		 }
		 // phase is appended as it stands, so for example phase 7 gives azmoon_id=7.
		 String queryStr = "azmoon_id="
					+ResultFragment.phase;
			dbHelper.open();
		    Cursor c = dbHelper.queryColumnsWhereClause("azmoon_register", queryStr, "", "distinct azmoon_register.*");

		    System.out.println("db.select_global_order(");
		    if (c != null) {  
			    objectsCount = c.getCount();
		    	
			    azmoonIds = new String[c.getCount()];
		    	registerFrom = new String[c.getCount()];
		    	registerTo = new String[c.getCount()];
		    	examFrom = new String[c.getCount()];
		    	examTo = new String[c.getCount()];
		    	stages = new String[c.getCount()];
		    	typeNames = new String[c.getCount()];
		    	onlineFlags = new String[c.getCount()];

		    	System.out.println("show_list========"+ c.getCount());

		    	if (c.moveToFirst() && objectsCount > 0) {
			    	do{
			    		// A failure reading any column is swallowed, leaving that row's later
			    		// entries null; with zero rows this loop never runs.
			    		try{
			    			System.out.println("f...-1");
			    			System.out.println("azmoon_id===" + c.getString(c.getColumnIndex("azmoon_id")));

			    			azmoonIds[c.getPosition()] = c.getString(c.getColumnIndex("azmoon_id"));
			    			registerFrom[c.getPosition()] = c.getString(c.getColumnIndex("sabte_nam_az"));
			    			registerTo[c.getPosition()] = c.getString(c.getColumnIndex("sabte_nam_to"));
			    			examFrom[c.getPosition()] = c.getString(c.getColumnIndex("zaman_azmoon_katbi_az"));
			    			examTo[c.getPosition()] = c.getString(c.getColumnIndex("zaman_azmoon_katbi_to"));
			    			stages[c.getPosition()] = c.getString(c.getColumnIndex("marhale"));
			    			typeNames[c.getPosition()] = c.getString(c.getColumnIndex("AdvariOrSakhtemanOrTafahomname"));
			    			onlineFlags[c.getPosition()] = c.getString(c.getColumnIndex("online"));
			    			System.out.println("f...0");

				    	}
			    		catch(Exception e){
				    	}

				    }while (c.moveToNext()) ;
			    }
			    getActivity().stopManagingCursor(c);
			    c.close();
		    	
		    }
		    dbHelper.close();
		    
		 
		this.getActivity();
		// The title shows the stage of the first returned row.
		MainActivity.titleView.setText(stages[0]);
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/font1.ttf");
		TextView tv = (TextView)view.findViewById(R.id.fragment_header);
		tv.setTypeface(tf,Typeface.BOLD);
		tv.setTextSize(20);
		tv.setPadding(5, 5, 5, 5);

		Button quiz_btn = (Button) view.findViewById(R.id.get_card_btn);
		parvandeInput = (EditText)view.findViewById(R.id.parvnade);
		pardakhtInput = (EditText)view.findViewById(R.id.price);


		tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/font4.ttf");
		parvandeInput.setTypeface(tf);
		// The second setTypeface call applies font4 with the bold style; the same pair is repeated
		// for the payment field and, with font3, for the button.
		parvandeInput.setTypeface(tf,Typeface.BOLD);

		
		tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/font4.ttf");
		pardakhtInput.setTypeface(tf);
		pardakhtInput.setTypeface(tf,Typeface.BOLD);

		Typeface tf2 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/font3.ttf");
		quiz_btn.setTypeface(tf2);
		quiz_btn.setTypeface(tf2,Typeface.BOLD);
	    // Check whether we're recreating a previously destroyed instance
	    if (savedInstanceState != null) {
	        // Restore value of members from saved state
	    	parvandeInput.setText(savedInstanceState.getCharSequence("parvandeid"));
	    	// Field texts come back from the saved state under the keys parvandeid and pardakht;
	    	// without saved state both fields are left as inflated.
	    	pardakhtInput.setText(savedInstanceState.getCharSequence("pardakht"));

	    } else {
	    	System.out.println("emptyyyyyy");
	    }
		// The listener reads parvandeInput and pardakhtInput when tapped, so both are assigned
		// above before it is attached.
		quiz_btn.setOnClickListener(new RegisterSubmitClickListener(this));
        System.out.println("onclick outer");

		ImageView card_image = (ImageView)view.findViewById(R.id.card_image);
		card_image.setOnClickListener(new RegisterSearchClickListener(this));
		return view;		
	}

	/**
	 * Returns a new fragment whose arguments hold the section number and phase; the phase, a fresh
	 * database wrapper and the connectivity reading are also written to static fields shared by
	 * every instance.
	 */
	public final ResultFragment newInstance(Context con, int sectionNumber, String phase2) {
		ResultFragment fragment = new ResultFragment();
		mode = sectionNumber;
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, sectionNumber);
		args.putString("phase", phase2);
		fragment.setArguments(args);
		//testing connection:
		netChecker = new ConnectionChecker(con);	
		connectedBoxed = connected = netChecker.isConnected();
		if(connected)
			System.out.println("connected");
		else
			System.out.println("disconnected");
		new DatabaseHelper(con);
	    dbHelper = new AzmoonDatabase(con);
	    ResultFragment.phase = phase2;
		System.out.println("phase="+ResultFragment.phase);
		return fragment;
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
	}


	/**
	 * Copies serialStr into parvandeInput and parvandeStr into pardakhtInput; needs onCreateView
	 * to have run, since both fields are assigned there.
	 */
	public final void fillFields(String serialStr, String parvandeStr) {
		parvandeInput.setText(serialStr);
		pardakhtInput.setText(parvandeStr);
	}





}
