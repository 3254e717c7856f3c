/*
 * Main menu screen: a grid of sections whose labels and icons come from a MenuData instance and
 * are drawn by GridItemAdapter. Taps go to SectionClickListener, which opens a search screen for
 * the first two positions. newInstance builds the fragment, stores connectivity in static fields,
 * and constructs DatabaseHelper and AzmoonDatabase without keeping a reference to either.
 */
package com.example.advari;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

public final class GridFragment extends Fragment {
		
	private GridView gridView;
	private static final String emptyTag = null;
	
	private ArrayAdapter adapter = null;
	
	private static Boolean  connectedObj = false;
	private static boolean connected = false;
	private static ConnectionChecker connectionChecker;
	/**
	 * GridItemAdapter reads this through the host, taking a cell's label and icon from the same
	 * position in its arrays.
	 */
	MenuData data;
	
		
	@Override
    public final View onCreateView(LayoutInflater inflater,
        ViewGroup container, Bundle savedInstanceState) {
		
		setHasOptionsMenu(true);
		
		View rootView = (View) inflater.inflate(R.layout.fragment_grid, container, false);
		gridView = (GridView) rootView.findViewById(R.id.gridCards);
		
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),"fonts/font4.ttf");	
		TextView txtTitle = (TextView)rootView.findViewById(R.id.txtTitle);
		txtTitle.setTypeface(tf,Typeface.BOLD);
		txtTitle.setTextSize(24);
		
		// This is created before the adapter, because the adapter reads it on every getView call.
		data = new MenuData();
				
		try { adapter = new GridItemAdapter(this, getActivity(), android.R.layout.simple_list_item_1, data.itemDescriptions); } catch(Exception ex) {ex.printStackTrace();};
		try { gridView.setAdapter(adapter); } catch(Exception ex) {ex.printStackTrace();};
		gridView.setOnItemClickListener(new SectionClickListener(this));
		
		
		return rootView;
	}
	
	public final GridFragment newInstance(Context context, int index) 
	{
		GridFragment f = new GridFragment();

		Bundle args = new Bundle();
		args.putInt(emptyTag, 0);
		f.setArguments(args);
		
		connectionChecker = new ConnectionChecker(context);
		
		// The checker's result is stored in connectedObj and copied into connected.
		if (connectedObj = connectionChecker.isConnected())
		    {
		    	
		    	connected = true;
		    	System.out.println("connected");
		    }
		    else
		    {
		    	connected = false;
		    	System.out.println("disconnected");
		    }
		    
		new DatabaseHelper(context);		
		new AzmoonDatabase(context); 
		
		return f;
	}

	
	
	@Override
	public final void onAttach(Activity activity) {
	    super.onAttach(activity);
	}
	

}
