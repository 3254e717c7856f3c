/*
 * Shows one stored registration or personal record from the local AzmoonDatabase as a read-only
 * form, keyed by the static token. setup, called on any instance, records the token, context, page
 * index and connectivity, then returns a new instance; because token and dbHelper are static, the
 * returned instance reads the same values. onCreateView then inflates the layout, styles the
 * labels, updates the host MainActivity's step state, builds a list of column names, runs one of
 * the queries chosen by pageType, and copies each matched column into its view, turning numeric
 * codes into Persian names. The save button finally gets either RegisterClickListener4, which
 * starts the registration task on the token, or OpenFragmentClickListener, which opens the history
 * fragment.
 */
package com.example.advari;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.File;

public final class RegistrationFragment2 extends android.support.v4.app.Fragment {
	/**
	 * Key under which setup stores the page index in the arguments Bundle.
	 */
	private static final String unusedString = null;
	/**
	 * Display mode read in onCreateView: 1 hides the save button and sets a details title, 2 also
	 * hides the personaldate, van and state rows, and any other value, including the initial -1,
	 * updates the activity's step state instead.
	 */
	private static int pageMode = -1;
	/**
	 * Chooses the query and the hidden blocks in onCreateView, compared case-insensitively: "" and
	 * "history" look up a registration by token, while "personal" looks up a personal row whose id
	 * equals the token.
	 */
	private static String pageType = "";
	Context context;

	int unusedNumber;
	String unusedText = "";
	int requestStatus = 0;
	/**
	 * Written by setup on the instance it is called on, not on the instance setup returns.
	 */
	int pageIndex = 0;
	ProgressDialog progressDialog;
	View rootView;
	private String dateString = "";
	private TextView reservedDateView;
	private TextView cartInfoView;
	private TextView ticketDateView;
	private TextView firstNameView;
	private TextView lastNameView;
	private TextView fatherNameView;
	private TextView birthCityView;
	private TextView idIssueView;
	private TextView nationalIdView;
	private TextView zipCodeView;
	private TextView homePhoneView;
	private TextView homeAddressView;
	private TextView mobileView;
	private TextView cityNameView;
	private TextView herfeView;
	private TextView provinceView;
	private TextView countyView;
	private TextView cityView;
	private TextView genderView;
	private TextView gradeView;
	private TextView birthDateView;
	private TextView nationalityView;
	private TextView educationView;
	private TextView rankView;
	private TextView passportView;
	/**
	 * Each names array is indexed by a stored numeric code minus one, so code "1" shows element 0.
	 */
	private String[] nationalityNames;
	private String[] nationalityCodes;
	private String[] genderNames;
	private String[] genderCodes;
	private String[] gradeNames;
	private String[] gradeCodes;
	private String[] rankNames;
	private String[] rankCodes;
	private String[] educationNames;
	private String[] educationCodes;
	private String[] monthNames;
	private String[] monthCodes;
	/**
	 * Connectivity is sampled once in setup; connectedObj holds the same value as a boxed Boolean.
	 */
	static boolean isConnected = false;
	static ConnectionChecker connectivityChecker;
	static Boolean connectedObj = false;
	/**
	 * Replaced with a new AzmoonDatabase both in setup and in onCreateView; onCreateView opens it
	 * around its query and closes it afterwards.
	 */
	static AzmoonDatabase dbHelper;
	/**
	 * Shared record key: set by setup, used by onCreateView for the picture path and the query,
	 * and passed by RegisterClickListener4 to its task. Starts empty.
	 */
	static String token = "";
	/**
	 * Holds the most recent task started by RegisterClickListener4; each click replaces it.
	 */
	static RegisterTask4 registrationTask;

	/**
	 * Public no-argument constructor, needed because the framework re-creates fragments through
	 * it.
	 */
	public RegistrationFragment2() {
	}

	/**
	 * Returns a bare instance with no arguments; unlike setup it touches no static state, so the
	 * view shows whatever token was stored last.
	 */
	public static android.support.v4.app.Fragment create() {
		RegistrationFragment2 registrationFragment = new RegistrationFragment2();
		return registrationFragment;
	}

