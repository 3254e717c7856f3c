/*
 * Screen listing exam phases for taking an entrance card, read from the local azmoon_card_phase
 * table and filtered by the current type and a search phrase. newInstance stores the type and
 * connection state in static fields and creates the database wrapper. onCreateView builds the
 * header, refresh button and search box, then does the first load. loadPhases fills parallel
 * per-phase arrays from the query and hands them to ExamListAdapter, or shows a single hint row
 * when nothing matches; the refresh button, search watcher and toggle listeners call back into
 * this fragment or its static fields.
 */
package com.example.advari;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

public final class ExamPhaseFragment extends android.support.v4.app.Fragment {
	private ListView listView;
	private ArrayAdapter adapter;
	Context context;
	ProgressDialog progressDialog;
    /**
     * Static, so the type from the last newInstance call is shared by every instance, by
     * RefreshClickListener and by the query in loadPhases.
     */
    static int type;
    static Boolean connectedFlag = Boolean.valueOf(false);
    static boolean isConnected = false;
	private View rootView;
    private static final String ARG_SECTION_NUMBER = null;
    static AzmoonDatabase db;
    static PhaseLoader phaseTask;
    /**
     * Set to 1 while the search box is open. It is static so that a recreated view reopens the
     * search box in onCreateView.
     */
    static int searchMode =0;

	/**
	 * Parallel arrays indexed by cursor position: slot k of each holds one column of the k-th
	 * phase row, and ids is also the adapter's data.
	 */
	String[] ids;
	String[] ownerTypes;
	String[] registerFrom;
	String[] registerTo;
	String[] cardFrom;
	String[] cardTo;
	String[] examFrom;
	String[] examTo;
	String[] online;
	String[] phases;
	int pad=0;
	int mode=0;
    String searchText="";
    static ConnectionChecker connection;
	int selectedPosition=-1;
	
	
	
	
    public final ExamPhaseFragment newInstance(Context context, int position,int type) {
    	ExamPhaseFragment fragment = new ExamPhaseFragment();
    	this.context= context;
    	this.mode=position;
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, position);
        fragment.setArguments(args);
          ////////// connecting db
        
        connection= new ConnectionChecker(context);
        // Connectivity is sampled once here into both static flags; nothing in this class checks
        // it again.
        if (connection.isConnected()){
        	System.out.println("connected");
        	connectedFlag=true;
            isConnected = true;   
            
        }else{
        	System.out.println("disconnected");
        		connectedFlag=false;
            isConnected = false;
        	
        }   
            
        new DatabaseHelper(context);
       
