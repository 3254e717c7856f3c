/*
 * Provides a search screen with national-id and student-code inputs above a certificate list. The
 * search button starts a ProgressHost through SearchClickListener and the info icon opens the
 * contact section; when the activity is created with a national id already in the field,
 * onActivityCreated loads results directly. loadByNationalId reads matching azmoon_certificate
 * rows into parallel arrays indexed by cursor position and installs CertificateAdapter2 with its
 * listeners. db, connectivity and marhaleId are static and set by newInstance, which must run
 * before loadByNationalId because that method opens db without creating it.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public final class SearchFragment2 extends android.support.v4.app.Fragment {
	private static final String TAG = null;
	ProgressDialog progressDialog;
	Context context;
	static Boolean connectedFlag = false;
	static boolean isConnected = false;
	static ConnectionChecker connectivity;
	static AzmoonDatabase db;
	ProgressHost searchTask;
	EditText nid_= null;
	EditText st_stcode_= null;
    /**
     * Starts at -1 and is set to 0 by newInstance; its value is sent as the third search
     * parameter.
     */
    static int marhaleId = -1;

	private String[] scores;
	private String[] final_scores;
	private String[] actions;
	private String[] actions2;
	private String[] nids;
	private String[] results;
	private String[] final_results;
	private String[] blanks;
	private String[] marhaleIds;
	private ListView listView;

	/**
	 * Each call replaces every array, so the adapter and click listener see only the latest
	 * result.
	 */
	public final void loadByNationalId(String p_st_nid) {

	    Cursor c = null;
	    db.open();
	    // Quotes are doubled so the value stays inside the SQL literal
	    c = db.queryColumnsWhere("azmoon_certificate", "st_nid='" + String.valueOf(p_st_nid).replace("'", "''") + "'", "distinct azmoon_certificate.*");

		int count = 0;
		System.out.println("db.select_global_order(");

		if (c != null) {
			count = c.getCount();

			// All arrays share the cursor count so one index addresses the same row in each.
			firstNames = new String[c.getCount()];
			studentIds = new String[c.getCount()];

			lastNames = new String[c.getCount()];
			nids = new String[c.getCount()];
			majors = new String[c.getCount()];
			studentCodes = new String[c.getCount()];

			scores  = new String[c.getCount()];
			final_scores  = new String[c.getCount()];
			actions  = new String[c.getCount()];
			actions2  = new String[c.getCount()];
			results = new String[c.getCount()];
			final_results = new String[c.getCount()];
			blanks = new String[c.getCount()];
			marhaleIds = new String[c.getCount()];
			serials = new String[c.getCount()];
			hours = new String[c.getCount()];

			System.out.println("show_list========" + c.getCount());

			// An empty cursor fails moveToFirst, leaving the arrays allocated but empty.
			if (c.moveToFirst() && count > 0) {

				do {
					// A failing column stops filling that row; its later slots keep null and the
					// loop moves on to the next row.
					try {
						System.out.println("f...-1");
						System.out
								.println("azmoon_id==="
										+ c.getString(c
												.getColumnIndex("id"))
										+ "");

						firstNames[c.getPosition()] = c.getString(c
								.getColumnIndex("st_fname"));
						studentIds[c.getPosition()] = c.getString(c
								.getColumnIndex("st_id"));
						lastNames[c.getPosition()] = c.getString(c
								.getColumnIndex("st_lname"));
						nids[c.getPosition()] = c.getString(c
								.getColumnIndex("st_nid"));
						majors[c.getPosition()] = c.getString(c
								.getColumnIndex("st_herfe"));
						studentCodes[c.getPosition()] = c.getString(c
								.getColumnIndex("st_stcode"));
						scores[c.getPosition()] = c.getString(c
								.getColumnIndex("nomre_"));
						final_scores[c.getPosition()] = c.getString(c
								.getColumnIndex("nomre_final"));	
						actions[c.getPosition()] = c.getString(c
								.getColumnIndex("amali_"));
						actions2[c.getPosition()] = c.getString(c
								.getColumnIndex("amali_2"));	
						final_results[c.getPosition()] = c.getString(c
								.getColumnIndex("result_final"));
						results[c.getPosition()] = c.getString(c
								.getColumnIndex("result_"));

						serials[c.getPosition()] = c.getString(c
								.getColumnIndex("eg_serial"));	
						hours[c.getPosition()] = c.getString(c
								.getColumnIndex("jam"));	
												
						
						blanks[c.getPosition()] = "";		
						marhaleIds[c.getPosition()] = c.getString(c
								.getColumnIndex("marhaleid"));
						System.out.println("f...0");
					} catch (Exception ee) {
						ee.printStackTrace();
					}
				} while (c.moveToNext());
			}
			// Released from activity management before closing so the activity does not requery it
			// later.
			getActivity().stopManagingCursor(c);
			c.close();

		}

		// Unlike the certificate fragment, the count toast and adapter are set even for zero rows,
		// so an empty search shows an empty list rather than a placeholder.
		db.close();
		System.out.println("f...1");
		try {
			Toast.makeText(getActivity(), "تعداد "+count+" مورد یافت شد", Toast.LENGTH_LONG).show();
			adapter = new CertificateAdapter2(
					this,
					getActivity().getApplicationContext(),
					android.R.layout.simple_list_item_1, firstNames);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If adapter construction threw, setAdapter gets the previous adapter or null.
		listView.setAdapter(adapter);
		listView.setOnTouchListener(new ParentTouchListener(this));
		listView.setOnItemClickListener(new CertificateClickListener(this));

	}

	private ArrayAdapter adapter;
	String[] firstNames, studentIds, lastNames, majors, studentCodes, serials, hours;
	int selectedPosition = 0;
	String headerText = "";

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		setHasOptionsMenu(true);
		final Typeface ttf = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/font1.ttf");
		View rootView = inflater.inflate(R.layout.fragment_search,
				container, false);
		final TextView txtNID = (TextView) rootView.findViewById(R.id.sgt_caption);
		final TextView txtSt_stcode = (TextView) rootView.findViewById(R.id.value2);
		
		// Both captions get the same bold font at size 17 with padding cleared.
		TextView[] textViews = new TextView[]{ txtNID, txtSt_stcode};
		Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/font3.ttf");
		for (TextView textView : textViews) {
			textView.setTypeface(ttf);
			textView.setTextSize(17);
			textView.setPadding(0,0,0,0);
			((TextView) textView).setTypeface(ttf, Typeface.BOLD);
		}		
		Button btnSearch = (Button) rootView.findViewById(R.id.button_search);
		nid_ = (EditText) rootView.findViewById(R.id.nid_);
		st_stcode_ = (EditText) rootView.findViewById(R.id.st_stcode_);
		listView = (ListView) rootView
				.findViewById(R.id.listAzmoon);
		final TextView txt = (TextView) rootView
				.findViewById(R.id.headerText);

		txt.setTypeface(ttf, Typeface.BOLD);
		txt.setTextSize(20);
		txt.setPadding(5, 5, 5, 5);
		
		// The button listener reads nid_ and st_stcode_ at click time, so they must be assigned
		// before any click, as done just above.
		btnSearch.setOnClickListener(new SearchClickListener(this));
		System.out.println("st_nid_.getText().toString()_out" + nid_.getText().toString());

		// view is kept for onActivityCreated and for ContactClickListener, which passes it to
		// showSection.
		view = rootView;
		ImageView info = (ImageView) rootView.findViewById(R.id.button_info);
		info.setOnClickListener(new ContactClickListener(this));

		return rootView;
	}

	/**
	 * If called before onActivityCreated, a non-empty national id makes that callback load results
	 * without a click.
	 */
	public final void fillInputs(String st_stcode, String st_nid) {
		st_stcode_.setText(st_stcode);
		nid_.setText(st_nid);

	}

	View view;

	/**
	 * Returns a new fragment while setting context on the receiver and the static connectivity, db
	 * and marhaleId, which every SearchFragment2 then shares.
	 */
	public final SearchFragment2 newInstance(

			Context context,
			int pageNumber,
			int resId) {
		SearchFragment2 fragment = new SearchFragment2();
		this.context = context;
		Bundle args = new Bundle();
		args.putInt(null, 0);
		fragment.setArguments(args);
		connectivity = new ConnectionChecker(context);
		isConnected = connectedFlag = connectivity.isConnected();
		if (isConnected) {
			System.out.println("connected");
		} else {
			System.out.println("disconnected");
		}
		new DatabaseHelper(context);
		db = new AzmoonDatabase(context);
		marhaleId = 0;
		
		return fragment;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

        // Looks the field up again from the stored root view, then loads only when it already
        // holds text, e.g. set by fillInputs before this callback.
        nid_ = (EditText) view.findViewById(R.id.nid_);
        
		if(!nid_.getText().toString().equalsIgnoreCase("")){
			System.out.println("st_nid_.getText().toString()_in" + nid_.getText().toString());
			loadByNationalId(nid_.getText().toString());
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);

	}
}
