/*
 * Shows the category grid: building the view styles a header label, creates a fresh data object
 * whose childItemTitles array sets the number of cells, and attaches a click listener that
 * switches pages by position. The cell views read this fragment's data field back when they are
 * drawn, so it is assigned before the adapter is made. The factory method records network state in
 * static flags shared by every instance and creates the database objects for the given context.
 */
package com.example.advari;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

public final class CategoryFragment extends android.support.v4.app.Fragment{
	/**
	 * Read by CategoryAdapter for titles and icons each time a cell is drawn.
	 */
	MenuData data;
	private GridView gridView;
	private ArrayAdapter adapter=null;
	
	private static final String tag = null;

	public CategoryFragment() {
	}
	 
	private static Boolean connected = false;
	private static boolean isConnected = false;
	private static ConnectionChecker connectionChecker;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		
		final View rootView = inflater.inflate(R.layout.category_frame,
				container, false);
		
		gridView = (GridView)rootView.findViewById(R.id.gridView1);		        		
        
		final TextView tv = (TextView) rootView.findViewById(R.id.textView1);		
		final Typeface tfFont = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/font4.ttf");
    	tv.setTypeface(tfFont, Typeface.BOLD);
    	tv.setTextSize(24);        	  	        	
    	tv.setText("خرید");
        
        data=new MenuData();
		// If the adapter cannot be built, adapter stays null and the grid is given null.
		try {
	        adapter = new CategoryAdapter( this,
	        		getActivity(), android.R.layout.simple_list_item_1, data.childItemTitles );
        } catch (Exception e1) {
	        e1.printStackTrace();
        }
        try {
	        gridView.setAdapter(adapter);
        } catch (Exception e) {
	        e.printStackTrace();
        }
        gridView.setOnItemClickListener(new MenuItemClickListener(this));        
        
		return rootView;
	}

	/**
	 * Called on an existing instance but returns a new fragment; the connection result goes into
	 * static flags, so the latest call decides them for every instance.
	 */
	public final CategoryFragment newInstance(Context context, int sectionNumber) {
		CategoryFragment fragment = new CategoryFragment();
		Bundle args = new Bundle();
		args.putInt(tag, 0);
		fragment.setArguments(args);
		
		connectionChecker = new ConnectionChecker(context);
		isConnected = false;
		boolean ret = connectionChecker.isConnected();
		if (ret == true) {
			connected = true;
			isConnected = true;
			System.out.println("connected");
		} else {
			connected = false;
			isConnected = false;
			System.out.println("disconnected");
		}

		new DatabaseHelper(context);
		AzmoonDatabase azdb = new AzmoonDatabase(context);
		
		return fragment;
	}
	
	 
	 @Override
    public final void onAttach(Activity activity)
    {
  	  super.onAttach(activity);
    }	  
}
