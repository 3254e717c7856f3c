/*
 * Shows the cart for one order. onCreateView loads the pay_card_log rows for the static orderId
 * into parallel arrays and lists them through OrderListAdapter, which reads those arrays by
 * position. It then stretches the list to its full height. The OK button opens BankPaymentFragment
 * for the same order. newInstance must be called on an existing instance and passes the order id
 * and database helper through static fields.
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
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public final class CartFragment extends android.support.v4.app.Fragment {
	private static final String nullTag = null;
	private static ConnectionChecker connectionHelper;

	private static Boolean connected = false;
	private static boolean isConnected = false;
	private static AzmoonDatabase dbHelper;
	
	int position = 0;
	private ListView listView;
	private ArrayAdapter adapter;

	/**
	 * Read directly by OrderListAdapter. Every array has the cursor's row count, so any position
	 * below the adapter's count, which comes from orderIds, is valid for all of them.
	 */
	String[] orderIds, nationalIds, firstNames, lastNames, mobiles, emails, provinces, goodTypes, amounts, quantities;
	/**
	 * Static so that both the fragment returned by newInstance and CartOpenListener can read it.
	 */
	static String orderId;
	  
	/**
	 * Only position is stored on the receiver; the returned fragment receives position through its
	 * arguments, under a null key.
	 */
	public final CartFragment newInstance(Context context, int position, String orderId) {
		CartFragment f = new CartFragment();

		this.position = position;

		Bundle b = new Bundle();
		b.putInt(nullTag, position);
		f.setArguments(b);

		connectionHelper = new ConnectionChecker(context);

		if ((isConnected = connected = connectionHelper.isConnected()) == true) {
			System.out.println("connected");
		} else {
			System.out.println("disconnected");
		}

		new DatabaseHelper(context);
		dbHelper = new AzmoonDatabase(context);
		
		
		CartFragment.orderId = orderId;
		
		return f;
	}
  
	// Sizes the list so that all rows are shown without scrolling
	private static void setListViewHeight(ListView listView) {

		// Each row is measured with an unspecified size to get its natural height. For example,
		// three 100px rows with 2px dividers give 300 + 2*2 = 304. With zero rows the divider term
		// is negative, so the height becomes minus the divider height.
		try {
			ListAdapter listAdapter = listView.getAdapter();

			if (listAdapter != null) {
				int totalHeight = 0;
				for (int i = 0; i < listAdapter.getCount(); i++) {
					View view = listAdapter.getView(i, null, listView);
					view.measure(0, 0);
					totalHeight += view.getMeasuredHeight();
				}

				ViewGroup.LayoutParams params = listView.getLayoutParams();
				params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);

				listView.setLayoutParams(params);
				listView.requestLayout();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.setHasOptionsMenu(true);

		getActivity();
		MainActivity.currentPage = "OnlineBuy";
		View featuredPanelView = inflater.inflate(R.layout.cart_layout, container, false);

		listView = (ListView) featuredPanelView.findViewById(R.id.listView1);
		
		Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "fonts/font1.ttf");
		TextView title = (TextView) featuredPanelView.findViewById(R.id.info_text_label);
		title.setTypeface(type, Typeface.BOLD);
		title.setTextSize(20.0f);
		title.setPadding(5, 5, 5, 5);
		title.setText("خرید کارت");

		String order_id = CartFragment.orderId;
		
		// Needed when newInstance has not set the static helper.
		if (dbHelper == null)
			dbHelper = new AzmoonDatabase(getActivity());
		dbHelper.open();

		int num = 0;  
		Cursor cs = dbHelper.queryColumnsWhere("pay_card_log", "od_id='" + order_id + "'", "*");
		System.out.println("db.select_global_order(");
		
		if (cs != null) {
			// num is the row count. If the cursor is null, num stays 0 and every array stays null.
			num = cs.getCount();

			orderIds = new String[cs.getCount()];
			firstNames = new String[cs.getCount()];
			lastNames = new String[cs.getCount()];
			mobiles = new String[cs.getCount()];
			emails = new String[cs.getCount()];
			provinces = new String[cs.getCount()];
			quantities = new String[cs.getCount()];
			goodTypes = new String[cs.getCount()];
			nationalIds = new String[cs.getCount()];
			amounts = new String[cs.getCount()];

			System.out.println("show_list========" + cs.getCount());

			if (cs.moveToFirst()) {

				do {
					// A failed read is logged and leaves that row's remaining slots null; the
					// adapter then shows the text "null" for them.
					try {
						if (num > 0) {
							
							System.out.println("f...-1");

							System.out.println("azmoon_id===" + cs.getString(cs.getColumnIndex("id")));

							orderIds[cs.getPosition()] = cs.getString(cs.getColumnIndex("od_id"));
							firstNames[cs.getPosition()] = cs.getString(cs.getColumnIndex("od_fname"));
							lastNames[cs.getPosition()] = cs.getString(cs.getColumnIndex("od_lname"));
							mobiles[cs.getPosition()] = cs.getString(cs.getColumnIndex("od_mobile"));
							emails[cs.getPosition()] = cs.getString(cs.getColumnIndex("od_mail"));
							provinces[cs.getPosition()] = cs.getString(cs.getColumnIndex("ostanname"));
							quantities[cs.getPosition()] = cs.getString(cs.getColumnIndex("od_qty"));
							goodTypes[cs.getPosition()] = cs.getString(cs.getColumnIndex("od_type"));
							amounts[cs.getPosition()] = cs.getString(cs.getColumnIndex("od_amounttrans"));
							nationalIds[cs.getPosition()] = cs.getString(cs.getColumnIndex("od_nid"));
							
							System.out.println("f...0"); 
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					

				} while (cs.moveToNext());

			}
			getActivity().stopManagingCursor(cs);
			cs.close();
		}

		dbHelper.close();
	    
		System.out.println("f...1");

		// Any failure here, for example from null orderIds, is logged, and adapter keeps its
		// previous value, which is null for a fresh fragment.
		try {
			adapter = new OrderListAdapter(CartFragment.this,
					getActivity().getApplicationContext(), android.R.layout.simple_list_item_1, orderIds);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			listView.setAdapter(adapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Must come after setAdapter, because the height is measured through
		// listView.getAdapter().
		setListViewHeight(listView);

		
		
		Button button = (Button) featuredPanelView.findViewById(R.id.button_ok);
		button.setOnClickListener(new CartOpenListener(CartFragment.this));

		return featuredPanelView;
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
	}

}
