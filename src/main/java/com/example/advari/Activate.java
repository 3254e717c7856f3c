/*
 * Shows the activation form, prefilled from a saved personal record when one exists. onCreate
 * reads rows of android_register_personal with parent='1' through the shared AzmoonDatabase and
 * copies matching columns into the edit fields. It then splits the stored birth date into day,
 * month and year, and turns the stored nationality, gender and month codes into spinner indexes.
 * Whether any row was found decides the title, the activate button label, the Cancel button's
 * visibility and editmode. showMessagePopup builds a full-screen popup whose WebView renders a
 * message as right-to-left HTML, and afterPopupDismissed clears the popup reference.
 */
package com.example.advari;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

public class Activate extends Activity {
	/**
	 * Static, so every instance of the activity shares it; onCreate replaces it with a fresh
	 * helper each time.
	 */
	static AzmoonDatabase dbHelper;
	static ConnectionChecker con;
	static Boolean flag = false;
	static boolean connected = false;
	
	/**
	 * onCreate shows at most one of these two rows, chosen from the stored nationality code.
	 */
	TableRow trPassport;
	TableRow trNationalId;

	int dbversion;

	ProgressDialog pd;

	RegisterTask2 at;

	String msgdialog = "";

	int column = 0;
	int requestStatus = 0;

	/**
	 * Codes read from the saved row's sid and st_nationality columns. They stay 0 when no row
	 * exists, and 0 matches no entry in the value arrays.
	 */
	int genderID = 0;
	int nationalityID = 0;

	/**
	 * Set to 1 when onCreate finds at least one saved row.
	 */
	int editmode = 0;

	/**
	 * Spinner positions derived from the codes above; they stay 0, the first entry, when no code
	 * matches.
	 */
	int genderIndex = 0;
	int nationalityIndex = 0;

	private int monthIndex = 0;

	/**
	 * Raw st_brdate value; it is split into year, month and day only when it is exactly 8
	 * characters long.
	 */
	private String birthdate = "";

	/**
	 * Month number parsed from characters 4-5 of birthdate, later mapped to monthIndex.
	 */
	private int birtmonth = 0;

	PopupWindow popUp = null;
	private Button btnDissmiss;

	private View.OnClickListener dismissPopup = new DismissClickListener(this);

	/**
	 * Styles edit fields at 15sp. Because EditText extends TextView, a call with EditText
	 * arguments resolves to this overload rather than the TextView one below.
	 */
	private static void setYekanFont(Typeface ftext, EditText... edts) {
		for (final EditText edt : edts) {
			edt.setTypeface(ftext);
			edt.setTextSize(15);

		}
	}


	/**
	 * Styles labels at 17sp with 4 px of right padding. The second setTypeface call replaces the
	 * first, so the text ends up bold.
	 */
	private static void setYekanFont(Typeface ftext, TextView... tvs) {
		for (final TextView tv : tvs) {
			tv.setTypeface(ftext);
			tv.setTextSize(17);

			tv.setPadding(0, 0, 4, 0);
			tv.setTypeface(ftext, Typeface.BOLD);

		}
	}

	/**
	 * Set to 1 whenever showMessagePopup runs.
	 */
	int messshown = 0;

	/**
	 * Label arrays and their parallel code arrays: index i of a label array pairs with index i of
	 * its values array. That pairing is how stored codes become spinner positions.
	 */
	String[] nationalities;
	String[] nationalityValues;
	String[] gendervalues;
	String[] genders;

	String[] monthitems;

	String[] monthvalues;

	EditText edtFirstName_ESS;
	EditText edtLastName_ESS;

	EditText edtPassport_ESS;

	EditText edtFatherName_ESS;
	EditText edtBirthCity_ESS;
	EditText edtMobile_ESS;
	EditText edtDay_ESS;
	EditText edtYear_ESS;
	EditText edtIdNumber_ESS;

	EditText edtNationalID_ESS;
	Spinner spNationality_ESS;
	Spinner spGender_ESS;
	Spinner spMonth_ESS;

