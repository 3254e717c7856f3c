/*
 * Shows the app's main menu as a grid. onCreateView creates a MenuData, binds its item
 * descriptions through ImageGridAdapter and sends taps to GridItemClickListener2, which maps the
 * same positions to screens. newInstance builds the fragment handed to a transaction and records
 * the network state in static flags shared by all instances.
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

public final class ImageGridFragment extends android.support.v4.app.Fragment
{
    private static ConnectionChecker networkChecker;
    private static Boolean connected = false;
    private static boolean isConnected = false;
    private static final String nullTag = null;
	MenuData gridData;
	/**
	 * Stays null if building ImageGridAdapter throws; the grid then receives a null adapter and
	 * shows no cells.
	 */
	private ArrayAdapter adapter = null;
	private GridView gridView;
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.setHasOptionsMenu(true);
        final View rootView = inflater.inflate(R.layout.fragment_image_grid, container, false);
        gridView = (GridView) rootView.findViewById(R.id.img_grid);

        final TextView titleTextView = (TextView) rootView.findViewById(R.id.txtTitle);
        
        Typeface typeFace=Typeface.createFromAsset(getActivity().getAssets(), "fonts/font4.ttf");
        titleTextView.setTypeface(typeFace, Typeface.BOLD);
        titleTextView.setTextSize(24);

        // Must exist before the adapter is built, because the adapter constructor takes its
        // itemDescriptions and getView reads gridData through this fragment.
        gridData=new MenuData();

        try {
        	this.adapter=new ImageGridAdapter(this, getActivity(),android.R.layout.simple_list_item_1, gridData.itemDescriptions);
          } catch (Exception e) {
            e.printStackTrace();
         }

		try {
	    	gridView.setAdapter(adapter);
	    	} catch (Exception e) {
	    	e.printStackTrace();
		}

		gridView.setOnItemClickListener(new GridItemClickListener2(this));
        
        return rootView;
    }
    
	/**
	 * Called on an existing instance to create a fresh one; the bundle always carries 0, whatever
	 * position is passed.
	 */
	public final ImageGridFragment newInstance(Context context,int position)
    {
		ImageGridFragment pageFragment = new ImageGridFragment();
    	
        Bundle bundle=new Bundle();
        bundle.putInt(nullTag, 0);
        pageFragment.setArguments(bundle);
 
        networkChecker = new ConnectionChecker(context);

        if (networkChecker.isConnected()) {
            System.out.println("connected");
            connected = true;
            isConnected = true;

        } else {
            System.out.println("disconnected");
            connected = false;
            isConnected = false;
        }
        
        new DatabaseHelper(context);
		AzmoonDatabase dbHelper2=new AzmoonDatabase(context);
		
    	return pageFragment;
    }

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
	}
}
