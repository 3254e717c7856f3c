/*
 * Shows a read-only summary of one locally stored registration or personal record and wires the
 * buttons that lead on from it. A factory method creates the fragment and records the token,
 * registration type and view mode. When the view is built, those values pick the title, which
 * table rows are hidden and which of three database queries runs. Each column of the result row is
 * copied into its TextView, and numeric codes are turned into display names through the name
 * arrays. The view mode then decides which action buttons stay visible.
 */
package com.example.advari;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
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

/**
 * State shared with the view code lives in static fields set by the two factory methods. Each
 * fragment also keeps its own copy and puts it back into those fields when its view is built.
 */
public final class RegistrationDetailFragment extends android.support.v4.app.Fragment {
	/**
	 * Replaced by every factory call and again in onCreateView, so whichever fragment ran last
	 * owns the database object all instances see.
	 */
	static AzmoonDatabase dbHelper;
	static ConnectionChecker connectionChecker;
	int selectedIndex;
	/**
	 * Used only as the Bundle key under which the factories store the id; it holds null, so that
	 * key is null.
	 */
	private static final String logTag = null;
    static DeviceRegisterTask resultStore = null;
    Context context;
    View rootView;
    /**
     * Both flags are written together by the factories from one ConnectionChecker result; the
     * shown code never reads them.
     */
    static Boolean connectedFlag = false;
    static  boolean isConnected = false;
    /**
     * Identifies the record to show. It is spliced into the picture file name and compared against
     * android_register.token, or against android_register_personal.id in personal mode.
     */
    static  String token = "";
    
    private TextView religionView;
    /**
     * Each names array is paired with a codes array of the same length. Code n is shown as
     * names[n-1], so codes must start at 1.
     */
    private String religionNames[];
    private String religionCodes[];
    private String gradeNames[];
    private String gradeCodes[];
    private String genderCodes[];
    private String genderNames[];
    private String monthNames[];
    private String monthCodes[];
    private String educationStatusNames[];
    private String educationStatusCodes[];
    String pendingToken="";
    int statusCode =0;
    private String nationalityNames[];
    private String nationalityCodes[];
    
    private TextView passportView;
    private TextView reservedDateView;
    private TextView entryCardView;
	private TextView dateTimeView;
	private TextView firstNameView;
    private TextView lastNameView;
    private TextView fatherNameView;
    private TextView birthCityView;
    private TextView idNumberView;
    private TextView nationalIdView;
    private TextView zipCodeView;
    private TextView homePhoneView;
    private TextView homeAddressView;
    private TextView mobileView;
    private TextView cityNameView;
    private TextView fieldView;
    private TextView provinceView;
    private TextView countyView;
    private TextView shahrNameView;
    private TextView genderView;
    private TextView gradeView;
    private TextView birthDateView;
    private TextView nationalityView;
    private TextView educationStatusView;
    
    ProgressDialog progressDialog;
    int entryId=0;
    private String dateString="";
    /**
     * 1 and 2 select the two detail layouts with their own titles. Any other value is treated as a
     * step of the registration flow in the host activity. The factories set it to 0 or to the
     * given type.
     */
    private static int registrationType=-1;
    /**
     * Empty string, "history" and "personal" each select a query and a button layout. Any other
     * value runs no query.
     */
    private static String viewMode="";
    /**
     * Per-instance copies of token, type and mode. A non-null ownMode marks a fragment built by a
     * factory, whose values then overwrite the statics in onCreateView.
     */
    private String ownToken=null;
    private int ownType=-1;
    private String ownMode=null;
    public static android.support.v4.app.Fragment newInstance() {
        RegistrationDetailFragment fragment = new RegistrationDetailFragment();
        return fragment;
    }
    
