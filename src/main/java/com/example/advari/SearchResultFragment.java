/*
 * Presents a search form for national id, marhale, first, last and father name, with a result list
 * below. onCreateView styles the labels and title, keeps the inputs in fields, and wires the
 * search button to SearchClickListener2 and the contact icon to ContactClickListener3. loadResults
 * joins azmoon_result to azmoon on marhaleid for one national id and marhale, copies each row into
 * parallel arrays by cursor position, toasts the count and binds a ResultAdapter2. newInstance,
 * called on an existing instance, fills the static state (selectedId, connectivity flags,
 * database) that the search and load steps read.
 */
package com.example.advari;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public final class SearchResultFragment extends android.support.v4.app.Fragment {
	/**
	 * Parallel arrays rebuilt by loadResults, one slot per joined row, all indexed by the same
	 * cursor position.
	 */
	String[] firstNames;
	String[] lastNames;
	String[] nationalIds;
	String[] professions;
	String[] finalScores;
	String[] studentCodes;
	String[] finalResults;
	String[] practicalScores1;
	String[] practicalScores2;
	/**
	 * Holds the result_ column, which ResultViewFragment keeps as bookResults.
	 */
	String[] resultCodes;
	String[] bookScores;
	/**
	 * Filled from azmoon.marhale, a column that only the join provides.
	 */
	private String[] marhales;
	Context context;
	ProgressDialog progressDialog;
	View rootView;
	int position=0;
	String label="";
	/**
	 * Set in onCreateView, then read by SearchClickListener2 and written by fillForm, so both of
	 * those need the view to exist first.
	 */
	EditText marhaleInput;
	EditText nationalIdInput;
	EditText firstNameInput;
	EditText lastNameInput;
	EditText fatherNameInput;
	static Boolean connectedFlag=false;
    static boolean isConnected=false;
	static ConnectionChecker networkChecker;
	private static final String unusedKey=null;
	static AzmoonDatabase database;
	private ListView listView;
	private ArrayAdapter adapter;
	/**
	 * Static and -1 until newInstance stores its token; the search click sends it as the sixth
	 * task parameter.
	 */
	static int selectedId=-1;
	/**
	 * Replaced on every search click.
	 */
	DialogOwner2 saveTask;
	
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		Typeface tf=Typeface.createFromAsset(getActivity().getAssets(), "fonts/font1.ttf");
		Typeface.createFromAsset(getActivity().getAssets(), "fonts/font3.ttf");
		View rootView = inflater.inflate(R.layout.search_result, container,	false);
	    this.rootView=rootView;
		TextView tvNationalId=null;	    
		TextView tvFirstName=null;	    
		TextView tvFatherName=null;	    
		TextView tvLastName=null;	    
		TextView tvMarhale=null;	    
		// Each local takes a view whose ID names a different field, for example tvNationalId is
		// R.id.tvFullName; the locals only receive the shared styling below.
		tvNationalId=(TextView)rootView.findViewById(R.id.tvFullName);
		tvMarhale=(TextView)rootView.findViewById(R.id.tvStudentCode);
		tvFirstName=(TextView)rootView.findViewById(R.id.tvProfession);
		tvFatherName=(TextView)rootView.findViewById(R.id.tvNationalId);
		tvLastName=(TextView)rootView.findViewById(R.id.tvBookScore);
		TextView[] texts={tvNationalId,tvFirstName,tvFatherName,tvLastName,tvMarhale};
		for(TextView tx:texts){
			tx.setTypeface(tf);
			tx.setTextSize(17);
			tx.setPadding(0, 0, 0, 0);
			// The second setTypeface call overrides the first with the bold style of the same
			// font.
			tx.setTypeface(tf,Typeface.BOLD);
		}	    
	    
		Button btnSearch=(Button)rootView.findViewById(R.id.btnSearch);
		nationalIdInput=(EditText)rootView.findViewById(R.id.etNationalId);
		marhaleInput=(EditText)rootView.findViewById(R.id.etMarhale);
		firstNameInput=(EditText)rootView.findViewById(R.id.etFirstName);
		lastNameInput=(EditText)rootView.findViewById(R.id.etLastName);
		fatherNameInput=(EditText)rootView.findViewById(R.id.etFatherName);
	    listView=(ListView)rootView.findViewById(R.id.mygrid);
		TextView textTitle=null;
		textTitle=(TextView)rootView.findViewById(R.id.txtTitle);
		textTitle.setTypeface(tf,Typeface.BOLD);
	    textTitle.setTextSize(20);
	    textTitle.setPadding(5, 5, 5, 5);
        
		SearchClickListener2 searchClickListener=new SearchClickListener2(this);
		btnSearch.setOnClickListener(searchClickListener);
		
		
		ImageView contactButton=(ImageView)rootView.findViewById(R.id.imgViewContactIcon);
		 contactButton.setOnClickListener(new ContactClickListener3(this));
	    return rootView;
	}

	
	public final SearchResultFragment newInstance(Context c,int sectionNumber,final int token) {
		SearchResultFragment fragment = new SearchResultFragment();
		this.context=c;
	    Bundle args = new Bundle();
	    args.putInt(unusedKey, sectionNumber);
	   fragment.setArguments(args);
	    networkChecker = new ConnectionChecker(c);
	    connectedFlag=(isConnected=networkChecker.isConnected());
	    if(isConnected)
            System.out.println("connected");
         else
            System.out.println("disconnected");
      
       
        new DatabaseHelper(c);
        database=new AzmoonDatabase(c);
        this.selectedId=token;
        return fragment;
	}

	public final void loadResults(String nationalId,String marhale){
		
		// For national id 123 and marhale 4 the clause reads st_nid='123' and marhaleid='4' and
		// azmoon.id=azmoon_result.marhaleid, which keeps each result joined to its own azmoon row.
		String where ="";
		
		where ="st_nid="+DatabaseUtils.sqlEscapeString(String.valueOf(nationalId))
				+" and marhaleid="+DatabaseUtils.sqlEscapeString(String.valueOf(marhale))
				+" and azmoon.id=azmoon_result.marhaleid";

		Cursor c=null;

		// There is no fallback here, so newInstance must have set the static database before this
		// runs.
		database.open();
	    c=database.queryColumnsWhere("azmoon_result,azmoon", where, "distinct azmoon_result.*,azmoon.marhale");
		
		
		System.out.println("db.select_global_order(");
		int count=0;
		if(c!= null){
			count=c.getCount();
			firstNames=new String[c.getCount()];
			lastNames=new String[c.getCount()];
			nationalIds=new String[c.getCount()];
			professions=new String[c.getCount()];
			studentCodes=new String[c.getCount()];
			bookScores=new String[c.getCount()];
			finalScores=new String[c.getCount()];
			practicalScores1=new String[c.getCount()];
			practicalScores2=new String[c.getCount()];
			resultCodes=new String[c.getCount()];
			finalResults=new String[c.getCount()];
			marhales=new String[c.getCount()];
			
			System.out.println("show_list========"+c.getCount());
			if(c.moveToFirst()&&count>0) {
				do {
					// An exception in one row leaves that row's later slots null, and the loop
					// continues.
					try {
						System.out.println("f...-1");
						System.out.println("azmoon_id==="+c.getString(c.getColumnIndex("id")));
						firstNames[c.getPosition()]=c.getString(c.getColumnIndex("st_fname"));
						lastNames[c.getPosition()]=c.getString(c.getColumnIndex("st_lname"));
						nationalIds[c.getPosition()]=c.getString(c.getColumnIndex("st_nid"));
						professions[c.getPosition()]=c.getString(c.getColumnIndex("st_herfe"));
						studentCodes[c.getPosition()]=c.getString(c.getColumnIndex("st_stcode"));
						bookScores[c.getPosition()]=c.getString(c.getColumnIndex("nomre_"));
						finalScores[c.getPosition()]=c.getString(c.getColumnIndex("nomre_final"));
						practicalScores1[c.getPosition()]=c.getString(c.getColumnIndex("amali_"));
						practicalScores2[c.getPosition()]=c.getString(c.getColumnIndex("amali_2"));
						finalResults[c.getPosition()]=c.getString(c.getColumnIndex("result_final"));
						resultCodes[c.getPosition()]=c.getString(c.getColumnIndex("result_"));
						marhales[c.getPosition()]=c.getString(c.getColumnIndex("marhale"));
						System.out.println("f...0");
					} catch(Exception e) {
					}
				} while(c.moveToNext());
			}
			// All data is in the arrays by now, so the cursor and database are closed before
			// binding.
			getActivity().stopManagingCursor(c);
            c.close();	
		}
		database.close();

		System.out.println("f...1");
		// Unlike ResultViewFragment there is no not-found branch: a count of 0 still shows the
		// toast and binds a ResultAdapter2 over empty arrays.
		try{
		Toast toast = Toast.makeText(getActivity(), "تعداد "+count+" مورد یافت شد", Toast.LENGTH_LONG);
	 
		 toast.show();
		 adapter = new ResultAdapter2( this ,getActivity().getApplicationContext(), android.R.layout.simple_list_item_1, firstNames);
		    
		
		} catch(Exception e){
			e.printStackTrace();
		}
		listView.setAdapter(adapter);
		listView.setOnTouchListener(new DisallowInterceptTouchListener2(this));
		
	}


	/**
	 * Parameters arrive as national id, marhale, last name, father name, first name, an order
	 * different from the search task's, so callers must follow this one; the inputs exist only
	 * after onCreateView.
	 */
	public final void fillForm(String nationalId, String marhale,
			String lastName, String fatherName, String firstName) {
    	nationalIdInput.setText(nationalId);
    	marhaleInput.setText(marhale);
    	lastNameInput.setText(lastName);
    	fatherNameInput.setText(fatherName);
    	firstNameInput.setText(firstName);
	}

}
