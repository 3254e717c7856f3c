/*
 * Builds the location step of a registration flow. onCreateView reads the stored registration for
 * the static token to get a city code and student id, then looks up that city's province and
 * county codes in ct3. It fills three spinners with provinces, with the counties of the chosen
 * province and with the cities of the chosen county, preselecting the entries that match the
 * stored codes. If a city is known, loadAzmoonList queries azmoon_standard and shows the matching
 * rows through AzmoonListAdapter2. Package-level fields are the state shared with the adapters and
 * listeners. The static token must be set, as createForToken does, before onCreateView runs.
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
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

public final class AzmoonLocationFragment extends android.support.v4.app.Fragment {
	/**
	 * Static and shared by every instance; both createForToken and onCreateView replace it. Each
	 * query block opens it before the query and closes it after the cursor is done.
	 */
	static AzmoonDatabase database;
	ProgressDialog progressDialog;
	ProgressDialog loadingDialog;
	/**
	 * The six azmoon arrays are parallel: loadAzmoonList allocates them together with one slot per
	 * cursor row, and AzmoonListAdapter2 reads them by list position.
	 */
	String[] azmoonIds;
	String[] azmoonNames;
	String[] azmoonCodes;
	String[] azmoonJam;
	String[] azmoonPishniaz;
	/**
	 * Used as the Bundle key in createForToken, so the page number is stored under a null key.
	 */
	private static final String nullText = null;
	/**
	 * A name and a code at the same index describe the same province; the county and city arrays
	 * pair up the same way.
	 */
	String[] ostanNames;
	private String[] ostanCodes;
	String[] shahrestanNames;
	private String[] shahrestanCodes;
	String[] cityNames;
	String[] cityCodes;
	private View rootView;
	String[] azmoonKhNames;
	Spinner ostanSpinner;
	Spinner shahrestanSpinner;
	Spinner districtSpinner;
	Spinner citySpinner;
	/**
	 * Holds the adapter most recently built by loadShahrestans or loadCities; those methods do not
	 * attach it to any spinner.
	 */
	ArrayAdapter currentAdapter;
	int count;
	static Boolean connectedObj = false;
	static RegisterTask3 sharedHelper;
	static ConnectionChecker connectionChecker;
	/**
	 * Set together with connectedObj by createForToken from a ConnectionChecker result.
	 */
	static boolean isConnected = false;
	int selectedOption = 0;
	private int cityCode = 0;
	/**
	 * Parsed from the st_stid column of the stored registration; stays 0 if no row is found or
	 * parsing fails.
	 */
	int studentId = 0;
	private int ostanCode = 0;
	private int shahrestanCode = 0;
	private int ostanPosition = 0;
	private int shahrestanPosition = 0;
	int selectedOstanPosition;
	int selectedShahrestanPosition;
	private int cityPosition = 0;
	Context context;
	View mainView;
	int pendingOption = 0;
	int pendingIndex = 0;
	/**
	 * Static, so a token set through createForToken on one instance is what a new instance's
	 * onCreateView queries with.
	 */
	static String token = "";
	private ListView resultList;
	int index = 0;
	int spareA = 0;
	int spareB = 0;
	View selectedView = null;
	/**
	 * Written by AzmoonListAdapter2 as rows render; -1 means no rendered row has matched studentId
	 * yet.
	 */
	int selectedIndex = -1;

	public static android.support.v4.app.Fragment newInstance() {
		// Returns a fragment without touching the static token, so onCreateView uses whatever
		// token is already stored.
		return new AzmoonLocationFragment();
	}

	// Sets the list's height to fit all of its items
	private static void setListHeightToContent(ListView listview) {
		// Each item is built through the adapter's getView. With AzmoonListAdapter2 this pass also
		// runs its selection code for every row.
		final ListAdapter listadapter = listview.getAdapter();

		// Without an adapter the layout params are left as they are, which is the case in
		// onCreateView when no results list was loaded.
		if (listadapter != null) {
			int totalHeight = 0;
			for (int i = 0; i < listadapter.getCount(); i++) {
				final View listItem = listadapter.getView(i, null, listview);
				// A measure spec of 0 is UNSPECIFIED, so each row reports its natural content
				// height.
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}

			final ViewGroup.LayoutParams params = listview.getLayoutParams();
			// Dividers sit only between items, hence count minus one: three 50px rows with 2px
			// dividers give 150 + 2*2 = 154.
			params.height = totalHeight + listview.getDividerHeight()
					* (listadapter.getCount() - 1);
			listview.setLayoutParams(params);
			listview.requestLayout();
		}
	}

	// Inflates the layout and fills the province, county and city spinners
	// from the stored registration
	@Override
	public final View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		setHasOptionsMenu(true);

		new DatabaseHelper(getActivity());
		// Shows the activity's current title and records this step in MainActivity before any data
		// is read.
		MainActivity.titleView.setText(MainActivity.titleText);
		MainActivity.currentStep = "Step3_new";
		database = new AzmoonDatabase(getActivity());
		System.out.print("tokenregister_tmp2=" + token);
		rootView = inflater.inflate(R.layout.fragment_main_step3, container,
				false);
		mainView = rootView;
		ListView pnlWrapper = (ListView) rootView.findViewById(R.id.azmoon_list);
		pnlWrapper
				.setOnTouchListener(new ParentTouchListener2(
						AzmoonLocationFragment.this));

		database.open();
		// Loads the stored registration rows for the current token. Single quotes in the token are
		// doubled so the value stays inside the SQL string literal.
		Cursor c2 = database.queryColumnsWhere("android_register",
				"android_register.token='"
						+ String.valueOf(token).replace("'", "''") + "'",
				"android_register.*");
		// The cursor is handed to the activity and taken back before it is closed, so the activity
		// no longer requeries or closes it on its own.
		getActivity().startManagingCursor(c2);
		if (c2 != null) {
			int count = c2.getCount();
			System.out.println("initiiiiii ========= " + c2.getCount());

			if (c2.moveToFirst()) {

				// count only keeps an empty cursor out of the loop; it never changes, so
				// moveToNext is what ends the loop. With several matching rows, the last one's
				// values win.
				while (count > 0) {
					try {
						// Only columns listed in reservationColumns are read. If Integer.parseInt
						// fails, the catch drops the remaining columns of that row and keeps the
						// earlier values.
						for (int i2 = 0; i2 < database.reservationColumns.length; i2++) {
							System.out.println("ctcode"
									+ c2.getColumnIndex("st_fname"));
							if (database.reservationColumns[i2]
									.equalsIgnoreCase("ctcode")) {
								cityCode = Integer.parseInt(c2.getString(c2
										.getColumnIndex("ctcode")));
								System.out
										.println("c2.getString(c2.getColumnIndex('ctcode'))=="
												+ c2.getString(c2
														.getColumnIndex("ctcode")));
							} else if (database.reservationColumns[i2]
									.equalsIgnoreCase("st_stid")) {
								studentId = Integer.parseInt(c2.getString(c2
										.getColumnIndex("st_stid")));
								System.out
										.println("c2.getString(c2.getColumnIndex('st_stid'))=="
												+ c2.getString(c2
														.getColumnIndex("st_stid")));
							}
							System.out.println(database.reservationColumns[i2]);
						}
					} catch (Exception ex) {
					}

					if (!c2.moveToNext()) {
						break;
					}

				}
			}

			getActivity().stopManagingCursor(c2);
			c2.close();
		}
		database.close();
		database.open();

		// Finds the stored city in ct3 to learn its province and county codes. With no
		// registration, cityCode is 0 and the lookup is for shahrcode '0'.
		c2 = database.queryColumnsWhere("ct3", "ct3.shahrcode='"
				+ cityCode + "'", "ct3.*");
		getActivity().startManagingCursor(c2);
		if (c2 != null) {
			int count = c2.getCount();
			System.out.println("initiiiiii ========= " + c2.getCount());

			if (c2.moveToFirst()) {

				while (count > 0) {
					try {
						for (int i2 = 0; i2 < database.locationColumns.length; i2++) {

							if (database.locationColumns[i2]
									.equalsIgnoreCase("ostancode")) {
								ostanCode = Integer.parseInt(c2.getString(c2
										.getColumnIndex("ostancode")));

							} else if (database.locationColumns[i2]
									.equalsIgnoreCase("shahrestancode")) {
								shahrestanCode = Integer.parseInt(c2
										.getString(c2
												.getColumnIndex("shahrestancode")));

								System.out
										.println("c2.getString(c2.getColumnIndex('shahrestancode'))=="
												+ c2.getString(c2
														.getColumnIndex("shahrestancode")));

							}
							System.out.println(database.studentInfoColumns[i2]);
						}
					} catch (Exception ex) {
					}

					if (!c2.moveToNext()) {
						break;
					}

				}
			}

			getActivity().stopManagingCursor(c2);
			c2.close();
		}
		resultList = (ListView) rootView.findViewById(R.id.azmoon_list);

		final TextView title2 = (TextView) rootView
				.findViewById(R.id.textView3);
		Typeface tf2 = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/font1.ttf");
		title2.setTypeface(tf2);
		title2.setTextSize(20);
		title2.setPadding(5, 5, 5, 5);

		final Button btnSubmitOrders = (Button) rootView
				.findViewById(R.id.btnSubmit);

		ostanSpinner = (Spinner) rootView.findViewById(R.id.ostan_spinner);
		districtSpinner = (Spinner) rootView
				.findViewById(R.id.shahrestan_spinner);
		citySpinner = (Spinner) rootView.findViewById(R.id.city_spinner);
		// This local shadows the count field and later decides whether any spinner is built.
		int count = 0;

		c2 = database.getProvinces();
		getActivity().startManagingCursor(c2);
		if (c2 != null) {
			count = c2.getCount();
			// Both arrays are sized to the cursor and filled by cursor position, so spinner
			// position i maps to ostanCodes[i].
			ostanNames = new String[c2.getCount()];

			ostanCodes = new String[c2.getCount()];
			System.out.println(c2.getCount());

			if (c2.moveToFirst()) {

				while (count > 0) {
					try {
						String pg_id = c2.getString(c2
								.getColumnIndex("ostancode"));

						String lesson_name = c2.getString(c2
								.getColumnIndex("ostanname"));
						ostanNames[c2.getPosition()] = lesson_name;
						ostanCodes[c2.getPosition()] = pg_id;
						// ostanPosition stays 0, the first province, when no code matches or
						// ostanCode is 0. A code that does not parse is skipped by the catch.
						if (Integer.parseInt(pg_id) == ostanCode) {
							ostanPosition = c2.getPosition();

						}
						System.out.println(lesson_name);
					} catch (Exception ex) {
					}

					if (!c2.moveToNext()) {
						break;
					}

				}
			}

			getActivity().stopManagingCursor(c2);
			c2.close();
		}
		database.close();

		// Everything below needs at least one province; with none, the spinners get no adapters
		// and no results list is loaded.
		if (count > 0) {
			// province spinner
			ArrayAdapter adapter2 = new OstanAdapter(
					AzmoonLocationFragment.this, getActivity(),
					android.R.layout.simple_list_item_single_choice, ostanNames);

			adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			ostanSpinner.setAdapter(adapter2);
			// Preselects the province of the stored city, or the first province.
			ostanSpinner.setSelection(ostanPosition);
			shahrestanSpinner = (Spinner) rootView
					.findViewById(R.id.shahrestan_spinner);

			// county spinner
			rootView.findViewById(R.id.ostan_spinner);

			database.open();
			System.out.println("group_name[spinner_ostan.getSelectedItemPosition()"
					+ ostanNames[ostanPosition]);
			// Counties are queried by the name at ostanPosition, not by its code; loadShahrestans
			// passes its argument to the same call.
			c2 = database.getCountiesByProvince(ostanNames[ostanPosition]
					.toString());
			getActivity().startManagingCursor(c2);

			if (c2 != null) {
				count = c2.getCount();
				shahrestanNames = new String[c2.getCount()];

				shahrestanCodes = new String[c2.getCount()];
				System.out.println(c2.getCount());

				if (c2.moveToFirst()) {

					while (count > 0) {
						try {
							String pg_id = c2.getString(c2
									.getColumnIndex("shahrestancode"));

							String lesson_name = c2.getString(c2
									.getColumnIndex("shahrestanname"));
							shahrestanNames[c2.getPosition()] = lesson_name;
							shahrestanCodes[c2.getPosition()] = pg_id;
							// Same matching rule as for provinces: the position of the stored
							// county, else 0.
							if (Integer.parseInt(pg_id) == shahrestanCode) {
								shahrestanPosition = c2.getPosition();

							}
							System.out.println(lesson_name);
						} catch (Exception ex) {
						}

						if (!c2.moveToNext()) {
							break;
						}

					}
				}

				getActivity().stopManagingCursor(c2);
				c2.close();
			}

			database.close();
			adapter2 = new ShahrestanAdapter(AzmoonLocationFragment.this,
					getActivity(),
					android.R.layout.simple_list_item_single_choice,
					shahrestanNames);

			adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			shahrestanSpinner.setAdapter(adapter2);
			// Preselects the stored county so the city query below uses the same index.
			shahrestanSpinner.setSelection(shahrestanPosition);

			// city spinner
			shahrestanSpinner = (Spinner) rootView.findViewById(R.id.city_spinner);
			rootView.findViewById(R.id.shahrestan_spinner);
			System.out.println("shahrestan_position0" + spareB);
			database.open();
			// Cities are looked up by the county name at shahrestanPosition, the county already
			// selected above.
			c2 = database.getCitiesByCounty(shahrestanNames[shahrestanPosition]
					.toString());
			getActivity().startManagingCursor(c2);

			if (c2 != null) {
				count = c2.getCount();
				cityNames = new String[c2.getCount()];

				cityCodes = new String[c2.getCount()];
				System.out.println(c2.getCount());

				if (c2.moveToFirst()) {

					while (count > 0) {
						try {
							String pg_id = c2.getString(c2
									.getColumnIndex("shahrcode"));

							String lesson_name = c2.getString(c2
									.getColumnIndex("shahrname"));
							cityNames[c2.getPosition()] = lesson_name;
							cityCodes[c2.getPosition()] = pg_id;
							// cityPosition points at the stored city within this county, or stays
							// 0.
							if (Integer.parseInt(pg_id) == cityCode) {
								cityPosition = c2.getPosition();

							}
							System.out.println(lesson_name);
						} catch (Exception ex) {
						}

						if (!c2.moveToNext()) {
							break;
						}

					}
				}

				getActivity().stopManagingCursor(c2);
				c2.close();
			}

			database.close();

			// This adapter is given cityNames and is attached to the city spinner.
			adapter2 = new ProvinceListAdapter(AzmoonLocationFragment.this,
					getActivity(),
					android.R.layout.simple_list_item_single_choice, cityNames);

			adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			shahrestanSpinner.setAdapter(adapter2);
			shahrestanSpinner.setSelection(cityPosition);

			// Only a positive stored city code loads the results. A missing registration leaves
			// cityCode 0, and the results container keeps its layout state.
			if (cityCode > 0) {
				final String show_str = String.valueOf(cityCode);

				loadAzmoonList(show_str);
			}

		}
		Button btnRegister = (Button) rootView.findViewById(R.id.btn_register);
		final Button btnRegister2 = (Button) rootView
				.findViewById(R.id.btn_no_register);

		btnRegister
				.setOnClickListener(new NavigateClickListener(
						AzmoonLocationFragment.this));
		btnRegister2
				.setOnClickListener(new SimpleNavClickListener(
						AzmoonLocationFragment.this));
		btnSubmitOrders
				.setOnClickListener(new RegisterClickListener3(
						AzmoonLocationFragment.this));

		rootView.findViewById(R.id.ostan_spinner);
		rootView.findViewById(R.id.shahrestan_spinner);
		rootView.findViewById(R.id.city_spinner);

		// Runs after loadAzmoonList may have set an adapter, so the list's height then covers all
		// of its rows; without an adapter nothing changes.
		setListHeightToContent(pnlWrapper);
		return rootView;
	}

	public final AzmoonLocationFragment createForToken(Context context,
			int page, String token) {
		// The new fragment only receives the page argument. Context, index and the connection
		// state are stored on this instance, and the token reaches the new fragment through the
		// static field.
		AzmoonLocationFragment fragment = new AzmoonLocationFragment();
		Bundle args = new Bundle();
		args.putInt(nullText, page);
		fragment.setArguments(args);
		this.context = context;
		System.out.print("tokenregister=" + token);
		AzmoonLocationFragment.token = token;
		System.out.print("tokenregister_tmp=" + AzmoonLocationFragment.token);
		index = page;

		// One ConnectionChecker call fills three things: the static checker, connectedObj, and the
		// primitive isConnected flag.
		if ((connectedObj = (connectionChecker = new ConnectionChecker(context))
				.isConnected()).booleanValue()) {
			isConnected = true;
			System.out.println("connected");
		} else {
			isConnected = false;
			System.out.println("disconnected");
		}
		new DatabaseHelper(context);
		// Replaces the shared static database, so a later onCreateView on any instance sees this
		// one until onCreateView makes its own.
		database = new AzmoonDatabase(
				context);

		return fragment;
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	/**
	 * Rebuilds shahrestanNames and shahrestanCodes from the counties returned for the argument,
	 * which goes straight to getCountiesByProvince. Unlike onCreateView it preselects nothing.
	 */
	public final void loadShahrestans(String ostanCode) {
		database.open();
		Cursor c2 = database.getCountiesByProvince(ostanCode);
		getActivity().startManagingCursor(c2);

		if (c2 != null) {
			int count = c2.getCount();
			shahrestanNames = new String[c2.getCount()];

			shahrestanCodes = new String[c2.getCount()];
			System.out.println(c2.getCount());

			if (c2.moveToFirst()) {

				while (count > 0) {
					try {
						String pg_id = c2.getString(c2
								.getColumnIndex("shahrestancode"));

						String lesson_name = c2.getString(c2
								.getColumnIndex("shahrestanname"));
						// Entries whose read throws stay null at their index, while the array
						// length still equals the cursor count.
						shahrestanNames[c2.getPosition()] = lesson_name;
						shahrestanCodes[c2.getPosition()] = pg_id;

						System.out.println(lesson_name);
					} catch (Exception ex) {
					}

					if (!c2.moveToNext()) {
						break;
					}

				}
			}

			getActivity().stopManagingCursor(c2);
			c2.close();
		}

		database.close();
		// ShahrestanSpinnerAdapter3 reads shahrestanNames from this fragment each time it draws,
		// so it always shows the arrays filled here. It is only stored in currentAdapter.
		ArrayAdapter adapter2 = new ShahrestanSpinnerAdapter3(
				AzmoonLocationFragment.this, getActivity(),
				android.R.layout.simple_list_item_single_choice,
				shahrestanNames);

		currentAdapter = adapter2;
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

	}

	/**
	 * Like loadShahrestans, but for cities of a county; shahrestanCode here is the value passed to
	 * getCitiesByCounty.
	 */
	public final void loadCities(String shahrestanCode) {
		database.open();
		Cursor c2 = database.getCitiesByCounty(shahrestanCode);
		getActivity().startManagingCursor(c2);

		if (c2 != null) {
			int count = c2.getCount();
			cityNames = new String[c2.getCount()];

			cityCodes = new String[c2.getCount()];
			System.out.println(c2.getCount());

			if (c2.moveToFirst()) {

				while (count > 0) {
					try {
						String pg_id = c2.getString(c2
								.getColumnIndex("shahrcode"));

						String lesson_name = c2.getString(c2
								.getColumnIndex("shahrname"));
						cityNames[c2.getPosition()] = lesson_name;
						cityCodes[c2.getPosition()] = pg_id;
						System.out.println("pg_id" + pg_id);

						System.out.println("lesson_name"
								+ cityNames[c2.getPosition()]);
					} catch (Exception ex) {
					}

					if (!c2.moveToNext()) {
						break;
					}

				}
			}

			getActivity().stopManagingCursor(c2);
			c2.close();
		}

		database.close();

		// The city counterpart: the adapter gets cityNames, and it too is stored in currentAdapter
		// without being set on a spinner.
		ArrayAdapter adapter2 = new ProvinceSpinnerAdapter(
				AzmoonLocationFragment.this, getActivity(),
				android.R.layout.simple_list_item_single_choice, cityNames);

		currentAdapter = adapter2;
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

	}

	/**
	 * Refills the six parallel arrays from azmoon_standard for the given city and
	 * MainActivity.azmoonId. It then either attaches AzmoonListAdapter2 or, when a city is known
	 * but nothing matched, shows a message and a one-row placeholder list.
	 */
	public final void loadAzmoonList(String city_code) {
		database.open();
		Cursor cursor = null;
		try {
			// The cluster filter depends on MainActivity.khusheid. With "100" the query keeps rows
			// where khusheid='100'. With "7" it becomes khusheid!='100', so every cluster other
			// than 100 is listed, not just 7.
			if (MainActivity.khusheid.equalsIgnoreCase("100")) {
				cursor = database
						.queryColumnsWhereClause(
								"azmoon_standard",
								"azmoon_code=" + MainActivity.azmoonId
										+ " and shahrcode=" + city_code
										+ " and khusheid='" + MainActivity.khusheid + "'", "",
								"distinct id,name,code,jam,pishniaz,khname");
			} else {
				cursor = database.queryColumnsWhereClause("azmoon_standard",
						"azmoon_code=" + MainActivity.azmoonId + " and shahrcode="
								+ city_code + " and khusheid!='" + "100" + "'",
						"", "distinct id,name,code,jam,pishniaz,khname");
			}
		} catch (Exception ex) {
			// A failed query leaves cursor null; the arrays then keep their previous contents and
			// count stays 0.
			ex.printStackTrace();
		}
		System.out.println("db.select_global_order(");
		int count = 0;
		if (cursor != null) {
			count = cursor.getCount();
			// All six arrays get the same length, so any list position indexes each of them; a row
			// whose read throws leaves nulls at its index.
			azmoonIds = new String[cursor.getCount()];
			azmoonNames = new String[cursor.getCount()];

			azmoonCodes = new String[cursor.getCount()];
			azmoonJam = new String[cursor.getCount()];
			azmoonKhNames = new String[cursor.getCount()];
			azmoonPishniaz = new String[cursor.getCount()];

			System.out.println("show_list========" + cursor.getCount());

			if (cursor.moveToFirst()) {

				while (count > 0) {
					try {
						String id = cursor.getString(cursor
								.getColumnIndex("id"));
						String name = cursor.getString(cursor
								.getColumnIndex("name"));
						String code = cursor.getString(cursor
								.getColumnIndex("code"));
						String jam = cursor.getString(cursor
								.getColumnIndex("jam"));
						String khName = cursor.getString(cursor
								.getColumnIndex("khname"));
						String pishniaz = cursor.getString(cursor
								.getColumnIndex("pishniaz"));
						azmoonIds[cursor.getPosition()] = id;
						azmoonNames[cursor.getPosition()] = name;
						azmoonCodes[cursor.getPosition()] = code;
						azmoonJam[cursor.getPosition()] = jam;
						azmoonKhNames[cursor.getPosition()] = khName;
						azmoonPishniaz[cursor.getPosition()] = pishniaz;
					} catch (Exception ex) {
					}

					if (!cursor.moveToNext()) {
						break;
					}

				}
			}

			getActivity().stopManagingCursor(cursor);
			cursor.close();
		}

		database.close();
		// count is the cursor's total row count, including rows whose read threw.
		if (count != 0) {
			((LinearLayout) mainView.findViewById(R.id.azmoon_container))
					.setVisibility(View.VISIBLE);
			TextView txt = (TextView) mainView
					.findViewById(R.id.list_description_text);

			// Both messages share a first line that embeds count and differ in the text after the
			// colon on the second line. The same khusheid test as the query picks between them.
			if (MainActivity.khusheid.equalsIgnoreCase("100")) {
				txt.setText("\u062a\u0639\u062f\u0627\u062f " + count
						+ " \u062d\u0631\u0641\u0647 \u0628\u0627 \u062a\u0648\u062c\u0647 \u0628\u0647 \u0646\u0648\u0639 \u06a9\u0627\u0631\u062a \u0627\u0639\u062a\u0628\u0627\u0631\u06cc \u06cc\u0627\u0641\u062a \u0634\u062f\n"
						+ "\u0646\u0648\u0639 \u06a9\u0627\u0631\u062a : \u062e\u062f\u0645\u0627\u062a");
			} else {
				txt.setText("\u062a\u0639\u062f\u0627\u062f "
						+ count
						+ " \u062d\u0631\u0641\u0647 \u0628\u0627 \u062a\u0648\u062c\u0647 \u0628\u0647 \u0646\u0648\u0639 \u06a9\u0627\u0631\u062a \u0627\u0639\u062a\u0628\u0627\u0631\u06cc \u06cc\u0627\u0641\u062a \u0634\u062f\n\u0646\u0648\u0639 \u06a9\u0627\u0631\u062a : \u0635\u0646\u0639\u062a \u0648 \u06a9\u0634\u0627\u0648\u0631\u0632\u06cc");
			}

			// azmoonIds only sets the number of rows; the adapter reads the other arrays from this
			// fragment by position.
			ArrayAdapter adapter2 = new AzmoonListAdapter2(
					AzmoonLocationFragment.this, getActivity(),
					android.R.layout.simple_list_item_1, azmoonIds);

			resultList.setAdapter(adapter2);
			// The touch listener asks the list's parent not to intercept touches and returns
			// false, so the list still handles them.
			resultList
					.setOnTouchListener(new DisallowInterceptTouchListener4(
							AzmoonLocationFragment.this));
			resultList
					.setOnItemClickListener(new ProfessionItemClickListener(
							AzmoonLocationFragment.this));

			// Grows the list to its full content height so every result is laid out.
			setListHeightToContent(resultList);
		} else {
			// The check uses the stored cityCode field, not the city_code argument. With cityCode
			// 0 the list keeps whatever adapter it had.
			if (cityCode != 0) {
				String[] message = new String[] { "\u0645\u0648\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f" };
				MainActivity ma = (MainActivity) getActivity();
				ma.showMessage(
						mainView,
						"",
						"",
						1,
						"\u062d\u0631\u0641\u0647\u200c\u0627\u06cc \u062f\u0631 \u0627\u06cc\u0646 \u0634\u0647\u0631 \u0648 \u0628\u0627 \u062a\u0648\u062c\u0647 \u0628\u0647 \u0646\u0648\u0639 \u0627\u06cc\u0646 \u06a9\u0627\u0631\u062a \u0627\u0639\u062a\u0628\u0627\u0631\u06cc \u0645\u0648\u0631\u062f \u0622\u0632\u0645\u0648\u0646 \u0642\u0631\u0627\u0631 \u0646\u0645\u06cc\u200c\u06af\u06cc\u0631\u062f");
				// The one-element array gives the placeholder list exactly one row; the adapter
				// draws its own fixed text.
				ArrayAdapter adapter2 = new EmptyResultAdapter7(
						AzmoonLocationFragment.this, getActivity(),
						android.R.layout.simple_list_item_1, message);

				resultList.setAdapter(adapter2);
			}
		}

	}
}