    /**
     * Gives every label the same font at size 14 with 4 pixels of right padding. Because
     * setTextSize(float) uses scaled pixels, the text follows the user's font scale.
     */
    private static void applyFont( Typeface tf, TextView... textViews )
    {
        for( TextView tv : textViews ) 
        {
        	tv.setTypeface( tf );
        	tv.setTextSize(14);
        	tv.setPadding(0,0,4,0);
        	// Running last, this call leaves each label in the bold style of the given face; the
        	// earlier setTypeface call is replaced by it.
        	tv.setTypeface(tf,Typeface.BOLD);
        }
    }
    /**
     * Builds the whole screen synchronously: it restores state, inflates and styles the layout,
     * fills the fields from the database, then attaches the listeners. The activity must be a
     * MainActivity whenever the flow-step branches run, or the casts throw.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	this.setHasOptionsMenu(true);
    	// Restoring here lets a recreated fragment show its own record even if another factory
    	// call changed the statics since. A fragment made by newInstance has ownMode null and uses
    	// whatever the statics last held.
    	if(ownMode!=null){
    		token=ownToken;
    		registrationType=ownType;
    		viewMode=ownMode;
    	}
    	// Only in the flow case (type neither 1 nor 2) does the host activity move to Step4 and
    	// get its title reset. The warning dialog below is gated by the same test.
    	if((registrationType!=1)&&(registrationType!=2)){
    		((MainActivity)getActivity()).currentStep="Step4";
            ((MainActivity)getActivity()).titleView.setText(((MainActivity)getActivity()).titleText);
    	}
    	new DatabaseHelper(getActivity());
    	// The shared helper is rebuilt against the current activity before the query, so it does
    	// not depend on the context given to the factory.
    	dbHelper = new AzmoonDatabase(getActivity());
    	
    	System.out.print("tokenregister_tmp2="+ token);
        // The local variable shadows the field; the next line keeps a copy on the instance.
        View rootView = (View)inflater.inflate(R.layout.fragment_registration_detail, container, false);
        this.rootView=rootView;
		if((registrationType!=1)&&(registrationType!=2))
			((MainActivity)getActivity()).showMessage(rootView, "", "", 1,
				" در صورتی که مغایرتی در مشخصات شما وجود دارد دکمه گام قبلی"
                +" را فشار داده تا به مرحله مورد نظر رفته و مشخصات خود را اصلاح "
                + "نمایید، در غیر اینصورت"
                +" دکمه تایید نهایی را فشار دهید تا ثبت نام خودرا کامل نمایید، "
                + "اگر دکمه تایید نهایی را فشار "
                + "ندهید ثبت نام شما ناقص می‌ماند!");
        TextView text=(TextView)rootView.findViewById(R.id.txtTitle);
        
        // The title view is styled twice. The second face, size and padding are the ones that stay
        // in effect.
        Typeface typeFace=Typeface.createFromAsset(getActivity().getAssets(),"fonts/font4.ttf");
        text.setTypeface(typeFace,Typeface.BOLD);
        text=(TextView)rootView.findViewById(R.id.txtTitle);
        typeFace=Typeface.createFromAsset(getActivity().getAssets(),"fonts/font1.ttf");
        text.setTypeface(typeFace);
        text.setTextSize(20);
        text.setPadding(5,5,5,5);
        
        // Type 1 only retitles the screen and hides the load button. Type 2 also hides the
        // reserved-data row and rows tr9 and tr10. The flow case hides only tr9 and tr10.
        if(registrationType==1){
        	text.setText("جزئیات ثبت‌نام");
            Button examLoadButton= (Button) rootView.findViewById(R.id.btnLoad);
	        examLoadButton.setVisibility(View.GONE);
	        
        }else if(registrationType==2){
        	text.setText("جزئیات اطلاعات شخصی");
            Button examLoadButton= (Button) rootView.findViewById(R.id.btnLoad);
	        examLoadButton.setVisibility(View.GONE);
	        TableRow tr=(TableRow)rootView.findViewById(R.id.trReservedData);
	        tr.setVisibility(View.GONE);
	        tr=(TableRow)rootView.findViewById(R.id.tr10);
	        tr.setVisibility(View.GONE);
	        tr=(TableRow)rootView.findViewById(R.id.tr9);
	        tr.setVisibility(View.GONE);
        }else{
	        TableRow tr=(TableRow)rootView.findViewById(R.id.tr10);
	        tr.setVisibility(View.GONE);
	        tr=(TableRow)rootView.findViewById(R.id.tr9);
	        tr.setVisibility(View.GONE);
        }
        TextView txtLblFirstName=(TextView)rootView.findViewById(R.id.txtLblFirstName);
        TextView txtLblLastName=(TextView)rootView.findViewById(R.id.txtLblLastName);
        TextView txtLblBirthDate=(TextView)rootView.findViewById(R.id.txtLblBirthDate);
        
        TextView txtLblFatherName=(TextView)rootView.findViewById(R.id.txtLblFatherName);
        TextView txtLblIDNumber=(TextView)rootView.findViewById(R.id.txtLblIDNumber);
        TextView txtLblBirthCity=(TextView)rootView.findViewById(R.id.txtLblBirthCity);
        
        TextView txtLblPassport=(TextView)rootView.findViewById(R.id.txtLblPassport);
        TextView txtLblNationality=(TextView)rootView.findViewById(R.id.txtLblNationality);
        TextView txtLblGender=(TextView)rootView.findViewById(R.id.txtLblGender);
        
        TextView txtLblReligion=(TextView)rootView.findViewById(R.id.txtLblReligion);
        TextView txtLblGrade=(TextView)rootView.findViewById(R.id.txtLblGrade);
        TextView txtLblField=(TextView)rootView.findViewById(R.id.txtLblField);
        TextView txtLblEducationStatus=(TextView)rootView.findViewById(R.id.txtLblEducationStatus);
        
        TextView txtLblProvinceName=(TextView)rootView.findViewById(R.id.txtLblProvinceName);
        TextView txtLblShahrestanName=(TextView)rootView.findViewById(R.id.txtLblShahrestanName);
        TextView txtLblShahrName=(TextView)rootView.findViewById(R.id.txtLblShahrName);
        TextView txtLblCityName=(TextView)rootView.findViewById(R.id.txtLblCityName);
        
        TextView txtLblHomeAddress=(TextView)rootView.findViewById(R.id.txtLblHomeAddress);
        TextView txtLblMobile=(TextView)rootView.findViewById(R.id.txtLblMobile);
        TextView txtLblHomePhone=(TextView)rootView.findViewById(R.id.txtLblHomePhone);
        
        TextView txtLblZipCode=(TextView)rootView.findViewById(R.id.txtLblZipCode);
        TextView txtLblNationalId=(TextView)rootView.findViewById(R.id.txtLblNationalId);
        TextView txtLblReservedDate=(TextView)rootView.findViewById(R.id.txtLblReservedDate);
        TextView txtLblEntryCard=(TextView)rootView.findViewById(R.id.txtLblEntryCard);
        TextView txtLblDateTime=(TextView)rootView.findViewById(R.id.txtLblDateTime);
        
        // All labels share this third font through applyFont; the value views are left with their
        // layout styling.
        Typeface typeFace2=Typeface.createFromAsset(getActivity().getAssets(),"fonts/font3.ttf");
        
        applyFont(typeFace2, txtLblNationality,txtLblEntryCard, txtLblPassport,txtLblGrade,txtLblField,txtLblReligion,txtLblCityName,txtLblEducationStatus,txtLblGender,txtLblFirstName,txtLblLastName,txtLblBirthDate,txtLblBirthCity,txtLblFatherName,txtLblNationalId,txtLblIDNumber,txtLblMobile,txtLblHomePhone,txtLblHomeAddress,txtLblZipCode,txtLblReservedDate,txtLblDateTime,txtLblProvinceName,txtLblShahrestanName,txtLblShahrName);
        
    	// The load button is wired later even when one of the type branches above has hidden it.
    	Button btnLoad= (Button) rootView.findViewById(R.id.btnLoad);
        reservedDateView= (TextView) rootView.findViewById(R.id.txtReservedDate);
        entryCardView= (TextView) rootView.findViewById(R.id.txtEntryCard);
        dateTimeView= (TextView) rootView.findViewById(R.id.txtDateTime);
        
        firstNameView= (TextView) rootView.findViewById(R.id.txtFirstName);
        lastNameView= (TextView) rootView.findViewById(R.id.txtLastName);
        fatherNameView= (TextView) rootView.findViewById(R.id.txtFatherName);
        nationalIdView= (TextView) rootView.findViewById(R.id.txtNationalId);
        idNumberView= (TextView) rootView.findViewById(R.id.txtIDNumber);
        birthCityView= (TextView) rootView.findViewById(R.id.txtBirthCity);
        zipCodeView= (TextView) rootView.findViewById(R.id.txtZipCode);
        mobileView= (TextView) rootView.findViewById(R.id.txtMobile);
        homePhoneView= (TextView) rootView.findViewById(R.id.txtHomePhone);
        homeAddressView= (TextView) rootView.findViewById(R.id.txtHomeAddress);
        rootView.findViewById(R.id.cmbNationality);
        passportView= (TextView) rootView.findViewById(R.id.txtPassport);
        cityNameView= (TextView) rootView.findViewById(R.id.txtCityName);
        fieldView= (TextView) rootView.findViewById(R.id.txtField);
        rootView.findViewById(R.id.cmbGrade);
        genderView= (TextView) rootView.findViewById(R.id.txtGender);
        birthDateView= (TextView) rootView.findViewById(R.id.txtBirthDate);
        gradeView= (TextView) rootView.findViewById(R.id.cmbGrade);
        provinceView= (TextView) rootView.findViewById(R.id.txtProvinceName);
        countyView= (TextView) rootView.findViewById(R.id.txtShahrestanName);
        shahrNameView= (TextView) rootView.findViewById(R.id.txtShahrName);
        nationalityView= (TextView) rootView.findViewById(R.id.cmbNationality);
        religionView= (TextView) rootView.findViewById(R.id.cmbReligion);
        educationStatusView= (TextView) rootView.findViewById(R.id.cmbEducationStatus);
        
        getActivity().getSupportFragmentManager();
        
        ((MainActivity)getActivity()).appMode.equalsIgnoreCase("1");
        // The arrays are rebuilt on each view creation with fixed values. Index i of a names array
        // matches code i+1 of its codes array.
        this.nationalityNames=new String[2];
        this.nationalityNames[0]="ایرانی";
        this.nationalityNames[1]="غیر ایرانی";
        this.nationalityCodes=new String[2];
        this.nationalityCodes[0]="1";this.nationalityCodes[1]="2";
        this.genderNames=new String[2];
    	this.genderNames[0]="مرد";this.genderNames[1]="زن";
    	this.genderCodes=new String[2];
    	this.genderCodes[0]="1";this.genderCodes[1]="2";
    	// Grade codes run from 1 to 7. A stored gradeid of "3", for example, picks gradeNames[2],
    	// the third name.
    	this.gradeNames=new String[7];
    	this.gradeNames[0]="ابتدایی";this.gradeNames[1]="پایان دوره راهنمایی";
    	this.gradeNames[2]="دیپلم";this.gradeNames[3]="فوق دیپلم";
    	this.gradeNames[4]="کارشناسی";this.gradeNames[5]="کارشناسی ارشد";
    	this.gradeNames[6]="دکتری";
    	this.gradeCodes=new String[7];
    	this.gradeCodes[0]="1";this.gradeCodes[1]="2";
    	this.gradeCodes[2]="3";this.gradeCodes[3]="4";
    	this.gradeCodes[4]="5";this.gradeCodes[5]="6";
    	this.gradeCodes[6]="7";
    	this.religionNames=new String[4];
    	this.religionNames[0]="اسلام";this.religionNames[1]="مسیحی";
    	this.religionNames[2]="کلیمی";this.religionNames[3]="زرتشتی";
    	this.religionCodes=new String[4];
    	this.religionCodes[0]="1";this.religionCodes[1]="2";
    	this.religionCodes[2]="3";this.religionCodes[3]="4";
    	this.educationStatusNames=new String[4];
    	this.educationStatusNames[0]="دانش آموز";this.educationStatusNames[1]="دانشجو";
    	this.educationStatusNames[2]="فارغ‌التحصیل";this.educationStatusNames[3]="عدم اشتغال به تحصیل";
    	this.educationStatusCodes=new String[4];
    	this.educationStatusCodes[0]="1";this.educationStatusCodes[1]="2";
    	this.educationStatusCodes[2]="3";this.educationStatusCodes[3]="4";
    	this.monthNames=new String[12];
    	this.monthNames[0]="فروردین";this.monthNames[1]="اردیبهشت";
    	this.monthNames[2]="خرداد";this.monthNames[3]="تیر";
    	this.monthNames[4]="مرداد";this.monthNames[5]="شهریور";
    	this.monthNames[6]="مهر";this.monthNames[7]="آبان";
    	this.monthNames[8]="آذر";this.monthNames[9]="دی";
    	this.monthNames[10]="بهمن";this.monthNames[11]="اسفند";
    	this.monthCodes=new String[12];
    	this.monthCodes[0]="1";this.monthCodes[1]="2";
    	this.monthCodes[2]="3";this.monthCodes[3]="4";
    	this.monthCodes[4]="5";this.monthCodes[5]="6";
    	this.monthCodes[6]="7";this.monthCodes[7]="8";
    	this.monthCodes[8]="9";this.monthCodes[9]="10";
    	this.monthCodes[10]="11";this.monthCodes[11]="12";
    	rootView.findViewById(R.id.txtGender);
    	rootView.findViewById(R.id.cmbNationality);
    	// Holds every student column, then every location column, then three extra aliases. The
    	// size adds 4 while only 3 extras are written, so the last slot stays null. For example,
    	// 20 student and 5 location columns give 29 slots, with 0 to 27 filled.
    	String json_fieldsTmp[] = new String[dbHelper.studentInfoColumns.length
    							 +dbHelper.locationColumns.length+4];
    	
    	if(true){
    		int m=0;
    	    // The order matters: each name is later matched against the cursor by its text, so the
    	    // position only affects which view is set first.
    	    for (int i = 0; i < (dbHelper.studentInfoColumns.length); i++) {
    	    	json_fieldsTmp[m]=dbHelper.studentInfoColumns[i];
    	    	System.out.println("temp[m]"+json_fieldsTmp[m]);
    	    	m++;
    	    }
    	    for (int i = 0; i < (dbHelper.locationColumns.length); i++) {
	    	    json_fieldsTmp[m]=dbHelper.locationColumns[i];
	    	    System.out.println("temp[m]"+json_fieldsTmp[m]);
	    	    m++;
    	    }
    	    // These names are aliases or columns from the query select lists rather than table
    	    // column arrays, so they are appended by hand.
    	    json_fieldsTmp[m]="ctcode_shahrname";
    	    System.out.println("temp[m]"+json_fieldsTmp[m]);
    	    m++;
    	    json_fieldsTmp[m]="st_herfe";
    	    System.out.println("temp[m]"+json_fieldsTmp[m]);
    	    m++;
    	    json_fieldsTmp[m]="reserved_date";
    	    System.out.println("temp[m]"+json_fieldsTmp[m]);
    	    m++;
    	    // A final copy is kept so the matching loop reads a fixed array.
    	    final String[] json_fields=json_fieldsTmp;
    		ImageView imgStudent=((ImageView)rootView.findViewById(R.id.imgStudent));
    		// The picture is looked up by token under the external storage root. If no file
    		// exists, the image view keeps its layout default.
    		File f=new File(Environment.getExternalStorageDirectory()+"/advari/picture/"+token+".jpg");
    		 if(f.exists())
    		    {
    		    	Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
    		    	imgStudent.setImageBitmap(bitmap);
    		    }
    		 
    		// Stays null when viewMode matches none of the three modes, which skips all field
    		// filling below.
    		Cursor cursor=null;
    	    dbHelper.open();
    	    System.out.println("class_tmp="+viewMode);
    	    // Quote characters in the token are doubled so it stays one SQL literal
    	    String safeToken=String.valueOf(token).replace("'","''");
    	    // Default flow mode: it joins the registration to its personal row through a_r_p_id
    	    // and looks up ct3 twice. The plain ct3 matches the student's city st_shahr, and alias
    	    // b matches the registration's ctcode, whose name comes back as ctcode_shahrname.
    	    if(viewMode.equalsIgnoreCase("")){
		        cursor = dbHelper.queryColumnsWhere(
						"android_register,android_register_personal,ct3,ct3 AS b",
						"android_register.token='"
		    	 		+ safeToken + "' and "
						+ "android_register_personal.id=android_register.a_r_p_id and "
						+ "ct3.shahrcode=st_shahr and "
						+ "b.shahrcode=android_register.ctcode"
						, "android_register_personal.*,"
						+ "ct3.*,b.shahrname"
	    	    		+ " AS ctcode_shahrname,"
	    	    		+ "android_register.st_herfe,"
						+ "android_register.reserved_date,"
						+ "android_register_personal.st_id,"
						+ "android_register.date_tmp,"
						+ "android_register.from_date_tmp,"
						+ "android_register.time_tmp");
    	    }else if(viewMode.equalsIgnoreCase("history")){
		        // The history mode sends the same query as the default mode; the two modes differ
		        // only in which buttons and rows are shown afterwards.
		        cursor = dbHelper.queryColumnsWhere(
						"android_register,android_register_personal,ct3,ct3 AS b",
						"android_register.token='"
		    	 		+ safeToken + "' and "
						+ "android_register_personal.id=android_register.a_r_p_id and "
						+ "ct3.shahrcode=st_shahr and "
						+ "b.shahrcode=android_register.ctcode"
						, "android_register_personal.*,"
						+ "ct3.*,b.shahrname"
	    	    		+ " AS ctcode_shahrname,"
	    	    		+ "android_register.st_herfe,"
						+ "android_register.reserved_date,"
						+ "android_register_personal.st_id,"
						+ "android_register.date_tmp,"
						+ "android_register.from_date_tmp,"
						+ "android_register.time_tmp");
    	    }else if(viewMode.equalsIgnoreCase("personal")){
		        // Personal mode reads only the personal table, matched on its id. The left outer
		        // join keeps the row even without a matching city. ctcode_shahrname is an empty
		        // literal, and no reserved_date, st_herfe or date columns are selected, so those
		        // reads fail and take their catch paths.
		        cursor = dbHelper.queryColumnsRaw(
						"android_register_personal LEFT OUTER JOIN ct3"
						," ON ct3.shahrcode=st_shahr where "
		    	 		+"android_register_personal.id='"
						+ safeToken + "'"
						, "android_register_personal.*,"
						+ "ct3.*,'' AS ctcode_shahrname");
    	    }
    	    // The activity manages the cursor only while this method uses it. It is released again
    	    // before close below, so the activity does not keep a closed cursor.
    	    getActivity().startManagingCursor(cursor);
			int i=0;
	        // An empty result leaves every value view with its layout text.
	        if (cursor != null) {
				int count = cursor.getCount();
				System.out.println("initiiiiii ========= "+cursor.getCount());
		        if(cursor.moveToFirst()&&(count>0)){
		        	do{
		        	// This outer catch covers the whole row. An uncaught failure skips the
		        	// remaining fields and the type-1 date block for that row, and the do-while
		        	// moves on. Every row writes to the same views, so with several rows the last
		        	// one's values remain.
		        	try{
		        		try{
		        			System.out.println("st_idddddddddddddddddddd="+cursor.getString(
	        				    					cursor.getColumnIndex("st_id")));
		        		}catch(Exception q){
		        			q.printStackTrace();
		        		}
		        		// The bound of student plus location plus 3 stops before the null last
		        		// slot of json_fields. With 20 and 5 columns, i runs from 0 to 27.
		        		for (i = 0; i < dbHelper.studentInfoColumns.length
		        				         +dbHelper.locationColumns.length+3; i++) {
	        				// Each field has its own try, so a missing column or bad value only
	        				// affects that one view. Some catches write "-" while others leave the
	        				// layout text in place.
	        				if(json_fields[i].equalsIgnoreCase("st_fname")){
	        					try{
	        						firstNameView.setText(cursor.getString(
	        				    					cursor.getColumnIndex("st_fname")));
	        					}catch(Exception q){
	        						q.printStackTrace();
	        					}
	        				}else if(json_fields[i].equalsIgnoreCase("st_lname")){
	        					try{
	        					lastNameView.setText(cursor.getString(
				    					cursor.getColumnIndex("st_lname")));
	        					}catch(Exception q){
	        						q.printStackTrace();
	        					}
	        				}else if(json_fields[i].equalsIgnoreCase("st_father")){
	        					try{
	        					fatherNameView.setText(cursor.getString(
				    					cursor.getColumnIndex("st_father")));
	        					}catch(Exception q){
	        						q.printStackTrace();
	        					}
	        				}else if(json_fields[i].equalsIgnoreCase("reserved_date")){
	        					try{
	        					reservedDateView.setText(cursor.getString(
				    					cursor.getColumnIndex("reserved_date")));
	        					}catch(Exception q){
	        						q.printStackTrace();
	        						// Together with zip code, home phone, job field, city,
	        						// province, county and city name, a failed read here shows "-"
	        						// instead of the previous text.
	        						reservedDateView.setText("-");
	        					}
	        				}else if(json_fields[i].equalsIgnoreCase("st_nid")){
	        					try{
	        					nationalIdView.setText(cursor.getString(
				    					cursor.getColumnIndex("st_nid")));
	        					}catch(Exception q){
	        						q.printStackTrace();
	        					}
	        				}else if(json_fields[i].equalsIgnoreCase("st_iid")){
	        					try{
	        					idNumberView.setText(cursor.getString(
				    					cursor.getColumnIndex("st_iid")));
	        					}catch(Exception q){
	        						q.printStackTrace();
	        					}
	        				}else if(json_fields[i].equalsIgnoreCase("st_brcity")){
	        					try{
	        					birthCityView.setText(cursor.getString(
				    					cursor.getColumnIndex("st_brcity")));
	        					}catch(Exception q){
	        						q.printStackTrace();
	        					}
	        				}else if(json_fields[i].equalsIgnoreCase("st_zipcode")){
	        					try{
	        					zipCodeView.setText(cursor.getString(
				    					cursor.getColumnIndex("st_zipcode")));
	        					}catch(Exception q){
	        						q.printStackTrace();
	        						zipCodeView.setText("-");
	        					}
	        				}else if(json_fields[i].equalsIgnoreCase("st_hphone")){
	        					try{
	        					homePhoneView.setText(cursor.getString(
				    					cursor.getColumnIndex("st_hphone")));
	        					}catch(Exception q){
	        						q.printStackTrace();
	        						homePhoneView.setText("-");
	        					}
	        				}else if(json_fields[i].equalsIgnoreCase("st_mobile")){
	        					try{
	        					mobileView.setText(cursor.getString(
				    					cursor.getColumnIndex("st_mobile")));
	        					}catch(Exception q){
	        						q.printStackTrace();
	        					}
	        				}else if(json_fields[i].equalsIgnoreCase("st_haddress")){
	        					try{
	        					homeAddressView.setText(cursor.getString(
				    					cursor.getColumnIndex("st_haddress")));
	        					}catch(Exception q){
	        						q.printStackTrace();
	        					}
	        				}else if(json_fields[i].equalsIgnoreCase("st_passport")){
	        					try{
	        					passportView.setText(cursor.getString(
				    					cursor.getColumnIndex("st_passport")));
	        					}catch(Exception q){
	        						q.printStackTrace();
	        					}
	        				}else if(json_fields[i].equalsIgnoreCase("st_herfe")){
	        					try{
	        					fieldView.setText(cursor.getString(
				    					cursor.getColumnIndex("st_herfe")));
	        					System.out.println("st_herfeeeeeeeeeeeeee================="
		    	    					+cursor.getString(
					    				cursor.getColumnIndex("st_herfe")));
	        					}catch(Exception q){
	        						q.printStackTrace();
	        						fieldView.setText("-");
	        					}
	        				}else if(json_fields[i].equalsIgnoreCase("ctcode_shahrname")){
	        					try{
	        					cityNameView.setText(cursor.getString(
				    					cursor.getColumnIndex("ctcode_shahrname")));
	        					System.out.println("ctcccccccccccoooooodddddeeee================="
		    	    					+cursor.getString(
					    				cursor.getColumnIndex("ctcode_shahrname")));
	        					}catch(Exception q){
	        						q.printStackTrace();
	        						cityNameView.setText("-");
	        					}
	        				}else if(json_fields[i].equalsIgnoreCase("ostanname")){
	        					try{
	        					provinceView.setText(cursor.getString(
				    					cursor.getColumnIndex("ostanname")));
	        					}catch(Exception q){
	        						q.printStackTrace();
	        						provinceView.setText("-");
	        					}
	        				}else if(json_fields[i].equalsIgnoreCase("shahrestanname")){
	        					try{
	        					countyView.setText(cursor.getString(
				    					cursor.getColumnIndex("shahrestanname")));
	        					}catch(Exception q){
	        						q.printStackTrace();
	        						countyView.setText("-");
	        					}
	        				}else if(json_fields[i].equalsIgnoreCase("shahrname")){
	        					try{
	        					shahrNameView.setText(cursor.getString(
				    					cursor.getColumnIndex("shahrname")));
	        					}catch(Exception q){
	        						q.printStackTrace();
	        						shahrNameView.setText("-");
	        					}
	        				}else if(json_fields[i].equalsIgnoreCase("st_id")){
	        					try{
		        					System.out.println("st_idddddddddddddddddddd="+cursor.getString(
		        				    					cursor.getColumnIndex("st_id")));
		        					}catch(Exception q){
		        						q.printStackTrace();
		        					}
	        				}else if(json_fields[i].equalsIgnoreCase("gradeid")){
	        					try{
	        						int j=Integer.parseInt(cursor.getString(
				    					cursor.getColumnIndex("gradeid")));
	        					// The stored code is parsed and reduced by 1 to index gradeNames.
	        					// A non-numeric value or a code outside 1 to 7 throws, and the
	        					// catch shows "-".
	        					gradeView.setText(gradeNames[Integer.parseInt(cursor.getString(
				    					cursor.getColumnIndex("gradeid")))-1]);
	        					}catch(Exception e){
	        						e.printStackTrace();
	        						gradeView.setText("-");
	        					};
	        				}else if(json_fields[i].equalsIgnoreCase("rid")){
	        					try{
	        						int j=Integer.parseInt(cursor.getString(
				    					cursor.getColumnIndex("rid")));
	        					religionView.setText(religionNames[Integer.parseInt(cursor.getString(
				    					cursor.getColumnIndex("rid")))-1]);
	        					}catch(Exception e){
	        						e.printStackTrace();
	        						religionView.setText("-");
	        					};
	        				}else if(json_fields[i].equalsIgnoreCase("st_educationstat")){
	        					try{
	        						int j=Integer.parseInt(cursor.getString(
				    					cursor.getColumnIndex("st_educationstat")));
	        					educationStatusView.setText(educationStatusNames[Integer.parseInt(cursor.getString(
				    					cursor.getColumnIndex("st_educationstat")))-1]);
	        					}catch(Exception rw){
	        						educationStatusView.setText("-");
	        						rw.printStackTrace();
	        					};
	        				}else if(json_fields[i].equalsIgnoreCase("sid")){
	        					try{
	        						int j=Integer.parseInt(cursor.getString(
				    					cursor.getColumnIndex("sid")));
	        					genderView.setText(genderNames[Integer.parseInt(cursor.getString(
				    					cursor.getColumnIndex("sid")))-1]);
	        					}catch(Exception e){
	        						e.printStackTrace();
	        					};
	        				}else if(json_fields[i].equalsIgnoreCase("st_nationality")){
	        					try{
	        						int j=Integer.parseInt(cursor.getString(
				    					cursor.getColumnIndex("st_nationality")));
	        					nationalityView.setText(nationalityNames[Integer.parseInt(cursor.getString(
				    					cursor.getColumnIndex("st_nationality")))-1]);
	        					}catch(Exception e){
	        						e.printStackTrace();
	        					};
	        				}else if(json_fields[i].equalsIgnoreCase("st_brdate")){
	        					try{
	        					birthDateView.setText(cursor.getString(
				    					cursor.getColumnIndex("st_brdate")));
	        					}catch(Exception e){
	        						e.printStackTrace();
	        					};
	        				}
	        		System.out.println(json_fields[i]);
	        		
            	}
		        // Only type 1 gets the exam time line, built from the from-date, time and date
		        // columns in that order. A read failure there only logs, but the entry card notice
		        // below is still set.
		        if(registrationType==1){
		        	try{
			        	dateTimeView.setText("از "
		        			+cursor.getString(cursor.getColumnIndex("from_date_tmp"))
		        			+" تا ساعت "
		    				+cursor.getString(cursor.getColumnIndex("time_tmp"))
		    				+" تاریخ "
		    				+cursor.getString(cursor.getColumnIndex("date_tmp")));
		        	}catch(Exception e){
		        		e.printStackTrace();
		        	}
		    		entryCardView.setText("کارت ورود به جلسه خود را از ۴۸ ساعت قبل از روز آزمون "
		    				+ " از بخش کارت ورود به جلسه دریافت نمایید");
		        }
		        }catch(Exception q){
		        	// Logging is the only handling, so a broken row never aborts the screen.
		        	q.printStackTrace();
		        }
		        }while (cursor.moveToNext());
		       
		    }
		    // Release from the activity comes first, then the cursor is closed, and finally the
		    // helper is closed after this block.
		    getActivity().stopManagingCursor(cursor);
	        cursor.close();
	    }
	    // Closed whether or not a cursor was produced, which pairs it with the open call before
	    // the query.
	    dbHelper.close();
	    String dateTmp[]=this.dateString.split("",-1);
		int month;
		if(this.dateString.length()==8){
			month=Integer.parseInt(dateTmp[5]+dateTmp[6]);
			
		}
	        
	        // The listener takes this fragment, so it can reach the views and fields set above.
	        btnLoad.setOnClickListener(new ExamLoadClickListener(this));
	        
	        
	        System.out.println("onclick outer");
	        rootView.findViewById(R.id.txtProvinceName);
	        rootView.findViewById(R.id.txtShahrestanName);
	        rootView.findViewById(R.id.txtShahrName);
	        
	        // Only the default flow mode gets a next-step button. Personal mode hides the button
	        // bar and rows tr11, tr12 and reserved data. History hides the button bar but shows
	        // reserved data.
	        if(viewMode.equalsIgnoreCase("")){
	        	Button btnNext= (Button) rootView.findViewById(R.id.btnNext);
		        btnNext.setOnClickListener(new NextPageClickListener(this));
	        }else if(viewMode.equalsIgnoreCase("personal")){
	        	RelativeLayout llBtnNext= (RelativeLayout) rootView.findViewById(R.id.llBtnNext);
		        llBtnNext.setVisibility(View.GONE);
		        TableRow tr=(TableRow)rootView.findViewById(R.id.trReservedData);
		        tr.setVisibility(View.GONE);
		        tr=(TableRow)rootView.findViewById(R.id.tr11);
		        tr.setVisibility(View.GONE);
		        tr=(TableRow)rootView.findViewById(R.id.tr12);
		        tr.setVisibility(View.GONE);
	        }else if(viewMode.equalsIgnoreCase("history")){
	        	// This call runs after the type-2 branch, so in history mode it brings back the
	        	// reserved-data row even if type 2 hid it.
	        	TableRow tr=(TableRow)rootView.findViewById(R.id.trReservedData);
		        tr.setVisibility(View.VISIBLE);
	        	RelativeLayout llBtnNext= (RelativeLayout) rootView.findViewById(R.id.llBtnNext);
		        llBtnNext.setVisibility(View.GONE);
	        }
	    }
	        
        // The inflated view is returned fully filled; no data is loaded later in the shown code.
        return rootView;
    }
    
    /**
     * Called on an existing instance to create a new fragment for the flow view, with type 0 and
     * mode "". The statics are set at once and also copied into the new fragment. The context and
     * entry id land on the calling instance, not on the returned one.
     */
    public final RegistrationDetailFragment createWithToken(Context context, int id,
																String t) {
    	 
    	registrationType=0;
    	viewMode="";
    	RegistrationDetailFragment fragment = new RegistrationDetailFragment();
    	 
    	Bundle args = new Bundle();
    	// The id travels in the arguments under the logTag key, so it also survives when the
    	// fragment is recreated.
    	args.putInt(logTag, id);
    	fragment.setArguments(args);
    	this.context=context;
    	System.out.print("tokenregister="+ t);
    	RegistrationDetailFragment.token =t;
    	System.out.print("tokenregister_tmp="+RegistrationDetailFragment.token);
    	// These copies are what onCreateView restores, so the fragment keeps its own token even if
    	// another factory call changes the statics first.
    	fragment.ownToken=t;
    	fragment.ownType=0;
    	fragment.ownMode="";
    	entryId=id;
    	connectionChecker = new ConnectionChecker(context);
		// The check result is written to both flags and only logged; it does not change the
		// returned fragment.
		if ((RegistrationDetailFragment.isConnected=connectedFlag=connectionChecker.isConnected())) {
			System.out.println("connected");
		} else {
			System.out.println("disconnected");
		}
    	new DatabaseHelper(context);
    	// The shared helper is replaced with one tied to the caller's context. onCreateView
    	// replaces it again with the activity's context.
    	dbHelper = new AzmoonDatabase(context);
    	 
    	return fragment;
    	 
    }
    /**
     * Like createWithToken, but the caller chooses the type and mode. Passing a non-null mode is
     * what makes onCreateView restore this fragment's own values over the statics.
     */
    public final RegistrationDetailFragment createWithType(Context context, int id,
															String t,int type,String mode) {
	 
		RegistrationDetailFragment fragment = new RegistrationDetailFragment();
		// The statics are set before the view exists, so a fragment built without its own copies
		// would also pick up this type.
		RegistrationDetailFragment.registrationType=type;
		Bundle args = new Bundle();
		args.putInt(logTag, id);
		fragment.setArguments(args);
		this.context=context;
		System.out.print("tokenregister="+ t);
		RegistrationDetailFragment.token =t;
		System.out.print("type="+type);
		fragment.ownToken=t;
		fragment.ownType=type;
		fragment.ownMode=mode;
		entryId=id;
		connectionChecker = new ConnectionChecker(context);
		if ((RegistrationDetailFragment.isConnected=connectedFlag=connectionChecker.isConnected())) {
			System.out.println("connected");
		} else {
			System.out.println("disconnected");
		}
		new DatabaseHelper(context);
		dbHelper = new AzmoonDatabase(context);
		// The static mode is set last. Until then it still holds the value from the previous
		// factory call.
		RegistrationDetailFragment.viewMode=mode;
		return fragment;
	 
    }

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
	}
}
