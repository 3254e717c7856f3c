/*
 * Adapter that draws one searchresultrow2 card per search hit from SearchFragment5's parallel
 * arrays, indexed by position. The row count comes from tokens, so firstNames, lastNames, nidList
 * and, depending on the static searchMode, herfeCodes or iidList must be at least that long;
 * searchRecords allocates them all from the same cursor count. Mode "" puts the profession on the
 * last line, "glance" the identity card number.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class SearchResultAdapter2 extends ArrayAdapter {
	private SearchFragment5 host;
	
	SearchResultAdapter2(SearchFragment5 searchFragment, Context context,
			int simpleListItem1, String[] tokens) {
		// The layout argument is replaced by simple_list_item_1; tokens only sets how many rows
		// exist.
		super(context, android.R.layout.simple_list_item_1, tokens);
		host = searchFragment;
	}
	
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		TextView v = (TextView) super.getDropDownView(position, convertView, parent);
		Typeface face = Typeface.createFromAsset( host.getActivity().getAssets(), "fonts/font4.ttf");
		v.setTypeface(face);
		v.setText(host.displayNames[position]);
		return v;
    }
	
	@Override
	   public View getView(int position, View convertView, ViewGroup parent) {
		System.out.println("f...2");
		View view;		   
			
	      
	      //set type face of the row texts
	     	Typeface face;
	      	// The font is loaded from assets on every call, and the row below is always freshly
	      	// inflated because convertView is ignored.
	      	face = Typeface.createFromAsset( host.getActivity().getAssets(), "fonts/font4.ttf");
	      	
	      	// Initialize a LayoutInflater
	       	LayoutInflater inflater = host.getActivity().getLayoutInflater();

	          // Inflate the layout
	          view = inflater.inflate(R.layout.searchresultrow2, null, true);       
	  
	          // Get the TextViews of the row
	          
	          TextView psRow = (TextView) view.findViewById(R.id.atitle);
	          
	          TextView thisListRow = (TextView) view.findViewById(R.id.id);          
	         	          
	          TextView psExamName = (TextView) view.findViewById( R.id.token);
	          
	          TextView psMandate = (TextView) view.findViewById( R.id.lastname);
	          
	          TextView psExamPeriod = (TextView) view.findViewById( R.id.password);
	          
	          view.findViewById( R.id.linear2);
	          ImageView ps = (ImageView) view.findViewById(R.id.kk);
	          // Every row gets the same icon.
	          ps.setBackgroundResource(R.drawable.male_icon);
	          
	          // row number
	          String first="";
	          // Row number is 1-based with a leading dot, so position 0 gives ".1", which
	          // MainActivity.formatNumber then formats for display.
	          first="."+(position + 1);
	          
	          psRow.setText(MainActivity.formatNumber(first));
	          psRow.setTypeface(face);
	          psRow.setTextColor(Color.BLACK);
	          
	          String s1;

	          // first name
	          s1 = "نام : "+host.firstNames[position];        	
	          thisListRow.setText(s1);
	          thisListRow.setTypeface(face);
	          thisListRow.setTextColor(Color.BLACK);
	        
	          // last name
	          s1 = "نام خانوادگی : "+host.lastNames[position];        	
	          psExamName.setText(s1);
	          psExamName.setTypeface(face);
	          psExamName.setTextColor(Color.BLACK);
	          
	          // national id
	          s1 = "کد ملی "+host.nidList[position];
	          psMandate.setText(s1);
	          psMandate.setTypeface(face);
	          psMandate.setTextColor(Color.BLACK);
	          
	          // profession or identity card number, depending on the search mode
	          if (SearchFragment5.searchMode.equalsIgnoreCase(""))
	        	  psExamPeriod.setText("حرفه "+host.herfeCodes[position]);
	          else if (SearchFragment5.searchMode.equalsIgnoreCase("glance"))
	        	  psExamPeriod.setText("شماره شناسنامه "+host.iidList[position]);
	          // With a mode other than "" or "glance" neither branch above runs, so this line
	          // keeps the text from the layout.
	          psExamPeriod.setTypeface(face);
	          psExamPeriod.setTextColor(Color.BLACK);
	          
	          // Padding and size go on the row-number view only.
	          psRow.setPadding(30, 10, 0, 0);
	          psRow.setTextSize(18);
	      
	      return view;
	   }
}
