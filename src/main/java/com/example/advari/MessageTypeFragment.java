/*
 * Shows a grid of message types taken from MenuData under a titled header. Clicking a cell is
 * handled by MessageTypeClickListener. onCreateView creates menuData before building
 * MessageTypeAdapter, and the adapter reads titles and icons from that field. newInstance records
 * connectivity in static flags shared by every instance.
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

public final class MessageTypeFragment extends android.support.v4.app.Fragment {
	private static final String fragmentTag = null;
	private GridView gridView;
	MenuData menuData;
	private ArrayAdapter gridAdapter = null;
	private static ConnectionChecker connectionChecker;
	private static Boolean connectedFlag = false;
	private static boolean isConnected = false;
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.setHasOptionsMenu(true);
		View rootView = inflater.inflate(R.layout.gridlayout, container, false);
	
		gridView                  =  (GridView) rootView.findViewById(R.id.gridView); 
		TextView text = (TextView) rootView.findViewById(R.id.txtTitle);
		Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(),  "fonts/font4.ttf");
		text.setTypeface(typeFace,1);
		text.setTextSize(24);
		text.setText("نوع پیام");
		// This must be set before the adapter is created, because MessageTypeAdapter reads this
		// field in getView.
		menuData = new MenuData();
	        try{

	            // If construction fails, gridAdapter stays null and the grid is given no adapter.
	            gridAdapter = new MessageTypeAdapter(this, getActivity(),android.R.layout.simple_list_item_1,menuData.groupItemTitles);

	        }catch(Exception ex){ex.printStackTrace();}
			try {
				gridView.setAdapter(gridAdapter);
			}catch (Exception e) {
				e.printStackTrace();
			}
			gridView.setOnItemClickListener(new MessageTypeClickListener(this));

		return rootView;
	}
	
	/**
	 * This is called on an existing instance and returns a new fragment, with its arguments keyed
	 * by the null fragmentTag.
	 */
	public final MessageTypeFragment newInstance(Context context, int index) {
		MessageTypeFragment f = new MessageTypeFragment();
	        Bundle args = new Bundle();
	        args.putInt(fragmentTag, 0);
	        f.setArguments(args);
	        connectionChecker = new ConnectionChecker(context);
	        // The result is stored in static fields, so the last call decides the value for every
	        // instance.
	        connectedFlag = connectionChecker.isConnected();
			if (connectedFlag){
			      isConnected = true;
			      System.out.println("connected");
			      }
			  else{
			      isConnected = false;
				  System.out.println("disconnected");
			      }
			DatabaseHelper my_sql_helper = new  DatabaseHelper(context);		
			AzmoonDatabase db = new AzmoonDatabase(context);
			return f;
	    }
	
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
	}

}
