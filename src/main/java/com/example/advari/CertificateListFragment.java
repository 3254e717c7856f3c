/*
 * Shows certificates from the local azmoon_certificate table, matched either by token or by
 * national id depending on the static mode set by newInstance. onCreateView either starts
 * CertificateTask with queryValue or, in glance mode, calls loadCertificates directly.
 * loadCertificates reads every matching row into parallel String arrays indexed by cursor
 * position, then installs CertificateAdapter with touch and click listeners, or
 * EmptyResultAdapter2 when nothing matched. mode, queryValue and db are static, so the values from
 * the last newInstance call apply to every instance.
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
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public final class CertificateListFragment extends android.support.v4.app.Fragment {
	/**
	 * Empty selects the token lookup and "glance" the national-id lookup; any other value leaves
	 * the list unloaded in onCreateView.
	 */
	private static String mode = "";
	private static String queryValue = "";
	private static final String TAG = null;
	ProgressDialog progressDialog;
	Context context;
	static Boolean connectedFlag = false;
	static boolean isConnected = false;
	static ConnectionChecker connectivity;
	static AzmoonDatabase db;
	private static CertificateTask loadTask;

	private String[] scores;
	private String[] final_scores;
	private String[] actions;
	private String[] actions2;
	private String[] nids;
	private String[] results;
	private String[] final_results;
	private String[] blanks;
	private ListView listView;

	public final void loadCertificates() {
		// A one-element array holds the row count; it stays 0 when no cursor is returned, which
		// routes to the empty-result adapter.
		final int[] count = new int[1];
	    Cursor c = null;
	    // Creates the database wrapper only if nothing has stored one in the static field yet.
	    if (db == null)
	    	db = new AzmoonDatabase(getActivity());
	    db.open();
        // Quotes are doubled so the value stays inside the SQL literal
        if(mode.equalsIgnoreCase("")){
        	c = db.queryColumnsWhere("azmoon_certificate", "token='" + String.valueOf(queryValue).replace("'", "''") + "'", "distinct azmoon_certificate.*");
        	
        }
        else if(mode.equalsIgnoreCase("glance")){
        	c = db.queryColumnsWhere("azmoon_certificate", "st_nid='" + String.valueOf(queryValue).replace("'", "''") + "'", "distinct azmoon_certificate.*");
        }

		System.out.println("db.select_global_order(");

		if (c != null) {
			count[0] = c.getCount();

			// Every array is sized to the cursor count so each row's values land at the same index
			// in all arrays, which the adapter and click listener read by list position.
			firstNames = new String[c.getCount()];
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
			studentIds = new String[c.getCount()];
			serials = new String[c.getCount()];
			hours = new String[c.getCount()];

			System.out.println("show_list========" + c.getCount());

			if (c.moveToFirst() && count[0] > 0) {

				do {
					// A failing column ends the filling of that row silently; its remaining slots
					// keep null, which the adapter renders as the text "null".
					try {
						System.out.println("f...-1");
						System.out
								.println("azmoon_id==="
										+ c.getString(c
												.getColumnIndex("id"))
										+ "");

						firstNames[c.getPosition()] = c.getString(c
								.getColumnIndex("st_fname"));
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
						blanks[c.getPosition()] = "";	
						
						serials[c.getPosition()] = c.getString(c
								.getColumnIndex("eg_serial"));	
						hours[c.getPosition()] = c.getString(c
								.getColumnIndex("jam"));							
						
						studentIds[c.getPosition()] = c.getString(c
								.getColumnIndex("st_id"));

						System.out.println("f...0");
					} catch (Exception ee) {
					}
				} while (c.moveToNext());
			}
			// The cursor is released from activity management before closing so the activity does
			// not try to requery a closed cursor.
			getActivity().stopManagingCursor(c);
			c.close();

		}

		db.close();
		// With rows, a toast shows the count and the certificate adapter is installed; with none,
		// a single placeholder row is shown instead.
		if (count[0] > 0) {
			Toast.makeText(
					getActivity(),
					"تعداد " + count[0] + " مورد یافت شد",
					Toast.LENGTH_LONG).show();


			System.out.println("f...1");

			try {

				adapter = new CertificateAdapter(this,
						getActivity().getApplicationContext(),
						android.R.layout.simple_list_item_1, firstNames);
			} catch (Exception e) {
				e.printStackTrace();
			}

			listView.setAdapter(adapter);
			// The touch listener stops parent containers from intercepting gestures, and item
			// clicks open the matching PDF.
			listView.setOnTouchListener(new CertificateTouchListener(this));
			listView.setOnItemClickListener(new PdfItemClickListener(this));
			
            // Expands the list to its full content height so it can sit inside a scrolling parent
            // without scrolling itself.
            setListHeight(listView);
		}
		else{
			
			String[] values4 = new String[] { "سابقه‌ای برای مشاهده نتیجه یافت نشد!"};
		    ListAdapter adapter3 = new EmptyResultAdapter2(this,getActivity(),android.R.layout.simple_list_item_1, values4);
		    listView.setAdapter(adapter3);
			
		}


	}

	private ArrayAdapter adapter;
	String[] firstNames, lastNames, majors, studentCodes, studentIds, serials, hours;
	int selectedPosition = 0;
	String headerText = "";

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		setHasOptionsMenu(true);
		View rootView = inflater.inflate(R.layout.fragment_certificate_list,
				container, false);
		view = rootView;
		
		listView = (ListView) rootView.findViewById(R.id.listAzmoon);
		final Typeface ttf = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/font1.ttf");
		
		final TextView txt = (TextView) rootView.findViewById(R.id.headerText);

		txt.setTypeface(ttf, Typeface.BOLD);
		txt.setTextSize(20);
		txt.setPadding(5, 5, 5, 5);
		txt.setText("گواهینامه");
		       
		
		// Token mode hands queryValue to CertificateTask; glance mode queries synchronously while
		// the view is being created.
		if(mode.equalsIgnoreCase("")){
			loadTask = new CertificateTask(this);
			// executeOnExecutor exists from API 11; the thread pool lets the task run alongside
			// others rather than on the serial executor.
			if (Build.VERSION.SDK_INT >= 11) {
				loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{queryValue});
		    } else {
		    	loadTask.execute(new String[]{queryValue});
		    }
			
		}
		else if(mode.equalsIgnoreCase("glance")){
			loadCertificates();
			
		}
	
		return rootView;
	}
	/**
	 * Measures every row unconstrained and sums the heights plus the dividers between rows.
	 * Example: three rows of 60 px with 1 px dividers give 60*3 + 1*2 = 182.
	 */
	private static void setListHeight(ListView listView) {
	     ListAdapter listAdapter = listView.getAdapter();
	     if (listAdapter == null) {
	         return;
	     }
	     int totalHeight = 0;
	     View view = null;
	     for (int i = 0; i < listAdapter.getCount(); i++) {
	         view = listAdapter.getView(i, null, listView);

	         view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

	         totalHeight += view.getMeasuredHeight();
	     }
	     ViewGroup.LayoutParams params = listView.getLayoutParams();
         params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
         listView.setLayoutParams(params);
         listView.requestLayout();
	     
	 }
	 
	/**
	 * Returns a new fragment but writes context to the receiver and mode, queryValue, connectivity
	 * and db to static fields, so the returned instance reads those statics rather than its own
	 * arguments.
	 */
	public final CertificateListFragment newInstance(
			Context context,
			int sectionNumber,
			String queryValue,
			String mode) {
		CertificateListFragment fragment = new CertificateListFragment();
		this.context = context;
		Bundle args = new Bundle();
		args.putInt(null, sectionNumber);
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
		this.queryValue = queryValue;
		this.mode = mode;
		return fragment;
	}
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	View view;
}