    	  db = new AzmoonDatabase(context);
    	/////////////////////////////  
        this.type=type;
    	return fragment;
    }
    

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
    }




	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		// The database wrapper is recreated from the activity on every view creation, replacing
		// the one made in newInstance.
		db=new AzmoonDatabase(getActivity());
		View view =  inflater.inflate(R.layout.global_layout, container, false);
		this.rootView=view;
		listView= (ListView) view.findViewById(R.id.listView);
		Typeface font1 = Typeface.createFromAsset(getActivity().getAssets(),
	                "fonts/" + "font1.ttf");
	                TextView textView = (TextView)view.findViewById(R.id.header);
		textView.setTypeface(font1,
	                Typeface.BOLD);
		
		textView.setTextSize((float)20);
		textView.setPadding(5, 5, 5, 5);

		textView.setText("انتخاب مرحله آزمون ( کارت ورود به جلسه )");
		
		
		Button buttonRefresh=(Button)view.findViewById(R.id.btn_refresh);
		buttonRefresh.setText("بروزرسانی مراحل");
		buttonRefresh.setOnClickListener(new RefreshClickListener(this));
		EditText editTextSearch=(EditText)view.findViewById(R.id.et_search);
		
		// Each text change reloads the list with the typed phrase in mode 1.
		TextWatcher fieldValidatorTextWatcher = new SearchTextWatcher2(this, editTextSearch);

		editTextSearch.addTextChangedListener(fieldValidatorTextWatcher);
		// The first load uses mode 0, so an empty result also shows the explanatory message.
		loadPhases("",0);
		
		ImageButton imageButtonClose=(ImageButton)view.findViewById(R.id.iv_search_close);
		ImageButton imageButtonOpen=(ImageButton)view.findViewById(R.id.iv_search_open);
		// Restores the layout that SearchOpenListener sets: search box visible, header hidden.
		if(searchMode==1){
			imageButtonOpen.setVisibility(view.VISIBLE);
			imageButtonClose.setVisibility(view.GONE);
			editTextSearch.setVisibility(view.VISIBLE);
			textView.setVisibility(view.GONE);
			
		}
		
		// The close button opens the search; the open button is handled by ButtonToggleListener.
		imageButtonClose.setOnClickListener(new SearchOpenListener(this,imageButtonOpen, imageButtonClose, editTextSearch, textView));
		imageButtonOpen.setOnClickListener(new ButtonToggleListener(this, imageButtonOpen, imageButtonClose, editTextSearch, textView));
		
		
		EditText[] editTexts= {editTextSearch};
		for (int i = 0; i < editTexts.length; i++) {
		
			editTexts[i].setTypeface(font1);
			editTexts[i].setTextSize((float)22);
		}
		
		return view;
	}

    /**
     * Lists phases of the current type whose marhale contains filterPhrase, newest id first. The
     * mode parameter, not the field, decides the empty case: 0 is the first load and also shows a
     * message, 1 is used for searches and only swaps in the hint row.
     */
    public final void loadPhases(String filterPhrase,int mode) {

    	
        int n=0;
        // quotes are doubled so the search text stays inside the SQL literal
        String escapedPhrase = filterPhrase == null ? null : filterPhrase.replace("'", "''");
    	db.open();
		// For filterPhrase "a'b" and type 2 the condition becomes AdvariOrSakhtemanOrTafahomname=2
		// and marhale like '%a''b%'. An empty phrase gives '%%' and matches every phase of the
		// type, and a null phrase is concatenated as the text null.
		Cursor show_list = db.queryColumnsWhereClause("azmoon_card_phase",
				"AdvariOrSakhtemanOrTafahomname="+type+" and marhale like" + " '%" + escapedPhrase + "%'",
						" order by id DESC ", "distinct azmoon_card_phase.*");
				System.out.println("db.select_global_order(");
				if(show_list!=null){
				n=show_list.getCount();	
				ids = new String[show_list.getCount()];
				registerFrom = new String[show_list.getCount()];
				registerTo = new String[show_list.getCount()];
				examFrom = new String[show_list.getCount()];
				examTo = new String[show_list.getCount()];
				cardFrom = new String[show_list.getCount()];
				cardTo = new String[show_list.getCount()];
				phases = new String[show_list.getCount()];
				ownerTypes = new String[show_list.getCount()];
				online = new String[show_list.getCount()];
				System.out.println("show_list========" + show_list.getCount());
				if (show_list.moveToFirst()) {
					if (n > 0) {
						do {
							try {
								System.out.println("f...-1");
								System.out.println("azmoon_id==="
										+ show_list.getString(show_list
												.getColumnIndex("id")));
								
								// Values are stored at the cursor position, so a row whose read
								// throws leaves null slots at its own index instead of shifting
								// later rows.
								ids[show_list.getPosition()] = show_list.getString(show_list
										.getColumnIndex("id"));
								registerFrom[show_list.getPosition()] = show_list.getString(show_list
										.getColumnIndex("sabte_nam_az"));
								registerTo[show_list.getPosition()] = show_list.getString(show_list
										.getColumnIndex("sabte_nam_to"));
								examFrom[show_list.getPosition()] = show_list.getString(show_list
										.getColumnIndex("zaman_azmoon_katbi_az"));
								examTo[show_list.getPosition()] = show_list.getString(show_list
										.getColumnIndex("zaman_azmoon_katbi_to"));
								cardFrom[show_list.getPosition()] = show_list.getString(show_list
										.getColumnIndex("akhze_karte_vorud_be_jalase_az"));
								cardTo[show_list.getPosition()] = show_list.getString(show_list
										.getColumnIndex("akhze_karte_vorud_be_jalase_ta"));
								phases[show_list.getPosition()] = show_list.getString(show_list
										.getColumnIndex("marhale"));
								ownerTypes[show_list.getPosition()] = show_list.getString(show_list
										.getColumnIndex("AdvariOrSakhtemanOrTafahomname"));
								online[show_list.getPosition()] = show_list.getString(show_list
										.getColumnIndex("online"));
								System.out.println("f...0");
							} catch (Exception e) {
							}
						} while (show_list.moveToNext());   
						
						
					}
				}
				
				// The activity stops managing the cursor before it is closed here.
				getActivity().stopManagingCursor(show_list);
				show_list.close();
				}
				
				
				// The database is closed before the adapter is built, because the adapter works
				// only from the arrays already copied.
				db.close();
				 // n is the raw row count, so rows that failed to read still appear as rows with
				 // null fields.
				 if(n>0){
					 try {
						 adapter = new ExamListAdapter(this,
									getActivity().getApplicationContext(),
										android.R.layout.simple_list_item_1, ids);
					 }catch(Exception e){
						 e.printStackTrace();
					 }
					listView.setAdapter(adapter);
					// Touch and item click handlers are attached only on the non-empty path.
					listView.setOnTouchListener(new ScrollTouchListener2(this));
					listView.setOnItemClickListener(new StageClickListener(this));
					
				 }else{
					 String msgsNew[] = {"\u0645\u0631\u062d\u0644\u0647\u200c\u0627\u06cc \u0628\u0631\u0627\u06cc \u0627\u062e\u0630 \u06a9\u0627\u0631\u062a \u0648\u0631\u0648\u062f \u0628\u0647 \u062c\u0644\u0633\u0647 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!"};
					 
					 // Only the first load shows this message, so a search that matches nothing
					 // does not raise it on every keystroke.
					 if(mode==0){
						 ((MainActivity)getActivity()).showMessage(rootView, "", "", 1, "\u0645\u0631\u062d\u0644\u0647\u200c\u0627\u06cc \u0628\u0631\u0627\u06cc  \u0627\u062e\u0630 \u06a9\u0627\u0631\u062a \u0648\u0631\u0648\u062f \u0628\u0647 \u062c\u0644\u0633\u0647 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f\u060c \u062f\u06a9\u0645\u0647 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0645\u0631\u0627\u062d\u0644 \u0631\u0627 \u0641\u0634\u0627\u0631 \u062f\u0647\u06cc\u062f \u062a\u0627 \u0645\u0631\u0627\u062d\u0644 \u0641\u0639\u0627\u0644 \u0631\u0627 \u0645\u0634\u0627\u0647\u062f\u0647 \u0646\u0645\u0627\u06cc\u06cc\u062f");
					 }
					  // An empty result still gets an adapter with one hint row, which replaces
					  // any earlier list.
					  HintAdapter adapter = new HintAdapter(this,
								getActivity(),
									android.R.layout.simple_list_item_1, msgsNew);
					 listView.setAdapter(adapter);
					  
				  }
				 
				 
	}
	
}
