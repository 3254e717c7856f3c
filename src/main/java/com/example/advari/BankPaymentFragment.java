/*
 * Shows the bank payment step for one order. onCreateView reads every pay_card_log row whose od_id
 * equals the static orderId into parallel arrays. It then posts the first row's gateway fields
 * from a WebView and shows an instruction message. newInstance puts the order id and database
 * helper in static fields, so the separate fragment it returns still sees them. The OK button
 * passes orderId and the first national id to PaymentTask, and with no matching row only an error
 * message appears.
 */
package com.example.advari;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import org.apache.http.util.EncodingUtils;

public final class BankPaymentFragment extends android.support.v4.app.Fragment {
	private static final String nullTag = null;
	/**
	 * These statics are shared by every instance, and each newInstance call replaces them.
	 */
	static ConnectionChecker connectionHelper;

	static Boolean connected = false;
	static boolean isConnected = false;
	static AzmoonDatabase dbHelper;
	View rootView;
	Context context; 
	ProgressDialog progressDialog;
	
	int cardIndex=0;

	int position = 0;
	String resultText = "";
	String[] nationalIds;
	/**
	 * Parallel arrays: slot i of each holds one column of cursor row i, so all of them have the
	 * cursor's row count.
	 */
	private String[] orderIds, firstNames, lastNames, mobiles, emails, provinces, goodTypes, amounts, quantities, terminalIds, cardAcqIds, fps, timeStamps;
	/**
	 * Static because the fragment returned by newInstance is a different object from the receiver,
	 * yet it must read this id in onCreateView.
	 */
	static String orderId = "";
 

	/**
	 * Must be called on an existing instance, and context and position are stored on that
	 * receiver. The returned fragment gets the position only through its arguments bundle, under a
	 * null key, and gets the order id and database through the static fields.
	 */
	public final BankPaymentFragment newInstance(Context context,  int position, String orderId) {
		BankPaymentFragment f = new BankPaymentFragment();

		this.context=context;
		this.position = position;

		Bundle b = new Bundle();
		b.putInt(nullTag, position);
		f.setArguments(b);

		connectionHelper = new ConnectionChecker(context);

		// Stores the connection state in both statics; here it is just logged.
		if ((isConnected = connected = connectionHelper.isConnected()) == true) {
			System.out.println("connected");
		} else {
			System.out.println("disconnected");
		}

		new DatabaseHelper(context);
		// onCreateView also creates a helper itself if this static is still null.
		dbHelper = new AzmoonDatabase(context);

		BankPaymentFragment.orderId = orderId;
		  
		return f;
	}
  
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.setHasOptionsMenu(true);

		getActivity();
		MainActivity.currentPage = "OnlineBuy";
		View featuredPanelView = inflater.inflate(R.layout.banking_layout, container, false);
		rootView=featuredPanelView;

		Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "fonts/font1.ttf");
		TextView title = (TextView) featuredPanelView.findViewById(R.id.info_text_label);
		title.setTypeface(type, Typeface.BOLD);
		title.setTextSize(20.0f);
		title.setPadding(5, 5, 5, 5);
		title.setText("صفحه بانک");

		// The second request supersedes the first, so the screen ends up following the sensor.
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

		int n = 0;

		if (dbHelper == null)
			dbHelper = new AzmoonDatabase(getActivity());
		dbHelper.open();
		// Rows are matched on od_id alone, so several log rows for one order all load.
		Cursor cs = dbHelper.queryColumnsWhere("pay_card_log", "od_id='" + orderId + "'", "*");
		System.out.println("db.select_global_order(");
		if (cs != null) {
			n = cs.getCount();

			// Sizing the arrays first lets cs.getPosition() index them directly. With zero rows
			// they are empty and n stays 0.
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

			terminalIds = new String[cs.getCount()];
			cardAcqIds = new String[cs.getCount()];
			fps = new String[cs.getCount()];

			timeStamps = new String[cs.getCount()];

			System.out.println("show_list========" + cs.getCount());

			if (cs.moveToFirst()) {

				do {
					// A failed column read skips the rest of that row and leaves its remaining
					// slots null; the loop then moves on to the next row.
					try {
						if (n > 0) {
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
							terminalIds[cs.getPosition()] = cs.getString(cs.getColumnIndex("TerminalId"));
							cardAcqIds[cs.getPosition()] = cs.getString(cs.getColumnIndex("CardAcqID"));

							fps[cs.getPosition()] = cs.getString(cs.getColumnIndex("FP"));
							timeStamps[cs.getPosition()] = cs.getString(cs.getColumnIndex("TimeStamp"));

							System.out.println("f...0");
						}
					} catch (Exception e) {
					}

				} while (cs.moveToNext());

			}
			getActivity().stopManagingCursor(cs);
			cs.close();
		}

		dbHelper.close();

		// n is 0 when the cursor is null or empty, so the index 0 reads below happen only when at
		// least one row loaded.
		if (n > 0) {
			String url = "";
			
			// Only row 0 is used: with two matching rows, slots 0 and 1 are both filled but only
			// slot 0 reaches the gateway. The body is form-encoded name=value pairs joined by &.
			url = "CardAcqID=" + cardAcqIds[0] + "&" + "AmountTrans=" + amounts[0] + "&" + "ORDERID=" + orderIds[0]
					+ "&" + "TerminalID=" + terminalIds[0] + "&" + "TimeStamp=" + timeStamps[0] + "&" + "FP="
					+ fps[0] + "&" + "RedirectURL=http://pay.shop.example/pay/bmi/payconfirm/&MerchantAdditionalData=&CustomerEmailAddress=" + emails[0];
		 
			System.out.println(url);
			
			WebView webView = (WebView) rootView.findViewById(R.id.web_engine);
			try {
				
				webView.setWebViewClient(new SslRefusingWebClient(BankPaymentFragment.this)); 
				webView.getSettings().setLoadsImagesAutomatically(true);
				webView.getSettings().setJavaScriptEnabled(true);
				webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
				webView.setBackgroundColor(Color.TRANSPARENT);
				// postUrl sends the encoded bytes as a POST body to the gateway's purchase
				// address, so the fields travel in the request body rather than the URL.
				webView.postUrl("https://sadad.shaparak.ir/Purchase", EncodingUtils.getBytes(url, "UTF-8"));
				
			} catch (Exception e) {
				e.printStackTrace();
			}

			String t = "کمی صبر نمایید تا صفحه بارگذاری شود، خرید شما زمانی با موفقیت انجام شده است که "
					+ "شماره پیگیری دریافت نمایید، پس از اتمام خرید کد سفارش، کد ملی و شماره پیگیری رایادداشت نمایید "
					+ "و همچنین دکمه پیگیری خرید را فشار دهید ";

			((MainActivity) getActivity()).showMessage(rootView, "", "", 1, t);
			
			Button button2 = (Button) featuredPanelView.findViewById(R.id.button_ok);
			// The listener is attached only on this branch because it reads nationalIds[0], which
			// exists only when n > 0.
			button2.setOnClickListener(new PaymentStartListener(BankPaymentFragment.this));

		} else {
			// Shown when no row matched or the cursor was null; in this case the OK button gets no
			// listener.
			String t = "خطایی اتفاق افتاده است!";

			((MainActivity) getActivity()).showMessage(rootView, "", "", 1, t);

		}

		return featuredPanelView;
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
	}

}
