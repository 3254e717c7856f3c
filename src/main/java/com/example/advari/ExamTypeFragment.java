/*
 * Screen listing exam types read from the local azmoon_type table, with a search box that filters
 * by name and an update button that starts a SyncTask. loadTypes is the shared refresh path:
 * onCreateView calls it once with mode 0, and the search listeners call it with mode 1 on each
 * text change or when search closes. The type arrays it fills are read by position from
 * ExamTypeAdapter and ExamTypeItemClickListener, so all three must be refilled together.
 * searchMode, db, syncTask and the connection flags are static, so they outlive any single
 * fragment instance.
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

/**
 *	انتخاب مرحله آزمون
 */
public final class ExamTypeFragment extends android.support.v4.app.Fragment {

	ProgressDialog progressDialog;
	private View rootView;
	private ArrayAdapter adapter;
	Context context;
	private ListView listView;
	int index = 0;
	int level = 0;
	/**
	 * Parallel arrays indexed by cursor position, holding each row's id, display name and type
	 * code.
	 */
	String[] typeNames;
	String[] typeIds;
	String[] typeCodes;
	
	String filter = "";
	int selectedId = -1;
	
	/**
	 * Static connection flags, both written in one chained assignment in newInstance.
	 */
	static Boolean connectedFlag = false;
	static boolean connected = false;
	/**
	 * Set to 1 while the search box is open. Because it is static, a rebuilt view reopens the
	 * search in onCreateView.
	 */
	static int searchMode = 0;
	static ConnectionChecker connectivity;
	private static final String bundleKey = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
				
		setHasOptionsMenu(true);
		
		rootView = inflater.inflate(R.layout.exam_stage_list, container, false);
		listView = (ListView) rootView.findViewById(R.id.listViewItems);
		
		Typeface font = Typeface.createFromAsset(getActivity().getAssets(),"fonts/font1.ttf");
		
		TextView label = (TextView) rootView.findViewById(R.id.tvHeader);
		label.setTypeface(font,Typeface.BOLD);
		label.setTextSize(20);
		label.setPadding(5, 5, 5, 5);
		label.setText("انتخاب نوع آزمون ( نتایج آزمون )");
		Button btnUpdate = (Button) rootView.findViewById(R.id.btnUpdate);
		
		btnUpdate.setText("بروزرسانی");
		btnUpdate.setOnClickListener(new UpdateClickListener2(this));

		EditText edtSearch = (EditText) rootView.findViewById(R.id.edtSearch);
		edtSearch.addTextChangedListener(new SearchTextWatcher11(this,edtSearch));
		
		// The first load uses mode 0, the only mode that shows the update prompt when the table is
		// empty.
		loadTypes("",0);
		
	
		final ImageButton ibSearchCancel = (ImageButton) rootView.findViewById(R.id.ibSearchCancel);
		final ImageButton ibSearch = (ImageButton) rootView.findViewById(R.id.ibSearch);
				
		// Restores the open-search layout when SearchOpenListener5 left searchMode at 1.
		if (searchMode==1){
    		ibSearchCancel.setVisibility(View.VISIBLE);	
    		ibSearch.setVisibility(View.GONE);
    		edtSearch.setVisibility(View.VISIBLE);
    		label.setVisibility(View.GONE);
    	}
		
		ibSearch.setOnClickListener( new SearchOpenListener5(this,ibSearchCancel,ibSearch,edtSearch,label));
		ibSearchCancel.setOnClickListener(new SearchCloseListener4(this, ibSearchCancel, ibSearch, edtSearch, label));			
		
	    for (EditText editText : new EditText[] { edtSearch }) {
		editText.setTypeface(font);		    
		editText.setTextSize(22);
	    }       
		
