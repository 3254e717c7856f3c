/*
 * Shows the card orders stored locally for one order id, national id and reference number.
 * onCreateView inflates and styles the form and attaches the submit and pay listeners. loadCards
 * queries the pay_card table, copies each row's columns into parallel arrays, and hands them to a
 * new CardOrderAdapter. fillInputs writes values back into the three text fields. The static
 * dbHelper is set only by newInstance, so newInstance must run before loadCards opens the
 * database.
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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public final class CardOrderFragment extends android.support.v4.app.Fragment {
	private static final String logTag = null;
	static AzmoonDatabase dbHelper;
	EditText odIdInput, nidInput, refNoInput;

	private ArrayAdapter adapter;
	String message = "";
	Context context;
	static ConnectionChecker connectivity;
	static Boolean connectedFlag = false;
	static boolean isConnected = false;
	View rootView;
	private ListView listView;
	CardSubmitTask cardTask;
	ProgressDialog loadingDialog;
	/**
	 * These are parallel arrays: index i of each holds one column of the i-th matching row. Each
	 * loadCards call replaces them as a set, and CardOrderAdapter reads them at draw time.
	 */
	String[] serials, parvandeIds, pardakhtIds, deletedFlags, odTypes, odIds;
	private String[] refNos, nids;
	int selectedIndex = 0;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		final Typeface fonts = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/font1.ttf");

		rootView = inflater.inflate(R.layout.card_order, container, false);

		final TextView odIdLable = (TextView) rootView
				.findViewById(R.id.main_textView_cardOrder_odId);
		final TextView nidLable = (TextView) rootView
				.findViewById(R.id.main_textView_cardOrder_nid);
		final TextView refNoLable = (TextView) rootView
				.findViewById(R.id.main_textView_cardOrder_refNo);
		final Typeface titleFont = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/font3.ttf");
		// The loop sets the plain face first and then the bold style of the same font, so the
		// labels end up bold.
		final TextView txt[] = { odIdLable, nidLable, refNoLable };
		for (final TextView element : txt) {

			final TextView textView = element;
			textView.setTypeface(fonts);
			textView.setTextSize(17);
			textView.setPadding(0, 0, 0, 0);
			textView.setTypeface(fonts, Typeface.BOLD);
		}
		final Button submitButton = (Button) rootView
				.findViewById(R.id.main_button_cardOrder_submit);

		odIdInput = (EditText) rootView
				.findViewById(R.id.main_EditText_cardOrder_odId_input);
		nidInput = (EditText) rootView
				.findViewById(R.id.main_EditText_cardOrder_nid_input);
		refNoInput = (EditText) rootView
				.findViewById(R.id.main_EditText_cardOrder_refNo_input);
		listView = (ListView) rootView.findViewById(R.id.listView_cardorder);
		final TextView topTitle = (TextView) rootView
				.findViewById(R.id.main_title);

		topTitle.setTypeface(fonts, Typeface.BOLD);
		topTitle.setTextSize(20);
		topTitle.setPadding(5, 5, 5, 5);

		submitButton.setOnClickListener(new SubmitClickListener2(this));

		final ImageView payImage = (ImageView) rootView
				.findViewById(R.id.main_imageView_cardOrder_pay);
		payImage.setOnClickListener(new PayClickListener(this));

		return rootView;

	}

	/**
	 * This is called on an existing instance and returns a different, new fragment. It stores the
	 * context on the receiver, not on the returned fragment. It also fills the static connectivity
	 * and dbHelper fields that every instance shares. connectedFlag and isConnected both receive
	 * the result of a single check.
	 */
	public CardOrderFragment newInstance(final Context context,
			final int num_page, final int from) {
		final CardOrderFragment fragment = new CardOrderFragment();
		this.context = context;

		final Bundle args = new Bundle();
		args.putInt(logTag, 0);
		fragment.setArguments(args);
		final ConnectionChecker t = new ConnectionChecker(context);
		connectivity = t;
		isConnected = connectedFlag = t.isConnected();
		if (isConnected) {
			System.out.println("connected");
		} else {
			System.out.println("disconnected");
		}
		new DatabaseHelper(context);

		dbHelper = new AzmoonDatabase(context);
		return fragment;
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
	}

	/**
	 * onCreateView must have run first, because the three EditText fields are assigned there.
	 */
	public void fillInputs(final String odId, final String nid,
			final String refNo) {
		odIdInput.setText(odId);
		nidInput.setText(nid);
		refNoInput.setText(refNo);
	}

	public void loadCards(final String odId, final String nid,
			final String refNo) {

		Cursor f = null;
		dbHelper.open();
		// Each value has its single quotes doubled before it goes inside a quoted literal, so an
		// input of O'Neil becomes O''Neil and stays one literal. The three conditions are joined
		// with and, so a row must match all of them.
		f = dbHelper.queryColumnsWhere("pay_card", "od_id='" + escapeSql(odId)
				+ "' and od_nid='" + escapeSql(nid) + "' and RefNo='"
				+ escapeSql(refNo) + "'", "*");
		System.out.println("db.select_global_order(");
		if (f != null) {
			final int count = f.getCount();
			// The arrays are sized to the row count. With zero rows they are empty, and the
			// adapter shows nothing.
			serials = new String[f.getCount()];
			parvandeIds = new String[f.getCount()];
			pardakhtIds = new String[f.getCount()];
			deletedFlags = new String[f.getCount()];
			odTypes = new String[f.getCount()];
			odIds = new String[f.getCount()];
			refNos = new String[f.getCount()];
			nids = new String[f.getCount()];

			System.out.println("show_list========" + f.getCount());

			if (f.moveToFirst()) {
				if (count > 0) {
					do {

						// An exception while reading any column of a row is caught and ignored.
						// Reading goes on with the next row, and that row's entries that were not
						// yet filled stay null.
						try {
							System.out.println("f...-1");
							System.out.println("azmoon_id===" + f.getString(f
									.getColumnIndex("id")));
							serials[f.getPosition()] = f.getString(f
									.getColumnIndex("serial"));
							parvandeIds[f.getPosition()] = f.getString(f
									.getColumnIndex("parvandeid"));
							pardakhtIds[f.getPosition()] = f.getString(f
									.getColumnIndex("pardakht"));
							deletedFlags[f.getPosition()] = f.getString(f
									.getColumnIndex("is_deleted"));
							odIds[f.getPosition()] = f.getString(f
									.getColumnIndex("od_id"));
							nids[f.getPosition()] = f.getString(f
									.getColumnIndex("od_nid"));
							refNos[f.getPosition()] = f.getString(f
									.getColumnIndex("RefNo"));
							odTypes[f.getPosition()] = f.getString(f
									.getColumnIndex("od_type"));
							System.out.println("f...0");
						} catch (final Exception e) {
						}
					} while (f.moveToNext());
				}
			}
			// The cursor is closed inside the null check. The database is closed after it, so the
			// database closes even when the query returned null.
			getActivity().stopManagingCursor(f);
			f.close();
		}
		dbHelper.close();

		System.out.println("f...1");

		try {

			// The adapter keeps a reference to this fragment and reads the arrays through it, not
			// through a copy. That is why every array must have been sized together above.
			adapter = new CardOrderAdapter(this, getActivity()
					.getApplicationContext(),
					android.R.layout.simple_list_item_1, odIds);

		} catch (final Exception e) {
			e.printStackTrace();
		}

		listView.setAdapter(adapter);
		// This call must come after setAdapter, because it measures the rows the new adapter
		// produces.
		setListViewHeight(listView);

	}

	/** Doubles single quotes so a value can sit inside a quoted SQL literal. */
	private static String escapeSql(final String value) {
		// A null value passes through unchanged.
		if (value == null) {
			return null;
		}
		return value.replace("'", "''");
	}

	/**** Method for Setting the Height of the ListView dynamically. **** */
	private static void setListViewHeight(final ListView listView) {
		// The method sizes the list so that every row shows at once, without inner scrolling.
		final ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {

			return;
		}
		int totalHeight = 0;
		// Each row is built by getView and measured with measure(0, 0), which leaves both
		// dimensions unconstrained. Every such call also runs the adapter's keyboard-hiding step.
		for (int i = 0; i < listAdapter.getCount(); i++) {
			final View listItem = listAdapter
					.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		final ViewGroup.LayoutParams params = listView
				.getLayoutParams();
		// One divider is counted between each pair of rows. For three rows of 60 px with 2 px
		// dividers, the height is 180 + 2 × 2 = 184.
		params.height = totalHeight
				+ listView.getDividerHeight()
				* (listAdapter.getCount() - 1);
		listView.setLayoutParams(params);
		listView.requestLayout();
	}

}