	/**
	 * Gives each view 14sp text, 4px right padding and the typeface in style 1, which is bold; a
	 * null entry throws NullPointerException and stops the view setup.
	 */
	private static void applyFont(Typeface typeface, TextView... textViews) {
		for (int i = 0; i < textViews.length; i++) {
			TextView textView = textViews[i];
			textView.setTypeface(typeface);
			textView.setTextSize(14);
			textView.setPadding(0, 0, 4, 0);
			textView.setTypeface(typeface, 1);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		new DatabaseHelper(getActivity());
		// Replaces the helper made in setup with one bound to the current activity, and the query
		// below goes through this one.
		dbHelper = new AzmoonDatabase(getActivity());

		System.out.print("tokenregister_tmp2=" + token);
		View myInflatedView = inflater.inflate(R.layout.layout_register_fragment2,
				container, false);
		rootView = myInflatedView;

		((MainActivity) this.getActivity())
				.showMessage(rootView,
						"",
						"",
						1,
						"ثبت نام شما با موفقیت به پایان رسید، می\u200cتوانید از بخش سوابق ثبت نام لیست ثبت نام\u200cهای خود را مشاهده نمایید");

		TextView myTextView = (TextView) rootView
				.findViewById(R.id.txt_register2_title);
		Typeface myTypeFace = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/font4.ttf");
		myTextView.setTypeface(myTypeFace, 1);

		// Fetches the same title view again; the font1 typeface in normal style replaces the bold
		// font4 set just above, and the text size and padding are added.
		myTextView = (TextView) rootView.findViewById(R.id.txt_register2_title);
		myTypeFace = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/font1.ttf");
		myTextView.setTypeface(myTypeFace);
		myTextView.setTextSize(20);
		myTextView.setPadding(5, 5, 5, 5);

		Button btnLink;

		// Only modes 1 and 2 change the title text and hide the save button; other modes keep the
		// layout's title.
		if (pageMode == 1) {
			myTextView.setText("جزئیات ثبت\u200cنام");
			btnLink = (Button) rootView.findViewById(R.id.btn_register2_save);
			btnLink.setVisibility(View.GONE);

		} else if (pageMode == 2) {
			myTextView.setText("جزئیات اطلاعات شخصی");
			btnLink = (Button) rootView.findViewById(R.id.btn_register2_save);
			btnLink.setVisibility(View.GONE);

			TableRow myTableRow = (TableRow) rootView
					.findViewById(R.id.personaldate);
			myTableRow.setVisibility(View.GONE);
			myTableRow = (TableRow) rootView
					.findViewById(R.id.van);
			myTableRow.setVisibility(View.GONE);
			myTableRow = (TableRow) rootView
					.findViewById(R.id.state);
			myTableRow.setVisibility(View.GONE);
		}

		// Label views, as opposed to the _data views filled from the cursor; all 26 receive the
		// font3 style through applyFont below.
		TextView myTextView2 = (TextView) rootView
				.findViewById(R.id.txt_register2_reserveddate);
		TextView myTextView1 = (TextView) rootView
				.findViewById(R.id.txt_register2_birthcity);
		TextView myTextView3 = (TextView) rootView
				.findViewById(R.id.txt_register2_cityresidence);
		TextView myTextView4 = (TextView) rootView
				.findViewById(R.id.txt_register2_ticketdata);
		TextView myTextView5 = (TextView) rootView
				.findViewById(R.id.txt_register2_birthdata);
		TextView myTextView6 = (TextView) rootView
				.findViewById(R.id.txt_register2_father);
		TextView myTextView7 = (TextView) rootView
				.findViewById(R.id.txt_register2_grade);
		TextView myTextView8 = (TextView) rootView
				.findViewById(R.id.txt_register2_homephone);
		TextView myTextView9 = (TextView) rootView
				.findViewById(R.id.txt_register2_homeaddress);
		TextView myTextView10 = (TextView) rootView
				.findViewById(R.id.txt_register2_idissue);
		TextView myTextView11 = (TextView) rootView
				.findViewById(R.id.txt_register2_lname);
		TextView myTextView12 = (TextView) rootView
				.findViewById(R.id.txt_register2_mobile);
		TextView myTextView13 = (TextView) rootView
				.findViewById(R.id.txt_register2_nationalid);
		TextView myTextView14 = (TextView) rootView
				.findViewById(R.id.txt_register2_nationality);
		TextView myTextView15 = (TextView) rootView
				.findViewById(R.id.txt_register2_ranck);
		TextView myTextView16 = (TextView) rootView
				.findViewById(R.id.txt_register2_city);
		TextView myTextView17 = (TextView) rootView
				.findViewById(R.id.txt_register2_gradety);
		TextView myTextView18 = (TextView) rootView
				.findViewById(R.id.txt_register2_herfe);
		TextView myTextView19 = (TextView) rootView
				.findViewById(R.id.txt_register2_county);
		TextView myTextView20 = (TextView) rootView
				.findViewById(R.id.txt_register2_namecity);
		TextView myTextView21 = (TextView) rootView
				.findViewById(R.id.txt_register2_province);
		TextView myTextView22 = (TextView) rootView
				.findViewById(R.id.txt_register2_zip_code);
		TextView myTextView23 = (TextView) rootView
				.findViewById(R.id.txt_register2_reservetime);
		TextView myTextView24 = (TextView) rootView
				.findViewById(R.id.txt_register2_sabet);
		TextView myTextView25 = (TextView) rootView
				.findViewById(R.id.txt_register2_sex);

		TextView myTextView26 = (TextView) rootView
				.findViewById(R.id.txt_register2_passport);
		applyFont(
				Typeface.createFromAsset(getActivity()
						.getAssets(), "fonts/font3.ttf"),
				myTextView17, myTextView1, myTextView2, myTextView3,
				myTextView4, myTextView5, myTextView6, myTextView7,
				myTextView8, myTextView9, myTextView10, myTextView11,
				myTextView12, myTextView13, myTextView14, myTextView15,
				myTextView16, myTextView18, myTextView19, myTextView20,
				myTextView21, myTextView22, myTextView23, myTextView24,
				myTextView25, myTextView26);

		// Looked up again because btnLink is only assigned inside the pageMode branches above, and
		// later code needs it in every mode.
		btnLink = (Button) rootView.findViewById(R.id.btn_register2_save);

		// Value views, filled in the cursor loop below by matching column names.
		reservedDateView = (TextView) rootView
				.findViewById(R.id.txt_register2_reserveddate_data);
		cartInfoView = (TextView) rootView
				.findViewById(R.id.txt_register2_sabet_data);
		ticketDateView = (TextView) rootView
				.findViewById(R.id.txt_register2_reservetime_data);
		firstNameView = (TextView) rootView
				.findViewById(R.id.txt_register2_fname_data);
		lastNameView = (TextView) rootView
				.findViewById(R.id.txt_register2_lname_data);
		fatherNameView = (TextView) rootView
				.findViewById(R.id.txt_register2_father_data);
		nationalIdView = (TextView) rootView
				.findViewById(R.id.txt_register2_nationalid_data);
		idIssueView = (TextView) rootView
				.findViewById(R.id.txt_register2_idissie_data);
		birthCityView = (TextView) rootView
				.findViewById(R.id.txt_register2_birthcity_data);
		zipCodeView = (TextView) rootView
				.findViewById(R.id.txt_register2_zip_code_data);
		mobileView = (TextView) rootView
				.findViewById(R.id.txt_register2_mobile_data);
		homePhoneView = (TextView) rootView
				.findViewById(R.id.txt_register2_homephone_data);
		homeAddressView = (TextView) rootView
				.findViewById(R.id.txt_register2_homeaddress_data);
		nationalityView = (TextView) rootView
				.findViewById(R.id.txt_register2_nationality_data);
		passportView = (TextView) rootView
				.findViewById(R.id.txt_register2_passport_data);
		cityNameView = (TextView) rootView
				.findViewById(R.id.txt_register2_city_data);
		herfeView = (TextView) rootView
				.findViewById(R.id.txt_register2_herfe_data);
		rankView = (TextView) rootView
				.findViewById(R.id.txt_register2_rank_data);
		genderView = (TextView) rootView
				.findViewById(R.id.txt_register2_gender_data);
		birthDateView = (TextView) rootView
				.findViewById(R.id.txt_register2_birthday_data);
		gradeView = (TextView) rootView
				.findViewById(R.id.txt_register2_grade_data);
		provinceView = (TextView) rootView
				.findViewById(R.id.txt_register2_province_data);
		countyView = (TextView) rootView
				.findViewById(R.id.txt_register2_county_data);
		cityView = (TextView) rootView
				.findViewById(R.id.txt_register2_namecity_data);
		educationView = (TextView) rootView
				.findViewById(R.id.txt_register2_education_data);
		getActivity().getSupportFragmentManager();
		((MainActivity) getActivity()).registerFlag.equalsIgnoreCase("1");
		// Outside modes 1 and 2 this screen ends a step flow: the activity is marked Step5, its
		// title shows the pending stepTitle before that field and the other register fields are
		// cleared, then the menu is rebuilt and the action bar icon is replaced.
		if (pageMode != 1 && pageMode != 2) {
			((MainActivity) getActivity()).currentStep = "Step5";
			((MainActivity) getActivity()).titleView
					.setText(((MainActivity) getActivity()).stepTitle);
			((MainActivity) getActivity()).registerValue = "";
			((MainActivity) getActivity()).registerLabel = "";
			((MainActivity) getActivity()).stepTitle = "";
			((MainActivity) getActivity()).registerFlag = "";
			((MainActivity) getActivity()).registerExtra = "";
			getActivity().invalidateOptionsMenu();
			// Decodes the next drawable and scales it to 40x40 pixels with filtering for use as
			// the action bar icon.
			Bitmap tempBitmap = Bitmap.createScaledBitmap(BitmapFactory
					.decodeResource(getResources(), R.drawable.next), 40,
					40, true);

			BitmapDrawable bit = new BitmapDrawable(tempBitmap);

			((MainActivity) getActivity()).actionBar.setIcon(bit);
		}

		// Lookup tables for coded columns: a stored code N shows names[N-1], so gradeid "3" shows
		// gradeNames[2] and sid "2" shows genderNames[1].
		nationalityNames = new String[2];
		nationalityNames[0] = "ایرانی";
		nationalityNames[1] = "غیر ایرانی";

		nationalityCodes = new String[2];
		nationalityCodes[0] = "1";
		nationalityCodes[1] = "2";

		genderNames = new String[2];
		genderNames[0] = "مرد";
		genderNames[1] = "زن";

		genderCodes = new String[2];
		genderCodes[0] = "1";
		genderCodes[1] = "2";

		gradeNames = new String[7];

		gradeNames[0] = "ابتدایی";
		gradeNames[1] = "پایان دوره راهنمایی";
		gradeNames[2] = "دیپلم";
		gradeNames[3] = "فوق دیپلم";
		gradeNames[4] = "کارشناسی";
		gradeNames[5] = "کارشناسی ارشد";
		gradeNames[6] = "دکتری";

		gradeCodes = new String[7];

		gradeCodes[0] = "1";
		gradeCodes[1] = "2";
		gradeCodes[2] = "3";
		gradeCodes[3] = "4";
		gradeCodes[4] = "5";
		gradeCodes[5] = "6";
		gradeCodes[6] = "7";

		rankNames = new String[4];

		rankNames[0] = "اسلام";
		rankNames[1] = "مسیحی";
		rankNames[2] = "کلیمی";
		rankNames[3] = "زرتشتی";

		rankCodes = new String[4];

		rankCodes[0] = "1";
		rankCodes[1] = "2";
		rankCodes[2] = "3";
		rankCodes[3] = "4";

		educationNames = new String[4];

		educationNames[0] = "دانش آموز";
		educationNames[1] = "دانشجو";
		educationNames[2] = "فارغ\u200cالتحصیل";
		educationNames[3] = "عدم اشتغال به تحصیل";

		educationCodes = new String[4];

		educationCodes[0] = "1";
		educationCodes[1] = "2";
		educationCodes[2] = "3";
		educationCodes[3] = "4";

		monthNames = new String[12];

		monthNames[0] = "فروردین";
		monthNames[1] = "اردیبهشت";
		monthNames[2] = "خرداد";
		monthNames[3] = "تیر";
		monthNames[4] = "مرداد";
		monthNames[5] = "شهریور";
		monthNames[6] = "مهر";
		monthNames[7] = "آبان";
		monthNames[8] = "آذر";
		monthNames[9] = "دی";
		monthNames[10] = "بهمن";
		monthNames[11] = "اسفند";

		monthCodes = new String[12];

		monthCodes[0] = "1";
		monthCodes[1] = "2";
		monthCodes[2] = "3";
		monthCodes[3] = "4";
		monthCodes[4] = "5";
		monthCodes[5] = "6";
		monthCodes[6] = "7";
		monthCodes[7] = "8";
		monthCodes[8] = "9";
		monthCodes[9] = "10";
		monthCodes[10] = "11";
		monthCodes[11] = "12";

		rootView.findViewById(R.id.txt_register2_gender_data);
		rootView.findViewById(R.id.txt_register2_nationality_data);
		// Sized for the student columns, the location columns and 4 more slots, of which three are
		// filled below; with 10 and 5 columns this gives 19 slots, indexes 0 to 17 are set, and
		// the fill loop stops before the unset slot 18.
		int templeng=dbHelper.studentInfoColumns.length
				+ dbHelper.locationColumns.length;
		templeng=templeng+4;
		
		String[] temp = new String[templeng];
		int m = 0;
		// m is declared outside the loop so that it continues as the write position for the
		// location columns and the aliases.
		for (m = 0; m < dbHelper.studentInfoColumns.length; m++) {
			temp[m] = dbHelper.studentInfoColumns[m];
			System.out.println("temp[m]" + temp[m]);
		}
		for (int h = 0; h < dbHelper.locationColumns.length; h++) {
			temp[m] = dbHelper.locationColumns[h];
			System.out.println("temp[m]" + temp[m]);
			m++;
		}
		// Names that the queries add on top of the table columns, appended so that the fill loop
		// also visits them.
		temp[m] = "ctcode_shahrname";
		System.out.println("temp[m]" + temp[m]);
		m++;
		temp[m] = "st_herfe";
		System.out.println("temp[m]" + temp[m]);
		m++;
		temp[m] = "reserved_date";
		System.out.println("temp[m]" + temp[m]);

		// The photo is read from <external storage>/advari/picture/<token>.jpg; without that file
		// the ImageView keeps its layout default, and if decodeFile cannot read the file it
		// returns null and the image is cleared.
		ImageView studentPic = (ImageView) rootView.findViewById(R.id.image);
		String pic_string = Environment.getExternalStorageDirectory()
				+ "/advari/picture/" + token + ".jpg";

		File imgFile = new File(pic_string);

		if (imgFile.exists()) {

			Bitmap myBitmap = BitmapFactory.decodeFile(imgFile
					.getAbsolutePath());
			studentPic.setImageBitmap(myBitmap);

		}

		// quotes doubled so the token stays inside its SQL string literal
		String escapedToken = String.valueOf(token).replace("'", "''");
		// Stays null when pageType matches none of the three cases, and the fill block below is
		// then skipped.
		Cursor cursor = null;
		// Opened before the query and closed only after the cursor is closed.
		RegistrationFragment2.dbHelper.open();
		System.out.println("class_tmp=" + pageType);
		// Joins the registration row for the token with its personal row through a_r_p_id, and
		// with the city table twice: ct3 on st_shahr gives the person's province, county and city
		// names, while alias b on ctcode gives the registration city as ctcode_shahrname.
		if (pageType.equalsIgnoreCase("")) {
			cursor = dbHelper
					.queryColumnsWhere(
							"android_register,android_register_personal,ct3,ct3 AS b",
							"android_register.token='"
									+ escapedToken
									+ "' and android_register_personal.id=android_register.a_r_p_id and ct3.shahrcode=st_shahr and b.shahrcode=android_register.ctcode",
							"android_register_personal.*,ct3.*,b.shahrname AS ctcode_shahrname,android_register.st_herfe,android_register.reserved_date,android_register.date_tmp,android_register.from_date_tmp,android_register.time_tmp");
		} else if (pageType.equalsIgnoreCase("history")) {
			// Same query as the empty pageType case.
			cursor = dbHelper
					.queryColumnsWhere(
							"android_register,android_register_personal,ct3,ct3 AS b",
							"android_register.token='"
									+ escapedToken
									+ "' and android_register_personal.id=android_register.a_r_p_id and ct3.shahrcode=st_shahr and b.shahrcode=android_register.ctcode",
							"android_register_personal.*,ct3.*,b.shahrname AS ctcode_shahrname,android_register.st_herfe,android_register.reserved_date,android_register.date_tmp,android_register.from_date_tmp,android_register.time_tmp");
		} else if (pageType.equalsIgnoreCase("personal")) {

			// Treats the token as a personal row id and selects an empty ctcode_shahrname, so that
			// the alias the fill loop looks for is still present.
			cursor = dbHelper.queryColumnsWhere("android_register_personal,ct3",
					"android_register_personal.id='" + escapedToken
							+ "' and ct3.shahrcode=st_shahr",
					"android_register_personal.*,ct3.*,'' AS ctcode_shahrname");
		}

		// Ties the cursor to the activity lifecycle until stopManagingCursor below.
		getActivity().startManagingCursor(
				cursor);

		if (cursor != null) {
			int recordCount = cursor.getCount();
			int j;
			System.out.println("initiiiiii ========= " + cursor.getCount());
			// Every row writes into the same views, so when several rows match, the last row's
			// values are the ones shown.
			if (cursor.moveToFirst() && recordCount > 0) {
				do {
					j = 0;
					// An exception in a row, such as a non-numeric code, is printed and ends the
					// filling of that row; the do-while then goes on to the next row.
					try {
						// The bound covers both column arrays plus the three filled aliases,
						// exactly the filled part of temp.
						while (j < dbHelper.studentInfoColumns.length
								+ dbHelper.locationColumns.length + 3) {

							// Each listed column name copies its cursor value into its view; other
							// names in temp are only printed.
							if (temp[j].equalsIgnoreCase("st_fname")) {
								firstNameView.setText(cursor
										.getString(cursor
												.getColumnIndex("st_fname")));
							} else if (temp[j].equalsIgnoreCase("st_lname")) {
								lastNameView.setText(cursor
										.getString(cursor
												.getColumnIndex("st_lname")));
							} else if (temp[j].equalsIgnoreCase("st_father")) {
								fatherNameView.setText(cursor
										.getString(cursor
												.getColumnIndex("st_father")));

							} else if (temp[j]
									.equalsIgnoreCase("reserved_date")) {
								reservedDateView.setText(cursor
										.getString(cursor
												.getColumnIndex("reserved_date")));
							} else if (temp[j].equalsIgnoreCase("st_nid")) {
								nationalIdView.setText(cursor
										.getString(cursor
												.getColumnIndex("st_nid")));
							} else if (temp[j].equalsIgnoreCase("st_iid")) {
								idIssueView.setText(cursor
										.getString(cursor
												.getColumnIndex("st_iid")));
							} else if (temp[j].equalsIgnoreCase("st_brcity")) {
								birthCityView.setText(cursor
										.getString(cursor
												.getColumnIndex("st_brcity")));
							} else if (temp[j].equalsIgnoreCase("st_zipcode")) {
								zipCodeView.setText(cursor
										.getString(cursor
												.getColumnIndex("st_zipcode")));
							} else if (temp[j].equalsIgnoreCase("st_hphone")) {
								homePhoneView.setText(cursor
										.getString(cursor
												.getColumnIndex("st_hphone")));
							} else if (temp[j].equalsIgnoreCase("st_mobile")) {
								mobileView.setText(cursor
										.getString(cursor
												.getColumnIndex("st_mobile")));
							} else if (temp[j].equalsIgnoreCase("st_haddress")) {
								homeAddressView.setText(cursor
										.getString(cursor
												.getColumnIndex("st_haddress")));
							} else if (temp[j].equalsIgnoreCase("st_passport")) {
								passportView.setText(cursor
										.getString(cursor
												.getColumnIndex("st_passport")));

							} else if (temp[j].equalsIgnoreCase("st_herfe")) {
								herfeView.setText(cursor.getString(cursor
										.getColumnIndex("st_herfe")));
								System.out.println("st_herfeeeeeeeeeeeeee================="
										+ cursor.getString(cursor
												.getColumnIndex("st_herfe")));

							} else if (temp[j]
									.equalsIgnoreCase("ctcode_shahrname")) {
								cityNameView
										.setText(cursor.getString(cursor
												.getColumnIndex("ctcode_shahrname")));
								System.out.println("ctcccccccccccoooooodddddeeee================="
										+ cursor.getString(cursor
												.getColumnIndex("ctcode_shahrname")));
							} else if (temp[j].equalsIgnoreCase("ostanname")) {
								provinceView.setText(cursor.getString(cursor
										.getColumnIndex("ostanname")));
							} else if (temp[j]
									.equalsIgnoreCase("shahrestanname")) {
								countyView.setText(cursor.getString(cursor
										.getColumnIndex("shahrestanname")));
							} else if (temp[j].equalsIgnoreCase("shahrname")) {
								cityView.setText(cursor.getString(cursor
										.getColumnIndex("shahrname")));
							} else if (temp[j].equalsIgnoreCase("gradeid")) {
								// Coded columns are parsed and shown as names[code-1], so gradeid
								// "5" shows gradeNames[4]. A code of 0 or one larger than the
								// array size throws ArrayIndexOutOfBoundsException, and a null or
								// non-numeric value throws NumberFormatException; the row's try
								// catches both.
								String gradeId = cursor.getString(cursor
										.getColumnIndex("gradeid"));
								int varGradeId = Integer.parseInt(gradeId);

								gradeView.setText(gradeNames[Integer
										.parseInt(cursor.getString(cursor
												.getColumnIndex("gradeid"))) - 1]);
							} else if (temp[j].equalsIgnoreCase("rid")) {
								String rankId = cursor.getString(cursor
										.getColumnIndex("rid"));
								int varRankId = Integer.parseInt(rankId);

								rankView.setText(rankNames[Integer
										.parseInt(cursor.getString(cursor
												.getColumnIndex("rid"))) - 1]);
							} else if (temp[j]
									.equalsIgnoreCase("st_educationstat")) {
								String educationId = cursor.getString(cursor
										.getColumnIndex("st_educationstat"));
								int varEducationId = Integer
										.parseInt(educationId);

								educationView
										.setText(educationNames[Integer
												.parseInt(cursor.getString(cursor
														.getColumnIndex("st_educationstat"))) - 1]);
							} else if (temp[j].equalsIgnoreCase("sid")) {
								String genderId = cursor.getString(cursor
										.getColumnIndex("sid"));
								int varGenderId = Integer.parseInt(genderId);

								this.genderView.setText(this.genderNames[Integer.parseInt(cursor.getString(cursor.getColumnIndex("sid"))) - 1]);
							} else if (temp[j].equalsIgnoreCase("st_nationality")) {
								String nationalityId = cursor.getString(cursor.getColumnIndex("st_nationality"));
								int varNationalityId = Integer.parseInt(nationalityId);

								this.nationalityView.setText(this.nationalityNames[Integer.parseInt(cursor.getString(cursor.getColumnIndex("st_nationality"))) - 1]);
							} else if (temp[j].equalsIgnoreCase("st_brdate")) {
								// The birth date is shown as stored, without conversion.
								this.birthDateView.setText(cursor.getString(cursor.getColumnIndex("st_brdate")));
							}
							
							System.out.println(temp[j]);
							j++;

						}
						// A separate try means a missing date or time column only skips this line,
						// and the fixed card notice below is still set.
						try {
							// Built from three columns as "from <from_date_tmp> to hour <time_tmp>
							// date <date_tmp>"; a null column appears as the text "null".
							this.ticketDateView.setText("از "
									+ cursor.getString(cursor
											.getColumnIndex("from_date_tmp"))
									+ " تا ساعت "
									+ cursor.getString(cursor
											.getColumnIndex("time_tmp"))
									+ " تاریخ "
									+ cursor.getString(cursor
											.getColumnIndex("date_tmp")));

						} catch (Exception e) {
							e.printStackTrace();
						}

						// Fixed text set for every row, whatever the query returned.
						this.cartInfoView
								.setText("کارت ورود به جلسه خود را از ۴۸ ساعت قبل از روز آزمون  از بخش کارت ورود به جلسه دریافت نمایید");

					} catch (Exception e) {
						e.printStackTrace();
					}
				} while (cursor.moveToNext());

			}
			// Unmanaged first so that the activity no longer tracks a cursor closed on the next
			// line.
			getActivity().stopManagingCursor(
					cursor);
			cursor.close();

		}
		// Closed whether or not a query ran.
		RegistrationFragment2.dbHelper.close();

		String[] dateList = dateString.split("", -1);
		int selectedMonth = 0;
		if (dateString.length() == 8) {
			selectedMonth = Integer.parseInt(dateList[5] + dateList[6]);
		}

		// A view keeps only one click listener, so this is replaced below when pageType is empty.
		btnLink.setOnClickListener(new RegisterClickListener4(this));
		System.out.println("onclick outer");

		TextView selectedItemView = (TextView) rootView
				.findViewById(R.id.txt_register2_province_data);
		TextView selectedItemView2 = (TextView) rootView
				.findViewById(R.id.txt_register2_county_data);
		TextView selectedItemView3 = (TextView) rootView
				.findViewById(R.id.txt_register2_namecity_data);
		// The "personal" and "history" branches hide the ltech block. "personal" also hides the
		// date row and two more rows.
		if (pageType.equalsIgnoreCase("")) {
			// With an empty pageType the button opens the history fragment instead of starting the
			// registration task.
			btnLink.setOnClickListener(new OpenFragmentClickListener(this));
		} else if (pageType.equalsIgnoreCase("personal")) {
			// Personal mode hides the ltech block, the personaldate row and the two extra rows.
			RelativeLayout myLayout = (RelativeLayout) rootView
					.findViewById(R.id.ltech);
			myLayout.setVisibility(View.GONE);
			TableRow myTableRow = (TableRow) rootView
					.findViewById(R.id.personaldate);
			myTableRow.setVisibility(View.GONE);
			myTableRow = (TableRow) rootView
					.findViewById(R.id.row_extra1);
			myTableRow.setVisibility(View.GONE);
			myTableRow = (TableRow) rootView
					.findViewById(R.id.row_extra2);
			myTableRow.setVisibility(View.GONE);
		} else if (pageType.equalsIgnoreCase("history")) {
			// History mode hides only the ltech block.
			RelativeLayout myLayout = (RelativeLayout) rootView
					.findViewById(R.id.ltech);
			myLayout.setVisibility(View.GONE);
		}
		return myInflatedView;
	}

	/**
	 * Static state (token, connectivity, dbHelper) is shared with the returned instance, while
	 * context and pageIndex are written on this receiver, not on the returned fragment, whose only
	 * own state is the arguments Bundle holding the index.
	 */
	public final RegistrationFragment2 setup(Context context,
			int index, String registerToken) {
		RegistrationFragment2 fragmentinstance = new RegistrationFragment2();
		Bundle bundle = new Bundle();

		bundle.putInt(unusedString, index);
		fragmentinstance.setArguments(bundle);

		this.context = context;
		System.out.print("tokenregister=" + registerToken);
		// Must be set before the returned fragment's view is created, since onCreateView builds
		// the picture path and the query from it.
		token = registerToken;
		System.out.print("tokenregister_tmp=" + token);

		pageIndex = index;

		// Checked once here; isConnected is not refreshed anywhere in this class.
		connectivityChecker = new ConnectionChecker(context);
		isConnected = connectivityChecker.isConnected();
		if (isConnected) {
			connectedObj = true;
			System.out.println("connected");
		} else {
			connectedObj = false;
			System.out.println("disconnected");
		}

		new DatabaseHelper(context);
		// Later replaced by the instance created in onCreateView.
		dbHelper = new AzmoonDatabase(context);
		return fragmentinstance;
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
	}
}