		return rootView;
	}

	/**
	 * Builds a new fragment, but context, level and the static db are set on the receiving
	 * instance and on statics. The returned one only gets the arguments bundle.
	 */
	public ExamTypeFragment newInstance(Context c,int mode) {
	
		ExamTypeFragment f = new ExamTypeFragment();

		context = c;
		level = 0;

		// with bundle arguments
		Bundle args = new Bundle();
		args.putInt(bundleKey, 0);
		f.setArguments(args);

		connectivity = new ConnectionChecker(c);
		// isConnected() is stored in both static flags and then tested, all in one expression.
		if (connected = connectedFlag = connectivity.isConnected()) {
			System.out.println("connected");
		} else {
			System.out.println("disconnected");
		}

		new DatabaseHelper(c);

		db = new AzmoonDatabase(c);

		return f;
	}

	
	static	SyncTask syncTask;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	static AzmoonDatabase db;

	public void loadTypes(String filter,int mode) {

		// db is static, so an instance from newInstance is reused; otherwise it is created here
		// from the activity.
		if (db == null)
			db = new AzmoonDatabase(getActivity());
		db.open();
		// single quotes in the search text are doubled so they stay inside the SQL literal
		Cursor qLocationid = db.queryColumnsWhereClause("azmoon_type", "1=1 and azmoon_type_name like '%" + (filter == null ? null : filter.replace("'", "''")) + "%'", "", "distinct azmoon_type.*");
		
		System.out.println("db.select_global_order(");
		
		// recCount stays 0 when the cursor is null, which sends control to the empty-result branch
		// below.
		int recCount = 0;
		if (qLocationid != null) {
			recCount = qLocationid.getCount();

			// The arrays are sized to the row count so getPosition() indexes them directly; for
			// example, 3 rows fill slots 0 to 2.
			typeIds = new String[qLocationid.getCount()];
			typeNames = new String[qLocationid.getCount()];
			typeCodes = new String[qLocationid.getCount()];
						
			System.out.println("show_list========" + qLocationid.getCount());
			if (qLocationid.moveToFirst()) {
				if (recCount > 0) {

					do {

						// A row whose read throws is skipped, leaving null in its slots.
						try {
							System.out.println("f...-1");
							
		
							System.out.println("azmoon_id===" + qLocationid.getString(qLocationid.getColumnIndex("id")));
							
							typeIds[qLocationid.getPosition()] =  qLocationid.getString(qLocationid.getColumnIndex("id"));
							typeCodes[qLocationid.getPosition()] =  qLocationid.getString(qLocationid.getColumnIndex("azmoon_type"));
							typeNames[qLocationid.getPosition()] = qLocationid.getString(qLocationid.getColumnIndex("azmoon_type_name"));
							
							System.out.println("f...0");

						} catch (Exception e) {

						}

					} while (qLocationid.moveToNext());
				}
			}

			// The cursor is released from activity management before it is closed.
			getActivity().stopManagingCursor(qLocationid);
			qLocationid.close();
		}

		db.close();
		
		if (recCount>0){			
			System.out.println("f...1");
			
			try {
				// typeIds only gives one adapter row per type; ExamTypeAdapter reads names and
				// codes from this fragment.
				adapter = new ExamTypeAdapter(this,getActivity().getApplicationContext(), android.R.layout.simple_list_item_1, typeIds);
			} catch (Exception e) {

				e.printStackTrace();

			}
			listView.setAdapter(adapter);			
			listView.setOnTouchListener(new ListTouchListener7(this));
			
			
		
			listView.setOnItemClickListener(new ExamTypeItemClickListener(this));
			
		}
		else{
			
			String[] items = { "نوع آزمون برای انتخاب یافت نشد!" };
			// Only the first load (mode 0) asks MainActivity to show the prompt to press update.
			// Search reloads (mode 1) just show the placeholder row.
			if (mode==0){
				MainActivity x1 = (MainActivity) getActivity();
				x1.showMessage(this.rootView, "", "",1, "نوع آزمون برای انتخاب یافت نشد، دکمه بروزرسانی  را فشار دهید تا انواع آزمون را برای انتخاب مشاهده نمایید");
			}
    		// A one-item array, so the placeholder adapter shows exactly one row.
    		final EmptyResultAdapter5 myAdapter = new EmptyResultAdapter5(this,getActivity(),
            			android.R.layout.simple_list_item_1, items);
            			
            listView.setAdapter(myAdapter);
		}
		
		
		

	}	
}
