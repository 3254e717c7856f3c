/*
 * Shows exam results for one search key. newInstance, called on any existing instance, stores the
 * key and mode in static fields, records connectivity and creates the shared database, and it must
 * run before the returned fragment's onCreateView reads them. With an empty mode onCreateView
 * starts a ResultLoadTask on the key; with "glance" it calls showResults at once. showResults
 * picks rows of azmoon_result by token or by national id, copies their columns into parallel
 * arrays indexed by cursor position, and binds a ResultAdapter over them, or a NotFoundAdapter
 * when no row matched.
 */
package com.example.advari;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public final class ResultViewFragment extends android.support.v4.app.Fragment {
	/**
	 * Parallel result arrays, rebuilt by showResults with one slot per row and read by
	 * ResultAdapter at the same index.
	 */
	String[] bookResults;
	String[] firstNames;
	String[] bookScores;
	/**
	 * Static, so the key written by newInstance is shared by every instance of this fragment.
	 */
	static String searchKey = "";
	/**
	 * An empty string selects a token lookup through ResultLoadTask and "glance" a national id
	 * lookup run directly; onCreateView starts neither for any other value.
	 */
	private static String searchMode = "";
	String[] lastNames;
	String[] nationalIds;
	String[] professions;
	String[] finalScores;
	String[] studentCodes;
	String[] finalResults;
	String[] practicalScores1;
	String[] practicalScores2;
	Context context;
	ProgressDialog progressDialog;
	View rootView;
	int position=0;
	String label="";
	static Boolean connectedFlag=false;
    static boolean isConnected=false;
	static ConnectionChecker networkChecker;
	private static final String unusedKey=null;
	static AzmoonDatabase database;
	private ListView listView;
	private String[] placeholders;
	private ArrayAdapter adapter;
	
	/**
	 * Static reference to the most recently started load task.
	 */
	private static ResultLoadTask loadTask;

	
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	public final void showResults() {
		String where ="";


		Cursor c=null;


		// Created on demand when newInstance has not set the shared database.
		if (database == null)
			database = new AzmoonDatabase(getActivity());
		database.open();
		int count=0;

		if(searchMode.equalsIgnoreCase("")) {
			where = "token=" + DatabaseUtils.sqlEscapeString(String.valueOf(searchKey));
			c = database.queryColumnsWhere("azmoon_result", where, "distinct azmoon_result.*");
		}else if(searchMode.equalsIgnoreCase("glance")){
			where = "st_nid=" + DatabaseUtils.sqlEscapeString(String.valueOf(searchKey));
			c = database.queryColumnsWhere("azmoon_result", where, "distinct azmoon_result.*");
		}


		System.out.println("db.select_global_order(");
		
		// c stays null when the mode is neither empty nor "glance"; count then stays 0 and the
		// not-found adapter is used.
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
			bookResults=new String[c.getCount()];
			finalResults=new String[c.getCount()];
			placeholders=new String[c.getCount()];
			
			System.out.println("show_list========"+c.getCount());
			// moveToFirst fails on an empty cursor, so no row is read and the arrays stay
			// zero-length.
			if(c.moveToFirst()&&count>0) {
				do {
					// A failure inside one row leaves that row's later slots null and moves on to
					// the next row.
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
						bookResults[c.getPosition()]=c.getString(c.getColumnIndex("result_"));
						placeholders[c.getPosition()]="";
						System.out.println("f...0");
					} catch(Exception e) {
					}
				} while(c.moveToNext());
			}
			getActivity().stopManagingCursor(c);
            c.close();	
		}
		// Rows are already copied into the arrays, so the cursor and database can be closed before
		// the adapter is built.
		database.close();
		
	  
		if(count>0){
			Toast toast = Toast.makeText(getActivity(), "تعداد "+count+" مورد یافت شد", Toast.LENGTH_LONG);
			 
			 toast.show();
			 System.out.println("f...1");
			try{
				adapter = new ResultAdapter( this ,getActivity().getApplicationContext(), android.R.layout.simple_list_item_1, firstNames);
			    
			} catch(Exception e){
				e.printStackTrace();
			}
			listView.setAdapter(adapter);
			listView.setOnTouchListener(new ListTouchListener8(this));
		}else{
	        // When no row matched, a single-item NotFoundAdapter replaces the results.
	        String[] choice = {"سابقه\u200cای برای مشاهده نتیجه یافت نشد!"};
	        NotFoundAdapter adapter= new NotFoundAdapter( this, getActivity(), android.R.layout.simple_list_item_1,choice);
	    	listView.setAdapter(adapter);
	        
		}
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		setHasOptionsMenu(true);
	    View rootView = inflater.inflate(R.layout.result_view, container,false);
	    this.rootView=rootView;
	    listView=(ListView)rootView.findViewById(R.id.mygrid);
		TextView textTitle=null;
		textTitle=(TextView)rootView.findViewById(R.id.txtTitle);
		Typeface tf=Typeface.createFromAsset(getActivity().getAssets(), "fonts/font1.ttf");
		textTitle.setTypeface(tf,Typeface.BOLD);
		textTitle.setTextSize(20);
		textTitle.setPadding(5, 5, 5, 5);
	    textTitle.setText("مشاهده نتیجه آزمون");
		if(searchMode.equalsIgnoreCase("")) {
			loadTask=new ResultLoadTask(this);
			/*make this task parallel in honeycomb+*/
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
				loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,searchKey);			
			else
				loadTask.execute(searchKey);
		}else if(searchMode.equalsIgnoreCase("glance")){
			// Glance mode queries the database on the main thread before the view is returned.
			showResults();
		}
	    return rootView;
	}

	
	public final ResultViewFragment newInstance(Context c,int sectionNumber,String token,String mode) {
		ResultViewFragment fragment = new ResultViewFragment();
		this.context=c;
	    Bundle args = new Bundle();
	    args.putInt(unusedKey, sectionNumber);
	    fragment.setArguments(args);
	    networkChecker = new ConnectionChecker(c);
	    // Both flags come from one isConnected call made each time newInstance runs.
	    connectedFlag=(isConnected=networkChecker.isConnected());
	    if(isConnected)
            System.out.println("connected");
         else
            System.out.println("disconnected");
      
       
        new DatabaseHelper(c);
        // Each call replaces the static database shared by every instance.
        database=new AzmoonDatabase(c);
        this.searchKey=token;  
        this.searchMode=mode;  
	    return fragment;
	}


}
