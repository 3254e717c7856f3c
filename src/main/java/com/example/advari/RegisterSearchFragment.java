/*
 * Lists locally stored registration records and narrows them as the user types. searchRecords
 * queries through a static AzmoonDatabase in one of two modes and fills parallel arrays indexed by
 * cursor position. It then hands the key array to a PersonListAdapter, or shows a one-item
 * empty-state list. onCreateView runs the first search with ver 0, and SearchTextWatcher repeats
 * it with ver 1 after each edit. The two factory methods create the instance, record connectivity
 * in static fields and set the mode that searchRecords reads.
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

public final class RegisterSearchFragment extends android.support.v4.app.Fragment {

	/**
	 * Parallel arrays: index i of each holds a column of cursor row i. keys holds token in the
	 * default mode and st_nid in glance mode.
	 */
	String keys[];
	private String[] fatherNames;
	String[] firstNames;
	String[] lastNames;
	String[] herfes;
	String[] nationalIds;
	String[] idNumbers;

	String[] extraValues;

	private static ConnectionChecker connectionChecker;

	private static Boolean connectedFlag = false;

	private static boolean connected = false;

	/**
	 * Static, so all instances share it; searchRecords overwrites it with the instance's mode
	 * whenever mode is non-null.
	 */
	static String searchMode = "";

	/**
	 * Per-instance mode: an empty string selects the joined query, and glance selects the personal
	 * table alone.
	 */
	private String mode;

	int position = 0;

	@SuppressWarnings("rawtypes")
	private ArrayAdapter resultAdapter;

	private ListView resultList;

	private static AzmoonDatabase dbHelper;

	private View rootView;

	private static final String emptyTag = null;

	/**
	 * Static, so the search-field state outlives the view. Once ToggleEditClickListener sets it to
	 * 1, onCreateView opens with the search field and search button shown.
	 */
	static int editMode = 0;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		final Typeface ftitle = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/font1.ttf");

		View rootView = inflater.inflate(R.layout.fragment_filter, container,
				false);

		this.rootView = rootView;

		resultList = (ListView) rootView.findViewById(R.id.listViewFilter);

		TextView tv = (TextView) rootView.findViewById(R.id.txtTitle);
		tv.setTypeface(ftitle, Typeface.BOLD);
		tv.setTextSize(20);
		tv.setText("سوابق ثبت\u200cنام (کارت ورود به جلسه)");
		tv.setPadding(5, 5, 5, 5);

		EditText edsearch = (EditText) rootView.findViewById(R.id.editTextSearch);

		edsearch.addTextChangedListener(new SearchTextWatcher(this,
				edsearch));
		// The empty filter becomes like '%%', which matches every row. ver 0 means an empty result
		// also shows the popup message.
		searchRecords("", 0);

		ImageButton edit = (ImageButton) rootView.findViewById(R.id.btEdit);
		ImageButton search = (ImageButton) rootView.findViewById(R.id.btSearch);

		if (RegisterSearchFragment.editMode == 1) {
			search.setVisibility(View.VISIBLE);
			edit.setVisibility(View.GONE);
			edsearch.setVisibility(View.VISIBLE);
			tv.setVisibility(View.GONE);
		}

		edit.setOnClickListener(new ToggleEditClickListener(this,
				search, edit, edsearch, tv));

		search.setOnClickListener(new SearchResetListener(this,
				search, edit, edsearch, tv));

		EditText[] ets = { edsearch };
		for (final EditText et : ets) {
			et.setTypeface(ftitle);
			et.setTextSize(22);
		}

		return rootView;
	}

	/**
	 * Builds a new fragment in the default mode. Connectivity and the database helper go into
	 * static fields, so the latest factory call's values apply to all instances.
	 */
	public RegisterSearchFragment newInstance(Context context, int position) {
		RegisterSearchFragment f = new RegisterSearchFragment();
		this.position = 0;
		Bundle b = new Bundle();
		b.putInt(emptyTag, 0);
		f.setArguments(b);
		connectionChecker = new ConnectionChecker(context);
		connected = connectionChecker.isConnected();

		if (connected) {
			connectedFlag = true;
			System.out.println("connected");

		} else {
			connectedFlag = false;
			System.out.println("disconnected");
		}
		@SuppressWarnings("unused")
		DatabaseHelper db = new DatabaseHelper(context);
		dbHelper = new AzmoonDatabase(context);
		searchMode = "";
		f.mode = "";
		return f;
	}

	/**
	 * Same as newInstance, but also sets the search mode of the new instance, which changes the
	 * query, the key column and the extra arrays.
	 */
	public RegisterSearchFragment newInstanceWithMode(Context context,
			int position, String _searchMode) {
		RegisterSearchFragment f = new RegisterSearchFragment();
		this.position = 0;
		Bundle b = new Bundle();
		b.putInt(emptyTag, 0);
		f.setArguments(b);
		connectionChecker = new ConnectionChecker(context);
		connected = connectionChecker.isConnected();
		if (connected) {
			connectedFlag = true;
			System.out.println("connected");

		} else {
			connectedFlag = false;
			System.out.println("disconnected");
		}
		@SuppressWarnings("unused")
		DatabaseHelper db = new DatabaseHelper(context);
		dbHelper = new AzmoonDatabase(context);
		searchMode = _searchMode;
		f.mode = _searchMode;
		return f;
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public final void searchRecords(String filter, int ver) {
		// The instance mode takes precedence over the static value, which another instance may
		// have changed.
		if (mode != null) {
			searchMode = mode;
		}
		// Escape quotes so the filter stays inside the SQL string literals
		if (filter != null) {
			filter = filter.replace("'", "''");
		}
		Cursor cur = null;
		dbHelper = new AzmoonDatabase(this.getActivity());

		dbHelper.open();
		// The default mode joins each registration with its personal row through a_r_p_id, and
		// glance queries personal rows alone. Any other mode leaves cur null, so the empty-state
		// list is shown.
		if (searchMode.equalsIgnoreCase("")) {
			cur = dbHelper.queryColumnsWhere("android_register,android_register_personal",
					" android_register_personal.id=android_register.a_r_p_id and (st_fname like '%"
							+ filter + "%' or st_lname like '%" + filter
							+ "%' or st_nid like '%" + filter
							+ "%' or st_iid like '%" + filter + "%')", "*");
		} else if (searchMode.equalsIgnoreCase("glance")) {
			cur = dbHelper
					.queryColumnsWhere(
							"android_register_personal",
							"1==1 and (st_fname like '%"
									+ filter
									+ "%' or st_lname like '%"
									+ filter
									+ "%' or st_nid like '%"
									+ filter
									+ "%' or st_iid like '%" + filter + "%')",
							"*");
		}

		int countRecords = 0;

		System.out.println("db.select_global_order(");

		if (cur != null) {
			countRecords = cur.getCount();

			// The arrays are rebuilt on every search and sized to the row count. herfes is filled
			// only in the default mode and idNumbers only in glance mode.
			keys = new String[cur.getCount()];
			fatherNames = new String[cur.getCount()];
			firstNames = new String[cur.getCount()];
			lastNames = new String[cur.getCount()];
			if (searchMode.equalsIgnoreCase("")) {
				herfes = new String[cur.getCount()];
			} else if (searchMode.equalsIgnoreCase("glance")) {
				idNumbers = new String[cur.getCount()];
			}
			nationalIds = new String[cur.getCount()];
			extraValues = new String[cur.getCount()];

			System.out.println("show_list========" + cur.getCount());
			if (cur.moveToFirst() && countRecords > 0) {
				do {
					// An exception on a row leaves that row's remaining entries null, and the loop
					// moves on to the next row.
					try {
						System.out.println("f...-1");

						if (searchMode.equalsIgnoreCase("")) {
							keys[cur.getPosition()] = cur.getString(cur
									.getColumnIndex("token"));
						} else if (searchMode.equalsIgnoreCase("glance")) {
							keys[cur.getPosition()] = cur.getString(cur
									.getColumnIndex("st_nid"));
						}

						fatherNames[cur.getPosition()] = cur.getString(cur
								.getColumnIndex("st_father"));

						firstNames[cur.getPosition()] = cur.getString(cur
								.getColumnIndex("st_fname"));

						lastNames[cur.getPosition()] = cur.getString(cur
								.getColumnIndex("st_lname"));

						nationalIds[cur.getPosition()] = cur.getString(cur
								.getColumnIndex("st_nid"));

						if (searchMode.equalsIgnoreCase("")) {
							herfes[cur.getPosition()] = cur.getString(cur
									.getColumnIndex("st_herfe"));
						} else if (searchMode.equalsIgnoreCase("glance")) {
							idNumbers[cur.getPosition()] = cur.getString(cur
									.getColumnIndex("st_iid"));
						}
						System.out.println("f...0");
					} catch (Exception e) {
					}

				} while (cur.moveToNext());

			}
			getActivity().stopManagingCursor(cur);
			cur.close();
		}

		dbHelper.close();

		if (countRecords > 0) {
			System.out.println("f...1");
			try {
				resultAdapter = new PersonListAdapter(this, getActivity()
						.getApplicationContext(),
						android.R.layout.simple_list_item_1, keys);

			} catch (Exception e) {
				e.printStackTrace();
			}
			resultList.setAdapter(resultAdapter);

			resultList.setOnTouchListener(new ScrollTouchListener(this));

			resultList.setOnItemClickListener(new PhaseClickListener(
					this));

		} else {
			String[] mess = { "موردی یافت نشد!" };

			// Only the initial load (ver 0) shows the popup, and it requires the host activity to
			// be a MainActivity. Searches typed by the user only show the empty list.
			if (ver == 0) {
				((MainActivity) getActivity()).showMessage(rootView, "", "", 1,
						"ثبت نامی از طریق این دستگاه انجام نشده است!");
			}
			EmptyStateAdapter emptyAdapter = new EmptyStateAdapter(this,
					this.getActivity(), android.R.layout.simple_list_item_1, mess);
			resultList.setAdapter(emptyAdapter);
		}

	}

}
