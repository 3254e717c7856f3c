/*
 * Builds a personal-details registration form, fills it from a record stored in the local
 * database, and sets up linked province, county and city pickers. onCreateView does all of the
 * setup in one pass. It inflates and styles the layout and builds fixed pairs of label and code
 * arrays. It then reads the personal row linked to the current token and turns each stored code
 * into a spinner position. Last, it loads provinces, then the counties of the chosen province,
 * then the cities of the chosen county. The token and the database helper are static, so a token
 * set through createWithToken on any instance is the one the next onCreateView queries with.
 * loadCounties and loadCities rebuild the county or city arrays and leave a new adapter in the
 * adapter field for the caller to attach.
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
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

/**
 * Form state is kept as pairs of arrays: names[i] is the text a spinner shows and codes[i] is the
 * value stored for it. Alongside them are int fields for the stored code and the chosen spinner
 * index of each picker.
 */
public final class RegistrationFragment extends Fragment {
	/**
	 * Static, so every instance shares one helper. It is replaced in both onCreateView and
	 * createWithToken, and each query in this class opens it just before and closes it just after.
	 */
	static AzmoonDatabase dbHelper;
	private static final String tag = null;
	static ConnectionChecker connectionChecker;
	/**
	 * Set together with connected in createWithToken; the primitive result is boxed into this
	 * field.
	 */
	static Boolean connectedObj = false;
	static boolean connected = false;
	/**
	 * Holds the last adapter built by loadCounties or loadCities. Those methods do not attach it
	 * to a spinner.
	 */
	ArrayAdapter adapter;
	String lastValue = "";
	EditText fatherNameField;
	EditText firstNameField;
	EditText lastNameField;
	EditText nationalIdField;
	EditText identityNumberField;
	EditText birthCityField;
	EditText zipCodeField;
	EditText homePhoneField;
	EditText homePhonePrefixField;
	EditText homeAddressField;
	EditText mobileField;
	EditText birthDayField;
	EditText birthYearField;
	EditText passportField;

	/**
	 * Both default to 0, so the first province or county is used for the lookup when the stored
	 * code matches no row.
	 */
	int selectedProvincePos=0;
	int selectedCountyPos=0;
	Spinner nationalitySpinner;
	Spinner genderSpinner;
	Spinner maritalSpinner;
	Spinner birthMonthSpinner;
	Spinner educationSpinner;
	Spinner provinceSpinner;
	Spinner countySpinner;
	Spinner spareSpinner;
	Spinner spareSpinner2;
	Spinner studentStatusSpinner;
	int pendingIndex;
	ProgressDialog progressDialog;
	ProgressDialog loadingDialog;
	Spinner citySpinner;
	/**
	 * For each picker, names and codes are filled at the same indices and have the same length.
	 * Each code is the decimal text of an int, which the index-matching loops parse.
	 */
	String[] genderNames;
	String[] genderCodes;
	String[] nationalityNames;
	String[] nationalityCodes;
	String[] maritalNames;
	String[] maritalCodes;
	String[] statusNames;
	String[] statusCodes;
	String[] educationNames;
	String[] educationCodes;
	String[] monthNames;
	String[] monthCodes;
	String[] provinceNames;
	String[] provinceCodes;
	String[] countyNames;
	String[] countyCodes;
	String[] cityNames;
	String[] cityCodes;
	static RegisterTask registerTask;
	View rootView ;
	/**
	 * Codes parsed from the stored record; each stays 0 when its column is null or fails to parse.
	 */
	private int provinceCode=0;
	private int countyCode=0;
	private int cityCode=0;
	TableRow foreignRow; 
	TableRow iranianRow; 
	/**
	 * Stored codes for the fixed pickers. 0 matches none of the code arrays, because they all
	 * start at "1".
	 */
	int genderCode=0;
	int statusCode=0;
	int maritalCode=0;
	int educationCode=0;
	int nationalityCode=0;
	private int birthMonthCode=0;
	Context context;
	/**
	 * Read by the query in onCreateView and written by createWithToken. Because it is static, the
	 * last token set on any instance wins.
	 */
	static String token="";
	/**
	 * An index of 0 selects the first entry when no code matches. The -1 defaults mark "no match":
	 * the marital spinner then gets no explicit selection, and the place spinners fall back to
	 * position 0.
	 */
	int genderIndex=0;
	int nationalityIndex=0;
	int educationIndex=0;
	int statusIndex=0;
	int maritalIndex=-1; 
	private int monthIndex=0;
	private int provinceIndex=-1;
	private int countyIndex=-1;
	private int cityIndex=-1;
	int cityIndexOffset=0;

	int spinnerPosition=0;
	int requestStatus;
	private String birthDate="";
	int pageType =0;
	/**
	 * Each label gets size 14 and 4 pixels of right padding. The second setTypeface call replaces
	 * the first, so the font ends up in its bold style.
	 */
	static private void applyFont(Typeface font, TextView ...tvs){
		for(TextView tv: tvs){
			tv.setTypeface(font);
			tv.setTextSize(14);
			tv.setPadding(0, 0, 4, 0);
			tv.setTypeface(font, Typeface.BOLD);
		}
	}

