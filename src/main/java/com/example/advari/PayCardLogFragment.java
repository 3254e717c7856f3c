/*
 * Shows the stored purchase log as a list. onCreateView reads every row of pay_card_log into
 * parallel String arrays indexed by cursor position, closes the cursor and database, then binds a
 * PayLogAdapter, which reads those arrays and the root view v. When there are no rows, it instead
 * shows a fixed message and a one-row SimpleTextAdapter. newInstance is called on an existing
 * instance: it builds a new fragment, stores the connectivity result in the static flags and
 * prepares the static database object.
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
import android.widget.ListView;
import android.widget.TextView;

public final class PayCardLogFragment extends android.support.v4.app.Fragment {

	private ListView listView;
	static AzmoonDatabase db;
	private ArrayAdapter adapter;
	int count = 0;
	Context context;
	ProgressDialog progressDialog;
	int position = 0;
	String selectedTitle = "";
	/**
	 * Parallel arrays: index i of each holds one log row, and PayLogAdapter reads them at list
	 * position i.
	 */
	String[] amounts;
	String[] orderIds;
	String[] dates;
	String[] quantities;
	String[] types;
	String[] results;
	String[] refNos;
	String[] nids;
	/**
	 * Root view, kept so that row click listeners can pass it to MainActivity.showMessage.
	 */
	View v;
	private static final String noTag = null;
	static ConnectionChecker network;
	static Boolean connectedFlag = false;
	static boolean isConnected = false;
	

	public PayCardLogFragment() {
		// Required empty public constructor
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		
		
		
		// Inflate the layout for this fragment
		Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/font1.ttf");
		
		View view = inflater.inflate(R.layout.fragment_pay_card_log,
				container, false);
		v = view;
		listView = (ListView) view.findViewById(R.id.pay_card_list);
		TextView mainTitle = (TextView)view.findViewById(R.id.title_paycard);
		mainTitle.setTypeface(myTypeface, Typeface.BOLD);
		mainTitle.setTextSize(20);
		
		mainTitle.setText("\u0633\u0648\u0627\u0628\u0642 \u062e\u0631\u06cc\u062f");
		mainTitle.setPadding(5, 5, 5, 5);
		
		db = new AzmoonDatabase(
				getActivity());
		db.open();

		// The 1==1 clause selects every row, and ordering by od_id DESC puts the highest id at
		// position 0.
		Cursor kb = db.queryWhereClause("pay_card_log", "1==1", " order by od_id DESC ");

		// This local count shadows the field, which stays 0.
		int count;
		if (kb != null) {
			count = kb.getCount();
			amounts = new String[kb.getCount()];
			orderIds = new String[kb.getCount()];
			dates = new String[kb.getCount()];
			quantities = new String[kb.getCount()];
			types = new String[kb.getCount()];
			results = new String[kb.getCount()];
			refNos = new String[kb.getCount()];
			nids = new String[kb.getCount()];
			System.out.println("show_list========"
					+ kb.getCount());
			// moveToFirst returns false on an empty cursor, so the loop never runs when there are
			// zero rows.
			if (kb.moveToFirst() && count > 0) {
				do {
					// A failing column read is swallowed: that row's remaining entries stay null
					// and the loop goes on to the next row.
					try {
						System.out.println("f...-1");
						amounts[kb.getPosition()] = kb.getString(kb
								.getColumnIndex("od_amounttrans"));
						orderIds[kb.getPosition()] = kb.getString(kb
								.getColumnIndex("od_id"));
						dates[kb.getPosition()] = kb.getString(kb
								.getColumnIndex("RefDate"));
						quantities[kb.getPosition()] = kb.getString(kb
								.getColumnIndex("od_qty"));
						types[kb.getPosition()] = kb.getString(kb
								.getColumnIndex("od_type"));
						System.out.println("od_type==" +kb.getString(kb
								.getColumnIndex("od_type")));
						results[kb.getPosition()] = kb.getString(kb
								.getColumnIndex("StrResult"));
						refNos[kb.getPosition()] = kb.getString(kb
								.getColumnIndex("RefNo"));
						nids[kb.getPosition()] = kb.getString(kb
								.getColumnIndex("od_nid"));
						
						System.out.println("f...0");
					} catch (Exception e) {
					}
				} while (kb.moveToNext());
			}

			getActivity().stopManagingCursor(kb);
			kb.close();
		} else {
			count = 0;
		}
		db.close();

		// count is 0 both when the query returns null and when it returns no rows.
		if (count > 0) {
			System.out.println("f...1");
			try {
				// orderIds sets the list length, and the other arrays match it because all of them
				// were sized from the same cursor count.
				adapter = new PayLogAdapter(this, getActivity()
						.getApplicationContext(),
						android.R.layout.simple_list_item_1, orderIds);

			} catch (Exception e) {
				e.printStackTrace();
			}

			listView.setAdapter(adapter);
			listView.setOnTouchListener(new TouchParentListener(this)); // tell parent   (scrollviewer) not to receive touch event
			listView.setOnItemClickListener(new ResultItemClickListener2(
					this));
		} else {

			String[] values = { "\u062e\u0631\u06cc\u062f\u06cc \u062a\u0627\u06a9\u0646\u0648\u0646 \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a!" };

			((MainActivity) getActivity()).showMessage(v,
					"", "", 1,
					"\u062e\u0631\u06cc\u062f\u06cc \u062a\u0627\u06a9\u0646\u0648\u0646 \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a!");
			SimpleTextAdapter adapter = new SimpleTextAdapter(this,
					getActivity(), android.R.layout.simple_list_item_1,
					values, values);
			listView.setAdapter(adapter);

		}

		return view;
	}

	public PayCardLogFragment newInstance(Context con, int position_index) {
		PayCardLogFragment fragment = new PayCardLogFragment();
		context = con;
		position = 0;
		Bundle args = new Bundle();
		// The bundle stores position, which was set to 0 just above, under the noTag key.
		args.putInt(noTag, position);
		fragment.setArguments(args);
		
		network = new ConnectionChecker(con);

		// Both static flags get the same connectivity result, and every instance shares it.
		isConnected = connectedFlag = network.isConnected();
		if(isConnected){
			System.out.println("connected");
		}else
		{
			System.out.println("disconnected");
		}

		
		
		new DatabaseHelper(
				con);
		db = new AzmoonDatabase(con);
		return fragment;
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
	}

}
