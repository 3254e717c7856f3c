/*
 * Builds and drives the form. Creating the view inflates the layout, styles the labels, fills two
 * fixed products with their codes, loads state codes and names from the database into parallel
 * arrays, and attaches the product and state spinner adapters, the submit listener and the contact
 * icon listener. Those adapters and listeners keep a reference to this fragment and read its
 * arrays and text fields by position when they draw rows or fire. The factory method sets static
 * connection state and the static database shared by every instance, and fillForm copies known
 * user details into the text fields.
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
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

public final class PurchaseFragment extends android.support.v4.app.Fragment implements ResultListener {
	/**
	 * Passed by the contact listener to MainActivity.showPopup.
	 */
	View rootView;
	/**
	 * The six edit fields are read as text by the submit listener and, all but email, filled by
	 * fillForm.
	 */
	EditText firstNameEdit;
	EditText lastNameEdit;
	EditText phoneEdit;
	EditText addressEdit;
	EditText postalCodeEdit;
	EditText emailEdit;
	Spinner productSpinner;	
	Spinner stateSpinner;
	/**
	 * productNames[i] and productCodes[i] describe the same product; stateNames[i] and
	 * stateCodes[i] the same state row.
	 */
	String[] productNames;
	String[] stateNames;	
	String[] productCodes;
	String[] stateCodes;
	
	ProgressDialog progressDialog;	
    Context context;    
    /**
     * db and connection are static and set by newInstance; building the view creates db itself when
     * newInstance has not run in this process.
     */
    static AzmoonDatabase db;
    static ConnectionChecker connection;

  	private static final String tag = null;

  	public PurchaseFragment() {
  	}
  	
  	/**
  	 * Both flags hold the last connection check made in newInstance and are shared by all
  	 * instances.
  	 */
  	private static Boolean connectedValue = false;
  	private static boolean isConnected = false;
  	
  	int mode=0,index=0;
  	
  	String text="";

  	@Override
  	public final View onCreateView(final LayoutInflater inflater,
  			final ViewGroup container, final Bundle savedInstanceState) {
  		setHasOptionsMenu(true);
  		getActivity();                
  		
  		// Marks the current section on the activity each time the view is built.
  		MainActivity.currentSection="OnlineBuy";
  			  		
  		rootView = inflater.inflate(R.layout.purchase_frame2,
  				container, false);
  		
  		firstNameEdit=(EditText)rootView.findViewById(R.id.firstNameEdit);
  		lastNameEdit=(EditText)rootView.findViewById(R.id.lastNameEdit);
  		phoneEdit=(EditText)rootView.findViewById(R.id.phoneEdit);
  		addressEdit=(EditText)rootView.findViewById(R.id.addressEdit);
  		postalCodeEdit=(EditText)rootView.findViewById(R.id.postalCodeEdit);
  		emailEdit=(EditText)rootView.findViewById(R.id.emailEdit);
  		
  		rootView.findViewById(R.id.imageView_city);
  		
  		productSpinner=(Spinner)rootView.findViewById(R.id.productSpinner);  		
  		stateSpinner =(Spinner)rootView.findViewById(R.id.stateSpinner);  	  		
  		
  		final Typeface tfFontNazanin = Typeface.createFromAsset(getActivity().getAssets(),
    				"fonts/font1.ttf");
    		
    	    TextView tvFirstName=(TextView)rootView.findViewById(R.id.firstNameLbl);
    	    TextView tvLastName=(TextView)rootView.findViewById(R.id.lastNameLbl);
    	    TextView tvPhone=(TextView)rootView.findViewById(R.id.phoneLbl);
    	    TextView tvAddress=(TextView)rootView.findViewById(R.id.addressLbl);
    	    TextView tvPostalCode=(TextView)rootView.findViewById(R.id.postalCodeLbl);
    	    TextView tvEmail=(TextView)rootView.findViewById(R.id.emailLbl);
    	    TextView tvProdut=(TextView)rootView.findViewById(R.id.productLbl);
    	    TextView tvState=(TextView)rootView.findViewById(R.id.stateLbl);
    	    
    	    // All eight labels get the same font, bold, at size 17 with no padding.
    	    for(TextView tv:new TextView[]{tvFirstName,tvLastName,tvPhone,tvAddress,tvPostalCode,tvEmail,tvProdut,tvState}){  		  
	    	tv.setTypeface(tfFontNazanin);
	    	tv.setTextSize(17);
	    	tv.setPadding(0, 0, 0, 0);  
	    	tv.setTypeface(tfFontNazanin, Typeface.BOLD);
    	}
  		
  		final TextView tv = (TextView) rootView.findViewById(R.id.textView1);                                                            
    	tv.setTypeface(tfFontNazanin, Typeface.BOLD);
    	tv.setTextSize(20);
    			
    	tv.setPadding(5, 5, 5, 5);    	
    	tv.setText("خرید کارت");
    	    	    
    	//ini product spinner
    	productNames = new String[]{ "خوشه خدمات 12000 تومان",
      	  		"خوشه صنعت و کشاورزي 18000 تومان"};
    	// Codes line up with productNames by index: "2" for the first product, "3" for the second.
    	productCodes = new String[]{ "2","3"};
    	//ini state spinner
  		if (db == null) {
  			db = new AzmoonDatabase(getActivity().getApplicationContext());
  		}
  		// The database is opened only for the state query and closed again before the adapters are
  		// built.
  		db.open();
  		// The 1=1 condition applies no filter; distinct keeps each code and name pair once.
  		Cursor cursor = db.queryColumnsWhere("ct3", "1=1",
				"distinct ct3.ostancode,ct3.ostanname");
  		getActivity().startManagingCursor(cursor); 
  		if(cursor != null){              
		   // Both arrays are sized by the row count and filled at the cursor position, e.g. 31
		   // rows fill indexes 0 to 30; an empty result leaves two zero-length arrays.
		   stateCodes=new String[cursor.getCount()];
  		   stateNames = new String[cursor.getCount()];
  		   System.out.println("initiiiiii ========= "+cursor.getCount());       				
		   if (cursor.moveToFirst()) 
		     if (cursor.getCount() > 0)
		      {          		    		   
		       do {
				// A row whose columns fail to read leaves null at that index and the loop moves
				// on.
				try{
					stateCodes[cursor.getPosition()] = cursor
							.getString(cursor.getColumnIndex("ostancode"));					
					stateNames[cursor.getPosition()] = cursor
							.getString(cursor.getColumnIndex("ostanname"));				    				    					
				}catch(Exception ex){
					ex.printStackTrace();
				}
		       } while (cursor.moveToNext());
		       }

    		// Management is stopped before closing so the activity does not act later on a cursor
    		// that is already closed.
    		getActivity().stopManagingCursor(cursor); 
    		cursor.close();
		}

		db.close(); 		
												                				                		                												
		final ProductSpinnerAdapter productSpinnerAdapter =
			    new ProductSpinnerAdapter(this,
				getActivity(), android.R.layout.simple_list_item_single_choice, 
				productNames);
		productSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);		        
        productSpinner.setAdapter(productSpinnerAdapter);
        							                				                		                																
		final StateSpinnerAdapter stateSpinnerAdapter =
			    new StateSpinnerAdapter(this,
				getActivity(), android.R.layout.simple_list_item_single_choice, 
				stateNames);
		productSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);		        
        stateSpinner.setAdapter(stateSpinnerAdapter);
        
        // memorize the submit button
        final Button btnSet = (Button) rootView.findViewById(R.id.buttonSubmit);        
        // Field text and spinner positions are read when the button is tapped, not here.
        btnSet.setOnClickListener(new SubmitClickListener3(this));
        
        final ImageView bt7=(ImageView)rootView.findViewById(R.id.imageViewphone);
         
        bt7.setOnClickListener(new ContactClickListener2(this));
        
        return rootView;
  	}

  	/**
  	 * Called on an existing instance and returns a new fragment. Each call runs a fresh connection
  	 * check into the static flags and replaces the static db, so the view built next uses this
  	 * database instead of creating its own.
  	 */
  	public final PurchaseFragment newInstance(Context context, int sectionNumber) {
  		
  		this.context=context;
  		index=0;
  		
  		PurchaseFragment fragment = new PurchaseFragment();        
  		Bundle args = new Bundle();
  		args.putInt(tag, 0);
  		fragment.setArguments(args);
  		
  		connection = new ConnectionChecker(context);

  		isConnected = false;
  		boolean ret = connection.isConnected();
  		if (ret == true) {
  			connectedValue = true;
  			isConnected = true;
  			System.out.println("connected");
  		} else {
  			connectedValue = false;
  			isConnected = false;
  			System.out.println("disconnected");
  		}

  		new DatabaseHelper(context);
  		db=new AzmoonDatabase(context);
  		
  		return fragment;
  	}
  	
	@Override
	public final void onAttach(Activity activity) {
  	  super.onAttach(activity);
    }
    
    public static void reset()
    {
    }
  	    
	/**
	 * Each argument is copied only when it is not empty and not the text "null" in any case; a
	 * null argument throws at equalsIgnoreCase inside its own try and is caught, so only that
	 * field is skipped and the others are still filled. mn fills the phone field.
	 */
	public final void fillForm(String fn,String ln,String mn,String address,String postalCode) {
	
	  try{
	   if (!fn.equalsIgnoreCase("") && (!fn.equalsIgnoreCase(null)) &&
		(!fn.equalsIgnoreCase("null")))	   
		firstNameEdit.setText(fn);        	        	        		        	
	  }catch(Exception ex){
		  ex.printStackTrace();
	  }		  	
	  try{	  
        if (!ln.equalsIgnoreCase("") && (!ln.equalsIgnoreCase(null)) && 
        	(!ln.equalsIgnoreCase("null")))        	        	        		        	
            lastNameEdit.setText(ln);
	  }catch(Exception ex){
		  ex.printStackTrace();
	  }		  	
	  try{        	
        if (!mn.equalsIgnoreCase("") && (!mn.equalsIgnoreCase(null)) &&
        	(!mn.equalsIgnoreCase("null")))        	        	
            phoneEdit.setText(mn);
	  }catch(Exception ex){
		  ex.printStackTrace();
	  }		  	
	  try{        	
        if (!address.equalsIgnoreCase("") && (!address.equalsIgnoreCase(null)) &&
        	(!address.equalsIgnoreCase("null")))        	        	
            addressEdit.setText(address);
	  }catch(Exception ex){
		  ex.printStackTrace();
	  }		  	
      try{        	
        if (!postalCode.equalsIgnoreCase("") && (!postalCode.equalsIgnoreCase(null)) && 
        	(!postalCode.equalsIgnoreCase("null")))        	        	
            postalCodeEdit.setText(postalCode);
	  }catch(Exception ex){
		  ex.printStackTrace();
	  }		  	
  }
}
