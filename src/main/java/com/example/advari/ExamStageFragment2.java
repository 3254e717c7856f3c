/*
 * Lists the exam stages of one exam type from the local azmoon table and lets the user filter them
 * by stage name and open one. loadStages is the hub: onCreateView calls it with an empty filter,
 * and the search watcher and close button call it again. Each call rebuilds the parallel arrays
 * that DetailedStageAdapter and StageItemClickListener2 read by list position. examType,
 * searchMode, dbHelper and updateTask are static, so the listeners share them and they outlive any
 * one instance. examType is set only in newInstance, so loadStages queries with whatever value the
 * last newInstance call stored, or 0 if none has run.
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
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

public final class ExamStageFragment2 extends android.support.v4.app.Fragment {
    static ConnectionChecker networkChecker;
    /**
     * Both flags receive the same connection result in newInstance.
     */
    static Boolean connectedFlag = false;
    static boolean isConnected = false;
    static UpdateTask updateTask;
    static AzmoonDatabase dbHelper;
    private static final String nullTag = null;
    String[] examTypeNames;
    Context context;
    ProgressDialog progressDialog;
    int total = 0;
    /**
     * Parallel arrays indexed by cursor row, so index i in each describes the same stage;
     * loadStages reallocates them all together.
     */
    String[] ids;
    String[] registerFrom;
    String[] registerTo;
    String[] writtenTimeFrom;
    String[] writtenTimeTo;
    String[] resultAnnounceFrom;
    String[] resultAnnounceTo;
    String[] stageNames;
    String[] onlineFlags;
    private ListView listView;
    private ArrayAdapter adapter;
    /**
     * Kept static so the open or closed state of the search bar outlives the view; onCreateView
     * reopens the search UI when it is 1, and the open and close listeners set it to 1 and 0.
     */
    static int searchMode = 0;
    /**
     * Set from newInstance's position argument; the item click listener passes it on plus one to
     * SearchResultFragment.
     */
    int stageIndex = 0;
    String searchText = "";
    private View rootView;
    static int examType;
    /**
     * Stage id whose row gets the green check; DetailedStageAdapter compares it as text with each
     * id, starting from -1.
     */
    int selectedId=-1;
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.setHasOptionsMenu(true);

		// A new helper is created on each view creation and replaces the static one, which
		// loadStages then opens and closes.
		dbHelper=new AzmoonDatabase(getActivity());
		rootView = inflater.inflate(R.layout.fragment_exam_stages2, container, false);
        listView = (ListView) this.rootView.findViewById(R.id.lv);
        Typeface typeFace=Typeface.createFromAsset(getActivity().getAssets(),"fonts/font1.ttf");
        TextView txtTitle = (TextView) this.rootView.findViewById(R.id.txtTitle);
		txtTitle.setTypeface(typeFace, Typeface.BOLD);
		txtTitle.setTextSize(20);
		txtTitle.setPadding(5, 5, 5, 5);
		txtTitle.setText("انتخاب مرحله آزمون ( نتایج آزمون )");
		
	    Button btnUpdateStages = (Button) this.rootView.findViewById(R.id.btn_refresh);
	    btnUpdateStages.setText("بروزرسانی مراحل");
        
	    btnUpdateStages.setOnClickListener(new UpdateClickListener(this));

        final EditText editText=(EditText) this.rootView.findViewById(R.id.et);
        editText.addTextChangedListener(new SearchTextWatcher10(this, editText));

        // Flag 0 makes an empty first load also show the prompt message; the later calls from the
        // listeners pass 1 and only swap in the placeholder row.
        loadStages("",0);
        
        final ImageButton imgBtnOpenSearch=(ImageButton) rootView.findViewById(R.id.imgOpenSearch);
        final ImageButton imgBtnCloseSearch=(ImageButton) rootView.findViewById(R.id.imgCloseSearch);

        // Restores the open search bar when the view is rebuilt while search mode is on.
        if(searchMode==1){
        	imgBtnCloseSearch.setVisibility(View.VISIBLE);
        	imgBtnOpenSearch.setVisibility(View.GONE);
        	editText.setVisibility(View.VISIBLE);
    		txtTitle.setVisibility(View.GONE);
        }
        imgBtnOpenSearch.setOnClickListener(new SearchOpenListener4(this, imgBtnCloseSearch, imgBtnOpenSearch, editText, txtTitle));
        
        imgBtnCloseSearch.setOnClickListener(new SearchCloseListener3(this, imgBtnCloseSearch, imgBtnOpenSearch, editText, txtTitle));
        
        EditText[] arrEditText={editText};
        for(EditText editText2:arrEditText){
            editText2.setTypeface(typeFace);
            editText2.setTextSize(22);
        }

        return rootView;
    }
    
    /**
     * Only the argument bundle goes to the returned fragment. context and stageIndex are stored on
     * the instance this method is called on, while the connection flags, dbHelper and examType are
     * static and so seen by every instance.
     */
    public final ExamStageFragment2 newInstance(Context context,int position,int examTypeId) {
    	
    	ExamStageFragment2 pageFragment = new ExamStageFragment2();
    	
    	this.context=context;
    	stageIndex=position;
        Bundle bundle=new Bundle();
        bundle.putInt(ExamStageFragment2.nullTag, position);
        pageFragment.setArguments(bundle);
 
        networkChecker = new ConnectionChecker(context);

        if (networkChecker.isConnected()) {
            System.out.println("connected");
            connectedFlag = true;
            isConnected = true;

        } else {
            System.out.println("disconnected");
            connectedFlag = false;
            isConnected = false;
        }
        
        new DatabaseHelper(context);
		dbHelper=new AzmoonDatabase(context);
		examType=examTypeId;
		
    	return pageFragment;
    }
    
    @Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
	}

    /**
     * Queries the current examType's stages whose name contains searchText, newest id first, then
     * refills every parallel array and installs either DetailedStageAdapter or EmptyStageAdapter.
     * Example: examType 2 with searchText "ab" gives AdvariOrSakhtemanOrTafahomname=2 and marhale
     * like '%ab%'. A flag of 0 also shows the MainActivity message when nothing matches.
     */
    public final void loadStages(String searchText,int flag) {

		AzmoonDatabase db = dbHelper;
		db.open();
			
		Cursor cr;
		String selectWhere="";
		// Escape quotes so the search text stays inside the SQL literal
		selectWhere="AdvariOrSakhtemanOrTafahomname="+examType+" and marhale like '%"+searchText.replace("'", "''")+"%'";
		
		cr=db.queryColumnsWhereClause("azmoon", selectWhere, " order by id DESC ", "distinct azmoon.*");
		
		System.out.println("db.select_global_order(");
	
		int show_list=0;
		if (cr!=null)
	    {
			show_list=cr.getCount();
			
			// Every array is sized to the row count, and cr.getPosition() is the index, so row i
			// of the result always lands in slot i of each array.
			ids= new String[cr.getCount()];
			registerFrom= new String[cr.getCount()];
			registerTo= new String[cr.getCount()];
			writtenTimeFrom= new String[cr.getCount()];
			writtenTimeTo= new String[cr.getCount()];
			resultAnnounceFrom= new String[cr.getCount()];
			resultAnnounceTo= new String[cr.getCount()];
			stageNames= new String[cr.getCount()];
			examTypeNames= new String[cr.getCount()];
			onlineFlags= new String[cr.getCount()];
			
			System.out.println("show_list========"+show_list);
					
			if (cr.moveToFirst() && show_list>0)
	        {			
	         do 
	         {
				 // If reading a row throws, the exception is caught and that row's remaining slots
				 // stay null; the loop goes on with the next row.
				 try{
					 
					 System.out.println("f...-1");
				 									
					 System.out.println("azmoon_id==="+cr.getString(cr.getColumnIndex("id")));
					 
					 ids[cr.getPosition()]=cr.getString(cr.getColumnIndex("id"));
					 registerFrom[cr.getPosition()]=cr.getString(cr.getColumnIndex("sabte_nam_az"));
				 	 registerTo[cr.getPosition()]=cr.getString(cr.getColumnIndex("sabte_nam_to"));
				 	 writtenTimeFrom[cr.getPosition()]=cr.getString(cr.getColumnIndex("zaman_azmoon_katbi_az"));
				 	 writtenTimeTo[cr.getPosition()]=cr.getString(cr.getColumnIndex("zaman_azmoon_katbi_to"));
				 	 resultAnnounceFrom[cr.getPosition()]=cr.getString(cr.getColumnIndex("elam_nataiej"));
				 	 resultAnnounceTo[cr.getPosition()]=cr.getString(cr.getColumnIndex("elam_nataiej_ta"));
				 	 stageNames[cr.getPosition()]=cr.getString(cr.getColumnIndex("marhale"));
				 	 examTypeNames[cr.getPosition()]=cr.getString(cr.getColumnIndex("AdvariOrSakhtemanOrTafahomname"));
				 	 onlineFlags[cr.getPosition()]=cr.getString(cr.getColumnIndex("online"));

					System.out.println("f...0");
				 	 
	             }catch(Exception e){}
	            }
	         while(cr.moveToNext());
	        }
			// The cursor is released from the activity's management and closed before the database
			// itself is closed.
			getActivity().stopManagingCursor(cr);
	        cr.close();
	    }
			
		db.close();

		// show_list stays 0 when the cursor is null, so that case also falls through to the
		// placeholder adapter.
		if(show_list>0){
			
			try{
	    	  // The adapter's items are the ids, which fixes one row per stage; each row draws its
	    	  // other text from the arrays at the same index.
	    	  this.adapter=new DetailedStageAdapter(this, getActivity().getApplicationContext(),android.R.layout.simple_list_item_1, ids);
	        	
	          }catch (Exception e){
	                  e.printStackTrace();
	          } 
			
			this.listView.setAdapter(adapter);
		
			// Lets the list keep touch events rather than having an enclosing view take them.
			this.listView.setOnTouchListener(new ListTouchListener6(this));
			
			this.listView.setOnItemClickListener(new StageItemClickListener2(this));
		
		}else{
			
			String[] days={"مرحله‌ای برای مشاهده نتیجه یافت نشد!"};

			// Only the initial load shows the message that prompts the user to press the update
			// button; search and close calls pass 1 and skip it.
			if(flag==0){
        	((MainActivity) getActivity()).showMessage(rootView,"","",1,"مرحله‌ای برای  مشاهده نتیجه یافت نشد، دکمه بروزرسانی مراحل را فشار دهید تا مراحل فعال را مشاهده نمایید");
			}

		    EmptyStageAdapter adapter=new EmptyStageAdapter(this, getActivity(),android.R.layout.simple_list_item_1, days);
			this.listView.setAdapter(adapter);
		}
    }
    
}