	/**
	 * The returned fragment has no arguments, so its form is filled from whatever the static token
	 * holds when its view is created.
	 */
	public static Fragment newInstance() {

		return new RegistrationFragment();

	}

	/**
	 * Builds and fills the whole form, in this order: update the host activity, inflate and style,
	 * build the fixed arrays, read the stored record, map codes to indices and attach the fixed
	 * spinner adapters. After that come provinces, then counties of the selected province, then
	 * cities of the selected county. Each place lookup depends on the position chosen in the step
	 * before it.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getActivity().openOptionsMenu();
		// Marks the host as being on the first step and refreshes its title and options menu to
		// match.
		MainActivity.currentStep = "Step1";
		MainActivity.titleView.setText(MainActivity.titleText);
		getActivity().invalidateOptionsMenu();
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.register48);
		// The drawable is scaled to 40 by 40 pixels before it becomes the action bar icon.
		bitmap=Bitmap.createScaledBitmap(bitmap, 40, 40, true);
		BitmapDrawable bmpDrawable = new BitmapDrawable(bitmap);		
		MainActivity.actionBar.setIcon(bmpDrawable);
		setHasOptionsMenu(true);
		new DatabaseHelper(getActivity());
		dbHelper=new AzmoonDatabase(getActivity());
		System.out.print("tokenregister_tmp2="+token);
		View rootView = inflater.inflate(R.layout.register, container,
				false);
		// The hint appears only while registerHintState is 0. Setting it to -1 right after means
		// later creations of this fragment skip it.
		if(MainActivity.registerHintState==0){
			((MainActivity)getActivity()).showMessage(rootView,"","",1,"اگر قصد دارید ثبت نام جدیدی را انجام دهید لازم است ثبت نام فعلی را کامل نمایید و یا از طریق منو، اتمام ثبت نام جاری را فشار دهید");	
		}
		MainActivity.registerHintState=-1;
		TextView personalInfoTv = (TextView) rootView
				.findViewById(R.id.personalInfoTv);
		// Kept in the field as well as the local, so code outside this method can reach the views.
		this.rootView=rootView;

		// The section header uses font1 at size 20; the field labels below use font3 through
		// applyFont.
		Typeface typeFace=Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/font1.ttf");
		personalInfoTv.setTypeface(typeFace);
		personalInfoTv.setTextSize(20);
		personalInfoTv.setPadding(5, 5, 5, 5);
		TextView firstNameLabel = (TextView) rootView
				.findViewById(R.id.firstNameLabel);
		TextView lastNameLabel = (TextView) rootView
				.findViewById(R.id.lastNameLabel);
		TextView nationalCodeLabel = (TextView) rootView
				.findViewById(R.id.nationalCodeLabel);
		TextView identityNumberLabel = (TextView) rootView
				.findViewById(R.id.identityNumberLabel);
		TextView zipCodeLabel = (TextView) rootView
				.findViewById(R.id.zipCodeLabel);
		TextView mobileTv = (TextView) rootView
				.findViewById(R.id.mobileTv);
		TextView homePhoneTv = (TextView) rootView
				.findViewById(R.id.homePhoneTv);
		TextView homeAddressTv = (TextView) rootView
				.findViewById(R.id.homeAddressTv);
		TextView fatherNameLabel = (TextView) rootView
				.findViewById(R.id.fatherNameLabel);
		TextView birthCityTv  = (TextView) rootView
				.findViewById(R.id.birthCityTv);
		TextView birthDateLabel  = (TextView) rootView
				.findViewById(R.id.birthDateLabel);
		TextView provinceLabel = (TextView) rootView
				.findViewById(R.id.provinceLabel);
		TextView provinceLabel2 = (TextView) rootView
				.findViewById(R.id.provinceLabel2);
		TextView countyLabel = (TextView) rootView
				.findViewById(R.id.countyLabel);
		TextView cityLabel = (TextView) rootView
				.findViewById(R.id.cityLabel);
		TextView marrialStatusLabel = (TextView) rootView
				.findViewById(R.id.marrialStatusLabel);
		TextView passportNumberLabel = (TextView) rootView
				.findViewById(R.id.passportNumberLabel);
		TextView studentStatusLabel = (TextView) rootView
				.findViewById(R.id.studentStatusLabel);
		TextView nationalityLabel = (TextView) rootView
				.findViewById(R.id.nationalityLabel);
		TextView educationLabel = (TextView) rootView
				.findViewById(R.id.educationLabel);
		// These two rows are switched by nationality further down: one is shown and the other is
		// gone.
		foreignRow = (TableRow) rootView
				.findViewById(R.id.passportNumberRow);
		iranianRow = (TableRow) rootView
				.findViewById(R.id.identifyNumRow);
		Typeface typeFace2=Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/font3.ttf");
		applyFont(typeFace2, firstNameLabel, lastNameLabel, nationalCodeLabel,
				 mobileTv,homeAddressTv,
				fatherNameLabel,provinceLabel,provinceLabel2,
				cityLabel,passportNumberLabel,studentStatusLabel,educationLabel,identityNumberLabel,
				homePhoneTv,countyLabel,zipCodeLabel,nationalityLabel,marrialStatusLabel,birthCityTv,
				birthDateLabel);

		final Button submitBtn = (Button) rootView.findViewById(R.id.btnSubmit);
		firstNameField = (EditText) rootView.findViewById(R.id.firstNameField);
		lastNameField = (EditText) rootView.findViewById(R.id.lastNameField);
		fatherNameField = (EditText) rootView.findViewById(R.id.fatherNameField);
		nationalIdField = (EditText) rootView.findViewById(R.id.nationalIdField);
		identityNumberField = (EditText) rootView.findViewById(R.id.identityNumberField);
		birthCityField = (EditText) rootView.findViewById(R.id.birthCityField);
		birthMonthSpinner = (Spinner) rootView.findViewById(R.id.birthMonthSpinner);
		
		birthDayField = (EditText) rootView.findViewById(R.id.birthDayField);
		birthYearField = (EditText) rootView.findViewById(R.id.birthYearField);
		zipCodeField = (EditText) rootView.findViewById(R.id.zipCodeField);
		mobileField = (EditText) rootView.findViewById(R.id.mobileField);
		homePhoneField = (EditText) rootView.findViewById(R.id.homePhoneField);
		homePhonePrefixField = (EditText) rootView.findViewById(R.id.homePhonePrefixField);
		homeAddressField = (EditText) rootView.findViewById(R.id.homeAddressField);
		nationalitySpinner = (Spinner) rootView.findViewById(R.id.nationalitySpinner);
		passportField = (EditText) rootView.findViewById(R.id.passportField);
		educationSpinner = (Spinner)rootView.findViewById(R.id.educationSpinner);
		studentStatusSpinner = (Spinner)rootView.findViewById(R.id.studentStatusSpinner);
		maritalSpinner = (Spinner) rootView.findViewById(R.id.maritalSpinner);
		// Every code array holds "1" up to its length as text. So for any of these pickers, the
		// stored code n sits at index n-1; for example, education code 5 selects index 4.
		nationalityNames=new String[2];
		nationalityNames[0]="ایرانی";
		nationalityNames[1]="غیر ایرانی";
		nationalityCodes=new String[2];
		nationalityCodes[0]="1";
		nationalityCodes[1]="2";
		genderNames=new String[2];
		genderNames[0]="مرد";
		genderNames[1]="زن";
		genderCodes=new String[2];
		genderCodes[0]="1";
		genderCodes[1]="2";	
		maritalNames=new String[4];
		maritalNames[0]="اسلام";
		maritalNames[1]="مسیحی";
		maritalNames[2]="کلیمی";
		maritalNames[3]="زرتشتی";
		maritalCodes=new String[4];

		maritalCodes[0]="1";
		maritalCodes[1]="2";
		maritalCodes[2]="3";
		maritalCodes[3]="4";	
		statusNames=new String[4];
		statusNames[0]="دانش آموز";
		statusNames[1]="دانشجو";
		statusNames[2]="فارغ\u200cالتحصیل";
		statusNames[3]="عدم اشتغال به تحصیل";
		statusCodes=new String[4];
		statusCodes[0]="1";
		statusCodes[1]="2";
		statusCodes[2]="3";
		statusCodes[3]="4";
		educationNames=new String[7];
		educationNames[0]="ابتدایی";
		educationNames[1]="پایان دوره راهنمایی";
		educationNames[2]="دیپلم";
		educationNames[3]="فوق دیپلم";
		educationNames[4]="کارشناسی";
		educationNames[5]="کارشناسی ارشد";
		educationNames[6]="دکتری";
		educationCodes=new String[7];
		educationCodes[0]="1";
		educationCodes[1]="2";
		educationCodes[2]="3";
		educationCodes[3]="4";
		educationCodes[4]="5";
		educationCodes[5]="6";
		educationCodes[6]="7";
		
		monthNames=new String[12];
		monthNames[0]="فروردین";
		monthNames[1]="اردیبهشت";
		monthNames[2]="خرداد";
		monthNames[3]="تیر";
		monthNames[4]="مرداد";
		monthNames[5]="شهریور";
		monthNames[6]="مهر";
		monthNames[7]="آبان";
		monthNames[8]="آذر";
		monthNames[9]="دی";
		monthNames[10]="بهمن";
		monthNames[11]="اسفند";
		monthCodes=new String[12];
		monthCodes[0]="1";
		monthCodes[1]="2";
		monthCodes[2]="3";
		monthCodes[3]="4";
		monthCodes[4]="5";
		monthCodes[5]="6";
		monthCodes[6]="7";
		monthCodes[7]="8";
		monthCodes[8]="9";
		monthCodes[9]="10";
		monthCodes[10]="11";
		monthCodes[11]="12";

		genderSpinner = (Spinner)rootView.findViewById(R.id.genderSpinner);
		nationalitySpinner = (Spinner)rootView.findViewById(R.id.nationalitySpinner);
		dbHelper.open();
		// Selects every personal column for the register row whose token matches, joined through
		// a_r_p_id. Single quotes in the token are doubled so it stays one SQL string literal. A
		// null token concatenates as the text null inside the quotes.
		Cursor cursor=dbHelper.queryColumnsWhere("android_register,android_register_personal", "android_register.token='"+(token==null?null:token.replace("'", "''"))+"' and android_register_personal.id=android_register.a_r_p_id", "android_register_personal.*");
		// The activity manages the cursor until stopManagingCursor is called, which happens before
		// the cursor is closed below.
		getActivity().startManagingCursor(cursor);
		if(cursor!=null)
		{
			int count=cursor.getCount();
			System.out.println("initiiiiii ========= "+cursor.getCount());

			// Every matching row is visited, and later rows overwrite fields set by earlier ones,
			// so the last row's values are the ones shown.
			if(cursor.moveToFirst()&&count>0)
			{int i=0;
				do{
					try
					{	
							// Only column names listed in studentInfoColumns are read, and each
							// name copies its own column. The inner try means that a failure on
							// one column, such as a non-numeric code, skips just that column and
							// the loop goes on.
							for (i = 0; i <  dbHelper.studentInfoColumns.length; i++) {

								try{ 
									System.out.println("st_fname"+cursor.getColumnIndex("st_fname"));

									if (dbHelper.studentInfoColumns[i].equalsIgnoreCase("st_fname")) 
									{ 
										firstNameField.setText(cursor
												.getString(cursor
														.getColumnIndex("st_fname")));

										System.out.println(cursor
												.getColumnIndex("st_fname"));
										System.out
												.println("st_fname================="
														+ cursor.getString(cursor
																.getColumnIndex("st_fname")));
									}
									else if (dbHelper.studentInfoColumns[i].equalsIgnoreCase("st_lname")) 
									{ 
										lastNameField.setText(cursor
												.getString(cursor
														.getColumnIndex("st_lname")));

										System.out.println(cursor
												.getString(cursor
														.getColumnIndex("st_lname")));
										System.out
												.println("st_lname================="
														+ cursor.getString(cursor
																.getColumnIndex("st_lname")));
									}
									else if (dbHelper.studentInfoColumns[i].equalsIgnoreCase("st_father")) 
									{ 
										fatherNameField.setText(cursor
												.getString(cursor
														.getColumnIndex("st_father")));


									}
									else if (dbHelper.studentInfoColumns[i].equalsIgnoreCase("st_nid")) 
									{ 
										nationalIdField.setText(cursor
												.getString(cursor
														.getColumnIndex("st_nid")));
									}
									else if (dbHelper.studentInfoColumns[i].equalsIgnoreCase("st_iid")) 
									{ 
										identityNumberField.setText(cursor
												.getString(cursor
														.getColumnIndex("st_iid")));
									}
									else if (dbHelper.studentInfoColumns[i].equalsIgnoreCase("st_brcity")) 
									{ 
										birthCityField.setText(cursor
												.getString(cursor
														.getColumnIndex("st_brcity")));
									}
									else if (dbHelper.studentInfoColumns[i].equalsIgnoreCase("st_zipcode")) 
									{ 
										zipCodeField.setText(cursor
												.getString(cursor
														.getColumnIndex("st_zipcode")));
									}
									else if (dbHelper.studentInfoColumns[i].equalsIgnoreCase("st_hphone")) 
									{ 
										homePhoneField.setText(cursor
												.getString(cursor
														.getColumnIndex("st_hphone")));
									}
									else if (dbHelper.studentInfoColumns[i].equalsIgnoreCase("st_hphonepish")) 
									{ 
										homePhonePrefixField.setText(cursor
												.getString(cursor
														.getColumnIndex("st_hphonepish")));
									}
									else if (dbHelper.studentInfoColumns[i].equalsIgnoreCase("st_mobile")) 
									{ 
										mobileField.setText(cursor
												.getString(cursor
														.getColumnIndex("st_mobile")));
									}
									else if (dbHelper.studentInfoColumns[i].equalsIgnoreCase("st_haddress")) 
									{ 
										homeAddressField.setText(cursor
												.getString(cursor
														.getColumnIndex("st_haddress")));
									}
									else if (dbHelper.studentInfoColumns[i].equalsIgnoreCase("st_passport")) 
									{ 
										passportField.setText(cursor
												.getString(cursor
														.getColumnIndex("st_passport")));
									}
									else if (dbHelper.studentInfoColumns[i].equalsIgnoreCase("st_ostan")) 
									{ 
										// The numeric columns are parsed only when not null, so a
										// null leaves the code at 0. A value such as "x" makes
										// parseInt throw, which the inner catch absorbs, again
										// leaving 0.
										if(cursor
												.getString(cursor
														.getColumnIndex("st_ostan"))!=null)
										provinceCode=Integer.parseInt(cursor
												.getString(cursor
														.getColumnIndex("st_ostan")));
									}
									else if (dbHelper.studentInfoColumns[i].equalsIgnoreCase("st_shahrestan")) 
									{ 
										if(cursor
												.getString(cursor
														.getColumnIndex("st_shahrestan"))!=null)
										countyCode=Integer.parseInt(cursor
												.getString(cursor
														.getColumnIndex("st_shahrestan")));
									}
									else if (dbHelper.studentInfoColumns[i].equalsIgnoreCase("st_shahr")) 
									{ 
										if(cursor
												.getString(cursor
														.getColumnIndex("st_shahr"))!=null)
										cityCode=Integer.parseInt(cursor
												.getString(cursor
														.getColumnIndex("st_shahr")));
									}
									else if (dbHelper.studentInfoColumns[i].equalsIgnoreCase("gradeid")) 
									{ 
										if(cursor
												.getString(cursor
														.getColumnIndex(dbHelper.studentInfoColumns[i]))!=null)
										educationCode=Integer.parseInt(cursor
												.getString(cursor
														.getColumnIndex("gradeid")));
									}
									else if (dbHelper.studentInfoColumns[i].equalsIgnoreCase("sid")) 
									{ 
										if(cursor
												.getString(cursor
														.getColumnIndex(dbHelper.studentInfoColumns[i]))!=null)
										genderCode=Integer.parseInt(cursor
												.getString(cursor
														.getColumnIndex("sid")));
										System.out.println("c2.getString(c2.getColumnIndex('sid'))=="+cursor
												.getString(cursor
														.getColumnIndex("sid")));
									}
									else if (dbHelper.studentInfoColumns[i].equalsIgnoreCase("st_nationality")) 
									{ 
										if(cursor
												.getString(cursor
														.getColumnIndex("st_nationality"))!=null)
										nationalityCode=Integer.parseInt(cursor
												.getString(cursor
														.getColumnIndex("st_nationality")));
										System.out.println("c2.getString(c2.getColumnIndex('st_nationality'))=="+cursor
												.getString(cursor
														.getColumnIndex("st_nationality")));
									}
									else if (dbHelper.studentInfoColumns[i].equalsIgnoreCase("st_educationstat")) 
									{ 
										if(cursor
												.getString(cursor
														.getColumnIndex("st_educationstat"))!=null)
										statusCode=Integer.parseInt(cursor
													.getString(cursor
															.getColumnIndex("st_educationstat")));
										System.out.println("c2.getString(c2.getColumnIndex('st_nationality'))=="+cursor
												.getString(cursor
														.getColumnIndex("st_educationstat")));
									}
									else if (dbHelper.studentInfoColumns[i].equalsIgnoreCase("rid")) 
									{ 
										if(cursor
												.getString(cursor
														.getColumnIndex("rid"))!=null)
										maritalCode=Integer.parseInt(cursor
												.getString(cursor
														.getColumnIndex("rid")));
										System.out.println("c2.getString(c2.getColumnIndex('rid'))=="+cursor
												.getString(cursor
														.getColumnIndex("rid")));
									}
									
									else if (dbHelper.studentInfoColumns[i].equalsIgnoreCase("st_brdate")) 
									{ 

										// Kept raw here and split after the cursor is closed; the
										// value may be null.
										birthDate=cursor
												.getString(cursor
														.getColumnIndex("st_brdate"));
									
									}
									

									System.out.println(dbHelper.studentInfoColumns[i]);
								}catch(Exception e)
								{e.printStackTrace();}

							}

					}


					catch(Exception e)
					{
						e.printStackTrace();
					}
				}while(cursor.moveToNext());

			}
			getActivity().stopManagingCursor(cursor);
			cursor.close();

		}
		dbHelper.close();
		// st_brdate is stored as yyyyMMdd
		if(birthDate!=null&&birthDate.length()==8){
			// For example, "13700512" gives day "12", year "1370" and month code 5. Any other
			// length leaves the date fields empty and the month code at 0, so the month loop below
			// selects the first month.
			birthDayField.setText(birthDate.substring(6, 8));
			birthYearField.setText(birthDate.substring(0, 4));
			birthMonthCode=Integer.parseInt(birthDate.substring(4, 6));
		}
		// The listener is given this fragment, so it works with this instance's fields and views.
		submitBtn
				.setOnClickListener(new SubmitClickListener4(this));
		System.out.println("onclick outer");
		// Stored nationality code 2 shows the passport row and hides the identity-number row, and
		// code 1 does the reverse. With code 0, nothing matches, the rows keep their layout
		// visibility, and the index stays 0.
		for (int i=0;i<nationalityCodes.length;i++){
			if(nationalityCode==Integer.parseInt(nationalityCodes[i])){
				nationalityIndex=i;
				if(nationalityCode==2){

					foreignRow.setVisibility(View.VISIBLE);
					iranianRow.setVisibility(View.GONE);
				}
				else{

					foreignRow.setVisibility(View.GONE);
					iranianRow.setVisibility(View.VISIBLE);
				}
			}
		}
		for (int i=0;i<genderCodes.length;i++){
			if(genderCode==Integer.parseInt(genderCodes[i])){
				genderIndex=i;

			}
		}
		// An unmatched marital code leaves maritalIndex at -1, so the setSelection call below is
		// skipped for that spinner.
		for (int i=0;i<maritalCodes.length;i++){
			if(maritalCode==Integer.parseInt(maritalCodes[i])){
				maritalIndex=i;

			}
		}
		for (int i=0;i<statusCodes.length;i++){
			if(statusCode==Integer.parseInt(statusCodes[i])){
				statusIndex=i;

			}
		}
		for (int i=0;i<educationCodes.length;i++){
			if(educationCode==Integer.parseInt(educationCodes[i])){
				educationIndex=i;

			}
		}
		
		for (int i=0;i<monthCodes.length;i++){
			if(birthMonthCode==Integer.parseInt(monthCodes[i])){
				monthIndex=i;

			}
		}
		// Each fixed spinner gets its own adapter class, built with this fragment. The selection
		// is applied only after setAdapter, so the index refers to the items just loaded.
		ArrayAdapter bankAdapter = new NationalityAdapter2(
				this, getActivity(), android.R.layout.simple_list_item_single_choice,
				nationalityNames);
		bankAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		// Apply the adapter to the spinner
		nationalitySpinner.setAdapter(bankAdapter);
		System.out.println("nation_last======"+nationalityIndex);
		nationalitySpinner.setSelection(nationalityIndex);

		ArrayAdapter paymentmethodsAdapter = new CityAdapter(
				this, getActivity(), android.R.layout.simple_list_item_single_choice,
				maritalNames);
		paymentmethodsAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Apply the adapter to the spinner
		maritalSpinner.setAdapter(paymentmethodsAdapter);
		System.out.println("nation_last======"+nationalityIndex);
		if(maritalIndex>=0)
		maritalSpinner.setSelection(maritalIndex);
		ArrayAdapter productknowledgeAdapter = new ProvinceAdapter(
				this, getActivity(), android.R.layout.simple_list_item_single_choice,
				statusNames);
		productknowledgeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Apply the adapter to the spinner
		studentStatusSpinner.setAdapter(productknowledgeAdapter);
		System.out.println("nation_last======"+nationalityIndex);
		studentStatusSpinner.setSelection(statusIndex);
		ArrayAdapter contactAdapter = new DistrictAdapter(
			 this, getActivity(), android.R.layout.simple_list_item_single_choice,
			 educationNames);
		contactAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Apply the adapter to the spinner
		educationSpinner.setAdapter(contactAdapter);
		System.out.println("gradeid_last======"+educationIndex);
		educationSpinner.setSelection(educationIndex);
		ArrayAdapter villageAdapter = new VillageAdapter(
				 this, getActivity(), android.R.layout.simple_list_item_single_choice,
				 genderNames);
		villageAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Apply the adapter to the spinner
		genderSpinner.setAdapter(villageAdapter);
		genderSpinner.setSelection(genderIndex);
		
	
		ArrayAdapter spinnerAdapter = new SimpleTextAdapter2(
				RegistrationFragment.this, getActivity(),

				android.R.layout.simple_list_item_single_choice, monthNames);

		// The month list uses the select-dialog item layout for its dropdown, where the other
		// spinners use the spinner dropdown layout.
		spinnerAdapter
				.setDropDownViewResource(android.R.layout.select_dialog_item);
		// Set The Adapter

		birthMonthSpinner.setAdapter(spinnerAdapter);
		birthMonthSpinner.setSelection(monthIndex);
		
		

		 // Only three views are looked up here. countySpinner and citySpinner are later assigned
		 // the same views as spareSpinner and spareSpinner2.
		 provinceSpinner = (Spinner)rootView.findViewById(R.id.calculatorSpinner);
		 spareSpinner = (Spinner)rootView.findViewById(R.id.calculatorSpinner2);
		 spareSpinner2 = (Spinner)rootView.findViewById(R.id.calculatorSpinner3);
		// Reused: it first holds the province count and is later overwritten by the city count.
		int count=0;

		dbHelper.open();
		// Fills provinceNames and provinceCodes at each row's cursor position and records the
		// position whose ostancode equals the stored province code. A row that fails to parse is
		// skipped silently and leaves a null slot in both arrays.
		Cursor provinceCursor=dbHelper.getProvinces();
		getActivity().startManagingCursor(provinceCursor);

		if(provinceCursor!=null)
		{
			count=provinceCursor.getCount();
			provinceNames=new String[provinceCursor.getCount()];
			provinceCodes=new String[provinceCursor.getCount()];

			System.out.println(provinceCursor.getCount());


			if(provinceCursor.moveToFirst()&&count>0)
			{
				do{
					try
					{
						String pg_id=provinceCursor.getString(provinceCursor.getColumnIndex("ostancode"));
						String lesson_name=provinceCursor.getString(provinceCursor.getColumnIndex("ostanname"));
						provinceNames[provinceCursor.getPosition()]=lesson_name;
						provinceCodes[provinceCursor.getPosition()]=pg_id;
						if(Integer.parseInt(pg_id)==provinceCode)
						{	

							provinceIndex= provinceCursor.getPosition();
						}
						System.out.println(lesson_name);

					}

					catch(Exception e)
					{
					}

				}while(provinceCursor.moveToNext());

			}

			getActivity().stopManagingCursor(provinceCursor);
			provinceCursor.close();

		}
		dbHelper.close();
		// With no provinces, neither the county nor the city spinner is given an adapter, and
		// countySpinner and citySpinner are not assigned.
		if(count>0){
			ArrayAdapter  spareSpinnerAdapter2 = 	 
					new OstanSpinnerAdapter2(this, getActivity(),android.R.layout.simple_list_item_single_choice, provinceNames);
			spareSpinnerAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			// Set The Adapter

			 provinceSpinner.setAdapter(spareSpinnerAdapter2);
			 if(provinceIndex>=0)
			 provinceSpinner.setSelection(provinceIndex);
			 else
			 provinceSpinner.setSelection(0);;
			 countySpinner =   (Spinner)rootView.findViewById(R.id.calculatorSpinner2);

			 rootView.findViewById(R.id.calculatorSpinner);

			dbHelper.open();
			// With a stored province matched at position 3, counties of provinceNames[3] are
			// loaded. With no match, the first province's counties are used.
			if(provinceIndex!=-1)
			{
				selectedProvincePos=provinceIndex;

			}
			System.out.println("group_name[spinner_ostan.getSelectedItemPosition()"+provinceNames[selectedProvincePos]);

			// Counties are looked up by the province's name, not by its code.
			Cursor countyCursor=dbHelper.getCountiesByProvince(provinceNames[selectedProvincePos].toString());
			getActivity().startManagingCursor(countyCursor);

			if(countyCursor!=null)
			{
				int count3=countyCursor.getCount();
				countyNames=new String[countyCursor.getCount()];
				countyCodes=new String[countyCursor.getCount()];


				System.out.println(countyCursor.getCount());
				if(countyCursor.moveToFirst()&&count3>0)
				{

					do{
						try
						{
							String pg_id=countyCursor.getString(countyCursor.getColumnIndex("shahrestancode"));
							String lesson_name=countyCursor.getString(countyCursor.getColumnIndex("shahrestanname"));
							countyNames[countyCursor.getPosition()]=lesson_name;
							countyCodes[countyCursor.getPosition()]=pg_id;

							// Records the position of the stored county code. If several rows
							// share that code, the last one wins, just as in the province loop.
							if(Integer.parseInt(pg_id)==countyCode)
							{	

								countyIndex= countyCursor.getPosition();
							}

							System.out.println(lesson_name);


						}



						catch(Exception e)
						{

						}

					}while(countyCursor.moveToNext());
				}
				getActivity().stopManagingCursor(countyCursor);
				countyCursor.close();

			}



			dbHelper.close();

			ArrayAdapter  spareSpinnerAdapter3 = 	 
					new ProductNameSpinnerAdapter(this, getActivity(),
							android.R.layout.simple_list_item_single_choice,countyNames);

			spareSpinnerAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			// Set The Adapter

				countySpinner.setAdapter(spareSpinnerAdapter3);
				if(countyIndex>=0)
				countySpinner.setSelection(countyIndex);
				else
					countySpinner.setSelection(0);;
				citySpinner=   (Spinner)rootView.findViewById(R.id.calculatorSpinner3);
				 rootView.findViewById(R.id.calculatorSpinner2);
				// The same fallback as for provinces: with no county match, cities are loaded for
				// the county at position 0.
				if(countyIndex!=-1)
				{
					selectedCountyPos=countyIndex;

				}
				dbHelper.open();
				System.out.println("shahrestan_position0"+selectedCountyPos);
				// Cities are looked up by county name; the columns read are shahrcode and shahrname.
				Cursor cityCursor=dbHelper.getCitiesByCounty(countyNames[selectedCountyPos].toString());
				getActivity().startManagingCursor(cityCursor);

				if(cityCursor!=null)
				{
					// This overwrites the province count that was held in count.
					count=cityCursor.getCount();
					cityNames=new String[cityCursor.getCount()];
					cityCodes=new String[cityCursor.getCount()];
					System.out.println(cityCursor.getCount());


					if(cityCursor.moveToFirst()&&count>0)
					{
						do{
							try
							{
								String pg_id=cityCursor.getString(cityCursor.getColumnIndex("shahrcode"));
								String lesson_name=cityCursor.getString(cityCursor.getColumnIndex("shahrname"));
								cityNames[cityCursor.getPosition()]=lesson_name;
								cityCodes[cityCursor.getPosition()]=pg_id;

								// The stored city code picks the selected position. Without a
								// match, cityIndex stays -1 and the spinner falls back to position
								// 0 below.
								if(Integer.parseInt(pg_id)==cityCode)
								{	

									cityIndex= cityCursor.getPosition();
								}
								System.out.println(lesson_name);

							}



							catch(Exception e)
							{

							}

						}while(cityCursor.moveToNext());
					}
					getActivity().stopManagingCursor(cityCursor);
					cityCursor.close();

				}

				dbHelper.close();

				ArrayAdapter  spareSpinnerAdapter4 = 	 
						new ShahrestanListAdapter(this, getActivity(),
								android.R.layout.simple_list_item_single_choice,cityNames);

				spareSpinnerAdapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				// Set The Adapter
				citySpinner.setAdapter(spareSpinnerAdapter4);
				if(cityIndex>=0)
				citySpinner.setSelection(cityIndex);
				else
					citySpinner.setSelection(0);;
			}

			 rootView.findViewById(R.id.calculatorSpinner);

			 rootView.findViewById(R.id.calculatorSpinner2);

			 rootView.findViewById(R.id.calculatorSpinner3);
			return rootView;
		
	}

	/**
	 * Builds a new fragment whose arguments hold pageType under a null key. The context, page type
	 * and connection state are stored on the instance this is called on. The token goes into the
	 * static field, so the returned fragment reads it as well. Connectivity is checked once, here.
	 */
	public final RegistrationFragment createWithToken(Context context, int pageType,  String token){
		RegistrationFragment registrationFragment = new RegistrationFragment();
		Bundle b=new Bundle();
		b.putInt(null, pageType);
		registrationFragment.setArguments(b);
		this.context=context;
		System.out.print("tokenregister="+token);
		this.token=token;
		System.out.print("tokenregister_tmp="+this.token);
		this.pageType=pageType;
		connectionChecker=new ConnectionChecker(context);
		// A chained assignment: the primitive result is stored in connected and boxed into
		// connectedObj.
		connectedObj=connected=connectionChecker.isConnected();
		if(connected)
			System.out.println("connected");
		else
			System.out.println("disconnected");
		new DatabaseHelper(context);
		dbHelper=new AzmoonDatabase(context);
		return registrationFragment;
	}
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	/**
	 * Rebuilds countyNames and countyCodes from the counties returned for the given text, which
	 * onCreateView passes as a province name. It computes no selected index. The new adapter is
	 * left in the adapter field for the caller to set on a spinner. An empty result yields empty
	 * arrays and an adapter with no items.
	 */
	public final void loadCounties(String position)
	{
		int count=0;

		dbHelper.open();
		Cursor cursor=dbHelper.getCountiesByProvince(position);
		getActivity().startManagingCursor(cursor);

		if(cursor!=null)
		{
			count=cursor.getCount();
			countyNames=new String[cursor.getCount()];
			countyCodes=new String[cursor.getCount()];

			System.out.println(cursor.getCount());


			if(cursor.moveToFirst()&&count>0)
			{
				do{
					try
					{
						// Code and name share one cursor position, so countyCodes[i] stays paired
						// with countyNames[i]. A row that throws leaves null at its index.
						String pg_id=cursor.getString(cursor.getColumnIndex("shahrestancode"));
						String lesson_name=cursor.getString(cursor.getColumnIndex("shahrestanname"));
						countyNames[cursor.getPosition()]=lesson_name;
						countyCodes[cursor.getPosition()]=pg_id;

						System.out.println(lesson_name);


					}

					catch(Exception e)
					{
					}

				}while(cursor.moveToNext());

			}
			getActivity().stopManagingCursor(cursor);
			cursor.close();

		}



		dbHelper.close();
		ArrayAdapter spinnerAdapterX;
			spinnerAdapterX = new ShahrestanSpinnerAdapter4(this,
					getActivity(), android.R.layout.simple_list_item_single_choice, countyNames);	
		
		
		spinnerAdapterX
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		this.adapter=spinnerAdapterX;

	}
	/**
	 * Does the same as loadCounties, for cities: it rebuilds cityNames and cityCodes from the rows
	 * returned for the given county text and leaves an unattached adapter in the adapter field.
	 */
	public final void loadCities(String position)
	{
		int count=0;

		dbHelper.open();
		Cursor cursor=dbHelper.getCitiesByCounty(position);
		getActivity().startManagingCursor(cursor);

		if(cursor!=null)
		{
			count=cursor.getCount();
			cityNames=new String[cursor.getCount()];
			cityCodes=new String[cursor.getCount()];

			System.out.println(cursor.getCount());


			if(cursor.moveToFirst()&&count>0)
			{
				do{
					try
					{
						// Code and name are written at the same cursor position, so cityCodes[i]
						// is the code of the city shown at position i.
						String pg_id=cursor.getString(cursor.getColumnIndex("shahrcode"));
						String lesson_name=cursor.getString(cursor.getColumnIndex("shahrname"));
						cityNames[cursor.getPosition()]=lesson_name;
						cityCodes[cursor.getPosition()]=pg_id;

						System.out.println("pg_id"+pg_id);
						System.out.println("lesson_name"+cityNames[cursor.getPosition()]);


					}

					catch(Exception e)
					{
					}

				}while(cursor.moveToNext());

			}
			getActivity().stopManagingCursor(cursor);
			cursor.close();

		}



		dbHelper.close();
		ArrayAdapter spinnerAdapterX;
			spinnerAdapterX = new ShahrestanSpinnerListAdapter(
					this, getActivity(), android.R.layout.simple_list_item_single_choice, cityNames);
		
		
		spinnerAdapterX
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		this.adapter=spinnerAdapterX;
}

	/**
	 * A cast of the host activity. It throws ClassCastException if the host is not a MainActivity,
	 * and returns null while the fragment is not attached.
	 */
	MainActivity getHostActivity() {
		return (MainActivity) getActivity();
	}
}
