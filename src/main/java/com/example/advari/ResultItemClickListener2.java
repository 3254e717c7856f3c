/*
 * Handles a tap on a card log row by logging the row's title and running a BuyTask with that row's
 * entries from the fragment's parallel orderIds and nids arrays, plus an empty third argument.
 */
package com.example.advari;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public final class ResultItemClickListener2 implements AdapterView.OnItemClickListener   
    {   
	private PayCardLogFragment fragment;
	
	public ResultItemClickListener2(PayCardLogFragment pcl)
	{
	  fragment=pcl;
	}
	
    @Override  
    public final void onItemClick(final AdapterView parent, View v, int position, long id)  
    {  
        parent.getItemAtPosition(position); 
        
        Typeface tfFontNazanin2 = Typeface.createFromAsset(fragment.getActivity().getAssets(), "fonts/font4.ttf");
        LayoutInflater inflater= fragment.getActivity().getLayoutInflater();
        final View layout = inflater.inflate(R.layout.azmoon_register_frame, null, true);
                
        // The title is looked up inside the tapped row v, so the row layout must contain txtTitle.
        TextView txtTitle = (TextView) v.findViewById(R.id.txtTitle);
                
        System.out.println("txtTitle="+txtTitle.getText().toString());        
                
        BuyTask bt=new BuyTask(fragment);
        // From API 11 the pool executor lets this task run alongside other AsyncTasks instead of
        // queueing behind them on the serial executor.
        if (Build.VERSION.SDK_INT >= 11) {
          bt.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, fragment.orderIds[position], fragment.nids[position], ""); 
        } else {        
          bt.execute(fragment.orderIds[position], fragment.nids[position], "");
        }
    }
    
  }
