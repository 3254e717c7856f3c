/*
 * Shows an exam reservation calendar as a grid. onCreateView inflates the layout, wires the
 * buttons and starts a ReservationTask with the static token, four empty parameters and mode "0".
 * _process takes a JSON array response and fills parallel per-cell arrays that start after seven
 * fixed header cells. It also copies the parameters of special record types into MainActivity
 * fields, which the five reload listeners later send in new tasks. token, loadTask, the connection
 * state and storeHelper are static, so every instance and listener sees the same values.
 */
package com.example.advari;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public  final class ExamListFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = null;
	
    // Sets the shared token and this instance's week index, then returns a new fragment
    public final ExamListFragment newInstance(Context context,int week_index,String tokenregister) {
    	ExamListFragment f = new  ExamListFragment();
        Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, week_index);
        f.setArguments(args);
    	token=tokenregister;
    	weekIndex = week_index;
    	connectionChecker = new ConnectionChecker(context);
		// Connectivity is read once, and the same result goes into both connectedValue and
		// connectedFlag. Within this method it only selects which console message is printed.
		connectedFlag=connectedValue=connectionChecker.isConnected();
		if(connectedValue)
			System.out.println("connected");
		else
			System.out.println("disconnected");
		new DatabaseHelper(context);
		// The AzmoonDatabase store lands in the static storeHelper, so it is shared by every
		// instance.
		storeHelper= new AzmoonDatabase(context);
    	return f;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
    }
	
	private String[] examName;
	private String[] capacityName;
	private String[] itemName;
	private String[] selectedName;
	private String[] reserved;
	/**
	 * type and param1–param4 are package-visible so that ExamItemAdapter can read type. Like the
	 * private arrays above, they are indexed by grid position, and indices 0–6 stay null because
	 * those are header cells.
	 */
	String[] type;
	String[] param1;
	String[] param2;
	String[] param3;
	String[] param4;
	private GridView  itemList;	
	
	static Boolean connectedValue=false;
	static boolean connectedFlag=false;
	static ReservationTask loadTask;
	static ConnectionChecker connectionChecker;
	/**
	 * Session token sent as the first task parameter on every load. Because it is static, the
	 * listeners read whatever value newInstance set last.
	 */
	static String token="";
	String  token_tmp="" ;
	static AzmoonDatabase storeHelper;		
	private ArrayAdapter itemAdapter;
	int offset=0;
	/**
	 * The form and result listeners pass weekIndex plus one to the fragment they open.
	 */
	int weekIndex = 0;
	int selectedPosition;
	ProgressDialog progressDialog;
	private ImageView imageButton1;
	private ImageView imageButton2;
	private ImageView imageButton3;
	private ImageView imageButton4;
	private Button imageButton5;
	
	View rootView;
	

	private TextView tv_head;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		setHasOptionsMenu(true); 
		 // rootView is kept because _process looks up imageButton6 in it after the response
		 // arrives.
		 rootView = inflater.inflate(R.layout.exam_layout,
				container, false);
		((MainActivity)getActivity()).currentStep = "Step3_date";
		((MainActivity)getActivity()).titleView.setText(((MainActivity)getActivity()).titleText);
		itemList = (GridView)rootView.findViewById(R.id.gridView1);
	
	    
		
		this.imageButton1 = (ImageView) rootView.findViewById(R.id.imageButton2);
		this.imageButton2 = (ImageView) rootView.findViewById(R.id.imageButton3);
		this.imageButton3 = (ImageView) rootView.findViewById(R.id.imageButton4);
		this.imageButton4 = (ImageView) rootView.findViewById(R.id.imageButton5);
		
	
		
		this.tv_head = (TextView) rootView.findViewById(R.id.rrr);
		this.imageButton5 = (Button) rootView.findViewById(R.id.imageButton3333);
		rootView.findViewById(R.id.main_list);
		
		TextView tv_ex1 = (TextView) rootView.findViewById(R.id.imageButton6);
		
		Typeface tf=Typeface.createFromAsset(getActivity().getAssets(), "fonts/font1.ttf");
		
		tv_ex1.setTypeface(tf);
		tv_ex1.setTextSize(20);
		tv_ex1.setPadding(5, 5, 5, 5);
		// Initial load: the token, four empty parameters and mode "0". On API 11 and later, the
		// thread-pool executor lets this task run alongside other AsyncTasks instead of queuing
		// behind them.
		loadTask = new ReservationTask(this);		
		if (Build.VERSION.SDK_INT >= 11)
			loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, token,"","","","","0");							
		else
			loadTask.execute(token,"","","","","0");
		
		Button ib1 = (Button) rootView.findViewById(R.id.btnExamForm);
		ib1.setOnClickListener(new OpenFormClickListener(this));
		
		Button ib2 = (Button) rootView.findViewById(R.id.btnExamResult);
		ib2.setOnClickListener(new OpenResultClickListener(this));
		
		// Each button reloads with a stored parameter group and a mode. imageButton1 uses the
		// type-7 group with mode "1", imageButton2 type 8 with "2", imageButton3 type 10 with "3",
		// imageButton4 type 9 with "4", and imageButton5 type 6 with "5".
		imageButton1.setOnClickListener(new ReloadGroup1ClickListener(this));	
		imageButton2.setOnClickListener(new ReloadGroup2ClickListener(this));		
		imageButton3.setOnClickListener(new ReloadGroup3ClickListener(this));	
		imageButton4.setOnClickListener(new ReloadGroup4ClickListener(this));		
		imageButton5.setOnClickListener(new ReloadGroup5ClickListener(this));	
		return rootView;
	}
	
	
	/**
	 * Cell labels: fixed headers at 0–6, then the order value of each displayed record.
	 */
	String orderName[];

	// Parses the server response; the first 7 grid cells are the weekday headers
	public final void _process(String response) {
		// kjkj is the next cell index to write. It starts after the seven headers, and at the end
		// of parsing it equals 7 plus the number of displayed records.
		int kjkj=7;
		String[] keys={"order","exam","capacity","remain","selected","type","param1","param2","param3","param4"};
		System.out.println("token********0"+token_tmp);
		ContentValues values = new ContentValues();
		System.out.println("token********1"+token_tmp);
		try {
			JSONArray json = new JSONArray(response);
			System.out.println("length = "+json.length());
			// Arrays are sized to the record count plus 7. That is always enough, because kjkj
			// advances at most once per record.
			orderName=new String[json.length()+7];
			examName =new String[json.length()+7];
			capacityName =new String[json.length()+7];
			reserved=new String[json.length()+7];
			selectedName=new String[json.length()+7];
			type=new String[json.length()+7];
			param1=new String[json.length()+7];
			param2=new String[json.length()+7];
			param3=new String[json.length()+7];
			param4=new String[json.length()+7];
			// Fixed header labels for cells 0–6, which ExamItemAdapter draws with the header
			// layout.
			orderName[0]="\u0634\u0646\u0628\u0647";
			orderName[1]="\u06cc\u06a9 \u0634\u0646\u0628\u0647";
			orderName[2]="\u062f\u0648 \u0634\u0646\u0628\u0647";
			orderName[3]="\u0633\u0647 \u0634\u0646\u0628\u0647";
			orderName[4]="\u0686\u0647\u0627\u0631 \u0634\u0646\u0628\u0647";
			orderName[5]="\u067e\u0646\u062c \u0634\u0646\u0628\u0647";
			orderName[6]="\u062c\u0645\u0639\u0647";
			for (int i = 0 ; i < json.length() ; i++) {
				JSONObject obj = json.getJSONObject(i);
				// bb records whether this record was stored, so kjkj only advances for displayed
				// records.
				boolean bb=false;
				for (int k=0; k<keys.length; k++)
				{
					System.out.println("type====="+obj.getString("type").toString());
					// Records of types 6–10 are not displayed. Their param1–param4 values go into
					// the matching MainActivity fields, type6Param1 through type10Param4, which
					// the reload buttons send back later.
					if(obj.getString("type").toString().equalsIgnoreCase("6"))
					{
						if(keys[k].equalsIgnoreCase("param1")){
							((MainActivity)getActivity()).type6Param1 = obj.getString(keys[k]).toString();
						}else if(keys[k].equalsIgnoreCase("param2")){
							((MainActivity)getActivity()).type6Param2 = obj.getString(keys[k]).toString();
						}else if(keys[k].equalsIgnoreCase("param3")){
							((MainActivity)getActivity()).type6Param3 = obj.getString(keys[k]).toString();
						}else if(keys[k].equalsIgnoreCase("param4")){
							((MainActivity)getActivity()).type6Param4 = obj.getString(keys[k]).toString();
						}
					}
					else if(obj.getString("type").toString().equalsIgnoreCase("7"))
					{
						if(keys[k].equalsIgnoreCase("param1")){
							((MainActivity)getActivity()).type7Param1 = obj.getString(keys[k]).toString();
						}else if(keys[k].equalsIgnoreCase("param2")){
							((MainActivity)getActivity()).type7Param2 = obj.getString(keys[k]).toString();
						}else if(keys[k].equalsIgnoreCase("param3")){
							((MainActivity)getActivity()).type7Param3 = obj.getString(keys[k]).toString();
						}else if(keys[k].equalsIgnoreCase("param4")){
							((MainActivity)getActivity()).type7Param4 = obj.getString(keys[k]).toString();
						}
					}else if(obj.getString("type").toString().equalsIgnoreCase("8"))
					{
						if(keys[k].equalsIgnoreCase("param1")){
							((MainActivity)getActivity()).type8Param1 = obj.getString(keys[k]).toString();
						}else if(keys[k].equalsIgnoreCase("param2")){
							((MainActivity)getActivity()).type8Param2 = obj.getString(keys[k]).toString();
						}else if(keys[k].equalsIgnoreCase("param3")){
							((MainActivity)getActivity()).type8Param3 = obj.getString(keys[k]).toString();
						}else if(keys[k].equalsIgnoreCase("param4")){
							((MainActivity)getActivity()).type8Param4 = obj.getString(keys[k]).toString();
						}
					}else if(obj.getString("type").toString().equalsIgnoreCase("9"))
					{
						if(keys[k].equalsIgnoreCase("param1")){
							((MainActivity)getActivity()).type9Param1 = obj.getString(keys[k]).toString();
						}else if(keys[k].equalsIgnoreCase("param2")){
							((MainActivity)getActivity()).type9Param2 = obj.getString(keys[k]).toString();
						}else if(keys[k].equalsIgnoreCase("param3")){
							((MainActivity)getActivity()).type9Param3 = obj.getString(keys[k]).toString();
						}else if(keys[k].equalsIgnoreCase("param4")){
							((MainActivity)getActivity()).type9Param4 = obj.getString(keys[k]).toString();
						}
					}
					else if(obj.getString("type").toString().equalsIgnoreCase("10"))
					{
						if(keys[k].equalsIgnoreCase("param1")){
							((MainActivity)getActivity()).type10Param1 = obj.getString(keys[k]).toString();
						}else if(keys[k].equalsIgnoreCase("param2")){
							((MainActivity)getActivity()).type10Param2 = obj.getString(keys[k]).toString();
						}else if(keys[k].equalsIgnoreCase("param3")){
							((MainActivity)getActivity()).type10Param3 = obj.getString(keys[k]).toString();
						}else if(keys[k].equalsIgnoreCase("param4")){
							((MainActivity)getActivity()).type10Param4 = obj.getString(keys[k]).toString();
						}
					}
					
					else if(obj.getString("type").toString().equalsIgnoreCase("13"))
					{
						// A type-13 record contributes only its order value, stored as
						// MainActivity.act and shown in the header by the code below.
						if(keys[k].equalsIgnoreCase("order"))
						{	
							((MainActivity)getActivity()).act = obj.getString(keys[k]).toString();
						}
					}else
				
					if(obj.getString("type").toString().equalsIgnoreCase("6")
							||obj.getString("type").toString().equalsIgnoreCase("7")
							||obj.getString("type").toString().equalsIgnoreCase("8")
							||obj.getString("type").toString().equalsIgnoreCase("9")
							||obj.getString("type").toString().equalsIgnoreCase("10")
							||obj.getString("type").toString().equalsIgnoreCase("5")
							||obj.getString("type").toString().equalsIgnoreCase("13"))
					{
						
					}else{
					// Every other type, such as 0, 1 or 11, is stored key by key at index kjkj.
					// Example: records typed 6, 0, 1 leave kjkj at 7, then 8, then 9. The grid
					// gets 9 cells, with the two stored records at positions 7 and 8.
					values.put(keys[k], obj.getString(keys[k]));
					bb=true;
					if(keys[k].equalsIgnoreCase("order"))
					{
						orderName[kjkj]=obj.getString(keys[k]).toString();
						System.out.println("order[k]"+orderName[kjkj]);
						 
						
					}else
					if(keys[k].equalsIgnoreCase("exam"))
					{
						
						System.out.println("exam[k]"+examName[kjkj]);
						examName[kjkj]=obj.getString(keys[k]).toString() ;
						
					}else 
					if(keys[k].equalsIgnoreCase("capacity"))
					{
						capacityName[kjkj]=obj.getString(keys[k]).toString() ;
						
					}else
					if(keys[k].equalsIgnoreCase("remain"))
					{
						reserved[kjkj]=obj.getString(keys[k]).toString() ;
					}else 
					if(keys[k].equalsIgnoreCase("selected"))
					{
						selectedName[kjkj]=obj.getString(keys[k]).toString() ;
					}else 
					if(keys[k].equalsIgnoreCase("type"))
					{
						type[kjkj]=obj.getString(keys[k]).toString() ;
						// A type-"0" record's exam value becomes MainActivity.exam_date, which
						// drives the exam-date label below.
						if(type[kjkj].equalsIgnoreCase("0"))
						{
							((MainActivity)getActivity()).exam_date=obj.getString("exam").toString();
						}
						
						System.out.println("type[k]==="+type[kjkj]);
						System.out.println("((MainActivity) getActivity()).exam_date==="+((MainActivity) getActivity()).exam_date);
					}else 
					if(keys[k].equalsIgnoreCase("param1"))
					{
						param1[kjkj]=obj.getString(keys[k]).toString() ;
						System.out.println("param1[k]==="+param1[kjkj]);
					}else 
					if(keys[k].equalsIgnoreCase("param2"))
					{
						param2[kjkj]=obj.getString(keys[k]).toString() ;
						System.out.println("param2[k]==="+param2[kjkj]);
					}else 
					if(keys[k].equalsIgnoreCase("param3"))
					{
						param3[kjkj]=obj.getString(keys[k]).toString() ;
						System.out.println("param3[k]==="+param3[kjkj]);
					}else 
					if(keys[k].equalsIgnoreCase("param4"))
					{
						param4[kjkj]=obj.getString(keys[k]).toString() ;
						System.out.println("param4[k]==="+param4[kjkj]);
					}
					}
				}
				if(bb){
				kjkj++;
				}
				System.out.println("kkkkkkk====="+kjkj);
				
			}
		}catch (JSONException e) {
			// A missing key or malformed record throws and ends the whole loop. Records parsed
			// before that stay in the arrays, and kjkj keeps their count.
			e.printStackTrace();
			
		}
		// itemName only fixes the adapter's item count at kjkj. Its entries stay null because the
		// adapter reads the fragment's arrays instead.
		itemName=new String[kjkj];
		
		try
				{
					Typeface tf=Typeface.createFromAsset(getActivity().getAssets(), "fonts/font1.ttf");
					// The header shows MainActivity.act, from the type-13 record, converted by
					// toPersianDate.
					tv_head.setText(((MainActivity)getActivity()).toPersianDate(((MainActivity)getActivity()).act));
					tv_head.setTypeface(tf);
					tv_head.setTextColor(Color.BLACK);
					tv_head.setTextSize(18);
					tv_head.setPadding(5,0,5,0);
					
					// The exam-date label is only restyled and filled when exam_date is non-empty.
					if(((MainActivity)getActivity()).exam_date.equalsIgnoreCase("")){}
					else{
						TextView tv_ex 	 = (TextView) rootView.findViewById(R.id.imageButton6);
						tv_ex.setTypeface(tf);
						tv_ex.setTextSize(20);
						tv_ex.setTextColor(Color.rgb(198, 164, 191));
						tv_ex.setPadding(5, 5, 5, 5);
					tv_ex.setText("\u062a\u0627\u0631\u06cc\u062e \u0622\u0632\u0645\u0648\u0646 \u0634\u0645\u0627 >> "+((MainActivity)getActivity()).toPersianDate(((MainActivity)getActivity()).exam_date));
					}
				}catch(Exception ee)
				{ee.printStackTrace();}
				try
				{
					 // Building the adapter and attaching it sit in separate try blocks, so an
					 // exception in either is printed instead of propagating.
					 itemAdapter = new ExamItemAdapter(this, getActivity(), android.R.layout.simple_list_item_1,itemName);
				}catch(Exception ee)
				{ee.printStackTrace();}
				try
				{
					itemList.setAdapter(itemAdapter);
				}catch(Exception ee)
				{ee.printStackTrace();}
				// Cell taps are handled by DateSelectListener, which gets this fragment.
				itemList.setOnItemClickListener(new DateSelectListener(this));


	}

}