	/**
	 * Inflates the popup layout and wraps message in justified right-to-left HTML for the WebView.
	 * It then posts ShowPopupRunnable2 with the inflated view 100 ms later. Any exception is
	 * printed and otherwise ignored.
	 */
	public void showMessagePopup(String resourse, String arg, int errl,
			String message) {
		messshown = 1;

		Typeface ftitle = Typeface.createFromAsset(getAssets(),
				"fonts/font3.ttf");

		Typeface ftext = Typeface.createFromAsset(getAssets(),
				"fonts/font3.ttf");

		try {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View popupView = inflater.inflate(R.layout.popup,
					(ViewGroup) findViewById(R.id.popup_element));

			// Full-screen, and focusable because the last argument is true, so the popup takes key
			// input while shown.
			popUp = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT, true);

			System.out.println("message==" + message);

			WebView wvpopupmsg = (WebView) popupView
					.findViewById(R.id.wvMsgPopup);

			// Transparent, so the WebView draws no background of its own behind the message.
			wvpopupmsg.setBackgroundColor(Color.TRANSPARENT);

			String mimeType = "text/html";
			// message is a format argument, so a % sign inside it is not read as a format code.
			String finalData = String
					.format("<html>"
							+ "<body style=\"text-align:justify\">"
							+ "<div dir=\"rtl\" align=\"right\" style=\"text-align:justify;font-size:14px;line-height:20px;\"> %s "
							+ "</body></Html>", message);

			wvpopupmsg.loadDataWithBaseURL(null, finalData, mimeType, "utf-8",
					null);

			// A no-argument Handler binds to the calling thread's looper, so this method must run
			// on a thread that has one, normally the UI thread.
			Handler h = new Handler();
			h.postDelayed(new ShowPopupRunnable2(this, popupView),
					100);

			btnDissmiss = (Button) popupView.findViewById(R.id.btnDismiss);
			btnDissmiss.setOnClickListener(dismissPopup);
			btnDissmiss.setTypeface(ftext, Typeface.BOLD);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/** Called once the message popup is dismissed: the popup is dropped. */
	void afterPopupDismissed(View v) {
		popUp = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Stays 0 when the query returns null or no rows; later it decides between new and edit
		// mode.
		int countRecords = 0;

		Typeface ftextxlarge = Typeface.createFromAsset(getAssets(),
				"fonts/IranNastaliq.ttf");

		setContentView(R.layout.activity_activate_ess);

		final View activityRootView = findViewById(android.R.id.content);

		trPassport = (TableRow) findViewById(R.id.trPassport);
		trNationalId = (TableRow) findViewById(R.id.trNationalId);

		new DatabaseHelper(this);
		dbHelper = new AzmoonDatabase(this);
		edtFirstName_ESS = (EditText) findViewById(R.id.edtFirstName_ESS);
		edtLastName_ESS = (EditText) findViewById(R.id.edtLastName_ESS);
		edtFatherName_ESS = (EditText) findViewById(R.id.edtFatherName_ESS);
		edtNationalID_ESS = (EditText) findViewById(R.id.edtNationalID_ESS);

		edtIdNumber_ESS = (EditText) findViewById(R.id.edtIdNumber_ESS);

		edtBirthCity_ESS = (EditText) findViewById(R.id.edtBirthCity_ESS);

		spMonth_ESS = (Spinner) findViewById(R.id.spMonth_ESS);

		edtDay_ESS = (EditText) findViewById(R.id.edtDay_ESS);
		edtYear_ESS = (EditText) findViewById(R.id.edtYear_ESS);

		edtMobile_ESS = (EditText) findViewById(R.id.edtMobile_ESS);

		spNationality_ESS = (Spinner) findViewById(R.id.spNationality_ESS);

		edtPassport_ESS = (EditText) findViewById(R.id.edtPassport_ESS);

		nationalities = new String[2];
		nationalities[0] = "ایرانی";
		nationalities[1] = "غیر ایرانی";

		nationalityValues = new String[2];
		nationalityValues[0] = "" + 1;
		nationalityValues[1] = "" + 2;

		genders = new String[2];
		genders[0] = "مرد";
		genders[1] = "زن";

		gendervalues = new String[2];
		gendervalues[0] = "" + 1;
		gendervalues[1] = "" + 2;

		monthitems = new String[12];
		monthitems[0] = "فروردین";
		monthitems[1] = "اردیبهشت";
		monthitems[2] = "خرداد";
		monthitems[3] = "تیر";
		monthitems[4] = "مرداد";
		monthitems[5] = "شهریور";
		monthitems[6] = "مهر";
		monthitems[7] = "آبان";
		monthitems[8] = "آذر";
		monthitems[9] = "دی";
		monthitems[10] = "بهمن";
		monthitems[11] = "اسفند";

		monthvalues = new String[12];

		monthvalues[0] = "" + 1;
		monthvalues[1] = "" + 2;
		monthvalues[2] = "" + 3;
		monthvalues[3] = "" + 4;
		monthvalues[4] = "" + 5;
		monthvalues[5] = "" + 6;
		monthvalues[6] = "" + 7;
		monthvalues[7] = "" + 8;
		monthvalues[8] = "" + 9;
		monthvalues[9] = "" + 10;
		monthvalues[10] = "" + 11;
		monthvalues[11] = "" + 12;

		String nationalityID = "";
		String month = "";
		

		try {
			Cursor c2;
			// Everything from here to the month lookup shares one try block. A failure at any
			// step, such as a non-numeric birth month, skips the remaining steps and leaves the
			// indexes at their defaults.
			dbHelper.open();
			c2 = dbHelper.queryWhere("android_register_personal",
					"parent='1'");
			startManagingCursor(c2);

			if (c2 != null) {
				countRecords = c2.getCount();
				System.out.println("initiiiiii ========= " + c2.getCount());
				// Each matching row is copied in turn, so when there are several rows the last
				// one's values remain in the fields.
				if (c2.moveToFirst() && countRecords > 0) {
					do {
						// A failure in one column, for example a non-numeric sid, silently
						// abandons the rest of this row's columns in studentInfoColumns order.
						try {
							// Walks the helper's column list and copies only the columns that have
							// a branch below. A column absent from the cursor gives getColumnIndex
							// -1, and the read then throws into the catch below.
							for (int i = 0; i < dbHelper.studentInfoColumns.length; i++) {
								System.out.println("st_fname"
										+ c2.getColumnIndex("st_fname"));
								if (dbHelper.studentInfoColumns[i]
										.equalsIgnoreCase("st_fname")) {
									edtFirstName_ESS.setText(c2.getString(c2
											.getColumnIndex("st_fname")));
									System.out.println(c2.getColumnIndex("st_fname"));
									System.out.println("st_fname=================" + c2.getString(c2
											.getColumnIndex("st_fname")));
								} else if (dbHelper.studentInfoColumns[i]
										.equalsIgnoreCase("st_lname")) {
									edtLastName_ESS.setText(c2.getString(c2.getColumnIndex("st_lname")));
									System.out.println(c2.getString(c2.getColumnIndex("st_lname")));
									System.out.println("st_lname=================" + c2.getString(c2
											.getColumnIndex("st_lname")));
								} else if (dbHelper.studentInfoColumns[i]
										.equalsIgnoreCase("st_father")) {
									edtFatherName_ESS.setText(c2.getString(c2
											.getColumnIndex("st_father")));
								} else if (dbHelper.studentInfoColumns[i]
										.equalsIgnoreCase("st_nid")) {
									edtNationalID_ESS.setText(c2.getString(c2
											.getColumnIndex("st_nid")));
								} else if (dbHelper.studentInfoColumns[i]
										.equalsIgnoreCase("st_iid")) {
									edtIdNumber_ESS.setText(c2.getString(c2
											.getColumnIndex("st_iid")));
								} else if (dbHelper.studentInfoColumns[i]
										.equalsIgnoreCase("st_brcity")) {
									edtBirthCity_ESS.setText(c2.getString(c2
											.getColumnIndex("st_brcity")));
								} else if (dbHelper.studentInfoColumns[i]
										.equalsIgnoreCase("st_mobile")) {
									edtMobile_ESS.setText(c2.getString(c2
											.getColumnIndex("st_mobile")));
								} else if (dbHelper.studentInfoColumns[i]
										.equalsIgnoreCase("st_passport")) {
									edtPassport_ESS.setText(c2.getString(c2
											.getColumnIndex("st_passport")));
								} else if (dbHelper.studentInfoColumns[i]
										.equalsIgnoreCase("st_mobile")) {
									edtMobile_ESS
											.setText(c2.getString(c2
													.getColumnIndex("st_mobile")));
								} else if (dbHelper.studentInfoColumns[i]
										.equalsIgnoreCase("sid")) {
									genderID = Integer
											.parseInt(c2.getString(c2
													.getColumnIndex("sid")));
									System.out.println("c2.getString(c2.getColumnIndex('sid'))=="
											+ c2.getString(c2
													.getColumnIndex("sid")));
								} else if (dbHelper.studentInfoColumns[i]
										.equalsIgnoreCase("st_nationality")) {
									// The local String nationalityID shadows the int field, so the
									// field is reached through this.
									nationalityID = (c2.getString(c2
											.getColumnIndex("st_nationality")));
									this.nationalityID = Integer
											.parseInt(nationalityID);
									System.out
											.println("c2.getString(c2.getColumnIndex('st_nationality'))=="
													+ c2.getString(c2
															.getColumnIndex("st_nationality")));
								} else if (dbHelper.studentInfoColumns[i]
										.equalsIgnoreCase("st_brdate")) {
									birthdate = c2.getString(c2
											.getColumnIndex("st_brdate"));
								}
								System.out.println(dbHelper.studentInfoColumns[i]);
							}
						} catch (Exception e) {
						}

					} while (c2.moveToNext());
				}

				// The cursor and the database are released before any UI setup.
				stopManagingCursor(c2);
				c2.close();
			}

			dbHelper.close();

			// Characters 0-3 are the year, 4-5 the month and 6-7 the day; a month of 05 parses to
			// 5. With any other length the three fields stay empty and birtmonth stays 0.
			if (birthdate.length() == 8) {

				String date = birthdate.substring(6, 8);
				String month1 = birthdate.substring(4, 6);
				month = month1;
				String year = birthdate.substring(0, 4);
				edtDay_ESS.setText(date);
				edtYear_ESS.setText(year);
				birtmonth = Integer.parseInt(month);

			}

			// Code 2 gives index 1 and shows the passport row while hiding the national ID row.
			// Code 1 gives index 0 and does the reverse. An unmatched code such as 0 leaves both
			// rows as the layout defines them.
			for (int i = 0; i < nationalityValues.length; i++) {
				if (this.nationalityID == Integer.parseInt(nationalityValues[i])) {
					nationalityIndex = (i);
					
					if (this.nationalityID==2){
						trPassport.setVisibility(View.VISIBLE);
						trNationalId.setVisibility(View.GONE);
					}
					else{
						trPassport.setVisibility(View.GONE);
						trNationalId.setVisibility(View.VISIBLE);
					}
				}
			}

			// Same mapping for gender: code 1 gives index 0 and code 2 gives index 1.
			for (int i = 0; i < gendervalues.length; i++) {
				if (genderID == Integer.parseInt(gendervalues[i])) {

					genderIndex = (i);
				}

			}

			// Month code n gives index n-1, so 5 gives 4. A birtmonth of 0 matches nothing, and
			// the first month stays selected.
			for (int i = 0; i < monthvalues.length; i++) {
				if (birtmonth == Integer.parseInt(monthvalues[i])) {

					monthIndex = (i);
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		Typeface ftitle = Typeface.createFromAsset(getAssets(),
				"fonts/font1.ttf");

		TextView tv = (TextView) findViewById(R.id.txtTitle);

		tv.setTypeface(ftitle);
		tv.setTextSize(20);

		tv.setPadding(5, 5, 5, 5);

		// A saved row means edit mode: the second title is used and editmode is set to 1.
		if (countRecords == 0) {
			tv.setText("فعال سازی برنامه");
		} else {
			tv.setText("فعال سازی برنامه (ویرایش)");
			editmode = 1;
		}

		TextView txtfirst_ESS = (TextView) findViewById(R.id.wvMsgPopup);
		TextView txtLastName_ESS = (TextView) findViewById(R.id.txtLastName_ESS);

		TextView txtNationalID_ESS = (TextView) findViewById(R.id.txtNationalID_ESS);
		TextView txtnationalty_ESS = (TextView) findViewById(R.id.txtnationalty_ESS);

		TextView txtPassport_ESS = (TextView) findViewById(R.id.txtPassport_ESS);

		TextView txtFatherName_ESS = (TextView) findViewById(R.id.txtFatherName_ESS);

		TextView txtBirthDate = (TextView) findViewById(R.id.txtBirthDate);

		TextView txtBirtCity_ESS = (TextView) findViewById(R.id.txtBirthCity_ESS);

		TextView txtIdNumber_ESS = (TextView) findViewById(R.id.txtIdNumber_ESS);

		TextView txtGender_ESS = (TextView) findViewById(R.id.txtGender_ESS);

		TextView txtMobile_ESS = (TextView) findViewById(R.id.txtMobile_ESS);

		Typeface ftext = Typeface.createFromAsset(getAssets(),
				"fonts/NAZANIN.TTF");


		setYekanFont(ftext, txtfirst_ESS,
				txtLastName_ESS, txtNationalID_ESS,
				txtnationalty_ESS, txtPassport_ESS, txtFatherName_ESS,
				txtBirthDate, txtBirtCity_ESS, txtIdNumber_ESS, txtGender_ESS,
				txtMobile_ESS);

		EditText[] ets = { edtFirstName_ESS, edtLastName_ESS, edtIdNumber_ESS,
				edtNationalID_ESS, edtFatherName_ESS, edtBirthCity_ESS,
				edtMobile_ESS };
		// ets is an EditText array, so the EditText overload applies: 15sp and not bold. The
		// passport, day and year fields are not included and keep their layout styling.
		setYekanFont(ftext, ets);
		Button mActivate = (Button) findViewById(R.id.btnActivate);
		getWindow().getDecorView();

		mActivate.setOnClickListener(new SubmitClickListener(this));

		Button mCancel = (Button) findViewById(R.id.btnCancel);

		mCancel.setOnClickListener(new ActivateTimerListener(this));

		// With a saved record, the Cancel button is hidden and the activate button gets the edit
		// label.
		if (countRecords > 0) {
			mCancel.setVisibility(View.GONE);
			mActivate.setText("ویرایش");
		}

		mActivate.setTypeface(ftext);
		mCancel.setTypeface(ftext);


		spGender_ESS = (Spinner) findViewById(R.id.spGender_ESS);

		spNationality_ESS = (Spinner) findViewById(R.id.spNationality_ESS);

		// Each spinner's selection comes from the index computed from the saved row, or 0 on a new
		// form.
		NationalityAdapter majoradapter = new NationalityAdapter(
				this, this,
				android.R.layout.simple_list_item_single_choice,
				nationalities);
		majoradapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spNationality_ESS.setAdapter(majoradapter);
		spNationality_ESS.setSelection(nationalityIndex);

		ActivateListAdapter genderadapter = new ActivateListAdapter(this,
				this, android.R.layout.simple_list_item_single_choice,
				genders);
		genderadapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spGender_ESS.setAdapter(genderadapter);
		spGender_ESS.setSelection(genderIndex);

		MonthAdapter madapter = new MonthAdapter(this, this,
				android.R.layout.simple_list_item_single_choice, monthitems);
		madapter.setDropDownViewResource(android.R.layout.select_dialog_item);
		spMonth_ESS.setAdapter(madapter);
		spMonth_ESS.setSelection(monthIndex);
	}
}
