/*
 * Shows exam stage rows from the local azmoon_register table and lets the user filter them by
 * stage text. onCreateView builds the layout, wires the load button, the search box and the
 * show/hide search buttons, then calls loadList. loadList queries the database, fills six parallel
 * arrays indexed by cursor position and hands them to StageListAdapter, or shows EmptyListAdapter2
 * when nothing matches. The adapter and StageItemClickListener read those arrays back through the
 * fragment. searchMode, db, network and loadTask are static, so every instance shares them.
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

public final class ExamStageFragment extends android.support.v4.app.Fragment {
	
	int selectedIndex = 0;

	private static final String ARG_SECTION_NUMBER = null;

	/**
	 * Both flags are set together by newInstance from the connectivity check; being static, they
	 * hold the result of whichever check ran last.
	 */
	static Boolean connectedFlag = false;
	static boolean connected = false;

	static ConnectionChecker network;

	/**
	 * 1 while the search box is open, 0 otherwise; it is static so that a rebuilt view in
	 * onCreateView can reopen the search layout.
	 */
	static int searchMode = 0;
	int pageIndex = 0;
	String searchText = "";

	/**
	 * Shared database handle, replaced by both newInstance and onCreateView; loadList opens it
	 * before each query and closes it afterwards.
	 */
	static AzmoonDatabase db;

	Context context;

	/**
	 * Parallel arrays, all sized from the same cursor count and filled at the same index, so
	 * position i in each describes one table row; the adapters and the click listener read them by
	 * list position.
	 */
	String[] azmoonIds;
	String[] stages;
	String[] registerFrom;
	String[] registerTo;
	String[] examTimeFrom;
	String[] examTimeTo;

	ProgressDialog progressDialog;
	static LoadTask loadTask;

	private View rootView;

	private ArrayAdapter adapter;

	private ListView listView;

	int selectedAzmoonId = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);

		// Created before loadList runs at the end of this method, because loadList opens this
		// handle.
		db = new AzmoonDatabase(
				getActivity());

		rootView = inflater.inflate(R.layout.fragment_exam_stages, container,
				false);

		listView = (ListView) rootView.findViewById(R.id.listView1);

		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/font1.ttf");

		TextView txtTitle = (TextView) rootView.findViewById(R.id.txtTitle1);

		txtTitle.setTypeface(tf, Typeface.BOLD);
		txtTitle.setTextSize(20);
		txtTitle.setPadding(5, 5, 5, 5);
		txtTitle.setText("انتخاب مرحله آزمون (مشاهده حرفه)");

		Button btnLoadStages = (Button)rootView.findViewById(R.id.btnLoadStages);
		btnLoadStages.setOnClickListener(new LoadClickListener(this));

		EditText text = (EditText)rootView.findViewById(R.id.txtSearch);
		text.addTextChangedListener(new SearchTextWatcher7(this,text));
		ImageButton imgBtnShow = (ImageButton)rootView.findViewById(R.id.imgBtnShow);
		ImageButton imgBtnHide = (ImageButton)rootView.findViewById(R.id.imgBtnHide);

		// searchMode outlives the view, so a view rebuilt while search was open starts with the
		// search box shown and the title hidden.
		if(searchMode==1){
			imgBtnHide.setVisibility(View.VISIBLE);
			imgBtnShow.setVisibility(View.GONE);
			text.setVisibility(View.VISIBLE);
			txtTitle.setVisibility(View.GONE);
		}

		imgBtnShow.setOnClickListener(new ShowSearchClickListener3(this,imgBtnHide, imgBtnShow, text,txtTitle));	
		imgBtnHide.setOnClickListener(new HideSearchClickListener2(this,imgBtnHide, imgBtnShow, text,txtTitle));

		for (EditText e : new EditText[] { 
				(EditText) text }) {
			e.setTypeface(tf);
			e.setTextSize(22);

		}

		// An empty filter turns the LIKE pattern into '%%', which matches every row; repeats 0
		// allows the no-stage dialog on this first display.
		loadList("",0);
		return rootView;
	}

	/**
	 * Called on an existing instance: the returned fragment receives only the arguments bundle,
	 * while context and pageIndex are set on this instance and network, db and the connectivity
	 * flags on statics.
	 */
	public ExamStageFragment newInstance(Context context, int time) {
		ExamStageFragment f = new ExamStageFragment();
		this.context = context;
		pageIndex = 0;

		// Supply index input as an argument.
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, 0);
		f.setArguments(args);

		// Check connectivity
		network = new ConnectionChecker(context);

		if (network.isConnected()) {
			connectedFlag = connected = true;
			System.out.println("connected");
		} else {
			connectedFlag = connected = false;
			System.out.println("disconnected");
		}

		new DatabaseHelper(context);
		db= new AzmoonDatabase(
				context);
		return f;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	/**
	 * filter is matched as a substring of the marhale column, e.g. "ab" gives the clause 1=1 and
	 * marhale like '%ab%'; repeats only decides whether the empty-result dialog appears (0) or not
	 * (any other value).
	 */
	public void loadList(String filter,int repeats){

		// Escape quotes so the search text stays inside the SQL string literal
		String escapedFilter = filter == null ? null : filter.replace("'", "''");

		db.open();
		Cursor cursor = db.queryColumnsWhereClause("azmoon_register","1=1 and marhale like '%"+escapedFilter+"%'", "","distinct azmoon_register.*");
		
		int length =0;
		System.out.println("db.select_global_order(");
		if(cursor!=null){
			length = cursor.getCount();
			// The arrays are reallocated for each non-null cursor, so entries from an earlier
			// search never linger.
			azmoonIds = new String[cursor.getCount()];
			registerFrom = new String[cursor.getCount()];
			registerTo = new String[cursor.getCount()];
			examTimeFrom = new String[cursor.getCount()];
			examTimeTo = new String[cursor.getCount()];
			stages = new String[cursor.getCount()];
			
			System.out.println("show_list========"+cursor.getCount());
			if (cursor.moveToFirst()) {

				if(length>0){

					do {
						// A row whose read throws is skipped without notice, and its slots in the
						// arrays stay null.
						try{

							System.out.println("f...-1");

							System.out.println("azmoon_id==="+cursor.getString(cursor.getColumnIndex("azmoon_id")));

							// getPosition() is the zero-based row index, so each column value
							// lands at the same index in every array.
							azmoonIds[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex("azmoon_id"));
							registerFrom[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex("sabte_nam_az"));
							registerTo[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex("sabte_nam_to"));

							examTimeFrom[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex("zaman_azmoon_katbi_az"));
							examTimeTo[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex("zaman_azmoon_katbi_to"));
							stages[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex("marhale"));

							System.out.println("f...0");

						} catch ( Exception e) {

						}
					} while (cursor.moveToNext());
				}
			}	

			// The activity stops managing the cursor before it is closed here, so the activity
			// does not handle a cursor this method has already closed.
			getActivity().stopManagingCursor(cursor);
			cursor.close();

		}

		db.close();

		// With at least one row, the stage adapter is built over azmoonIds, so the row count comes
		// from that array.
		if(length>0){
			System.out.println("f...1");
			try {


				adapter = new StageListAdapter(this, getActivity().getApplicationContext(), android.R.layout.simple_list_item_1, azmoonIds);

			} catch (Exception e) {

				e.printStackTrace();
			}

			listView.setAdapter(adapter);


			// Makes the list ask its parent not to intercept touches, so the list handles its own
			// scrolling.
			listView.setOnTouchListener(new ListTouchListener2(this));

			// Click event for single list row
			listView.setOnItemClickListener(new StageItemClickListener(this));


		}else{String[] xx = {"سابقه\u200cای یافت نشد"};
		// The dialog appears only when repeats is 0, as on the first display from onCreateView;
		// searching and closing search pass 1, so an unmatched filter only swaps in the
		// placeholder row.
		if(repeats==0)
			((MainActivity)this.getActivity()).showMessage(rootView, "", "", 1,"مرحله\u200cای برای ثبت نام یافت نشد، دکمه بروزرسانی مراحل را فشار دهید تا مراحل فعال را مشاهده نمایید");

		// A one-element array yields exactly one placeholder row; the text shown comes from
		// EmptyListAdapter2, not from xx.
		EmptyListAdapter2 adapter = new EmptyListAdapter2(this, getActivity(), android.R.layout.simple_list_item_1, xx);

		listView.setAdapter(adapter);
		}
	}



}
