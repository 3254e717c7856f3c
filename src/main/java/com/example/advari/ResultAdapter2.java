/*
 * Adapter that turns SearchResultFragment's parallel result arrays into one exam-result card per
 * position, built from resultrow2. getView reads firstNames, lastNames, nationalIds, professions,
 * studentCodes, the score arrays and the two outcome-code arrays at the same index, so each must
 * be at least as long as the tokens array that sets the row count. Every getView call also hides
 * the soft keyboard, so showing results takes the keyboard away. getDropDownView reuses the
 * platform row and only swaps its text for the first name.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class ResultAdapter2 extends ArrayAdapter {
	private SearchResultFragment host;
	
	ResultAdapter2(SearchResultFragment searchResultFragment, Context context,
			int simpleListItem1, String[] tokens) {
		// The row count comes from tokens; the layout argument passed in is not used.
		super(context, android.R.layout.simple_list_item_1, tokens);
		host = searchResultFragment;
	}
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// The cast holds because simple_list_item_1 rows are TextViews.
		TextView v = (TextView) super.getDropDownView(position, convertView, parent);
		Typeface face = Typeface.createFromAsset( host.getActivity().getAssets(), "fonts/font4.ttf");
		v.setTypeface(face);
		v.setText(host.firstNames[position]);
		return v;
    }
	
	@Override
	   public View getView(int position, View convertView, ViewGroup parent) {
		System.out.println("f...2");
		View view;		   
			
	      //hide keyboard
	      {
	    	  // With no focused view there is no window token to hide the keyboard against, so the
	    	  // step is skipped.
	    	  if( host.getActivity().getCurrentFocus()!=null )
	    	  {
	    		  InputMethodManager imm = (InputMethodManager)host.getActivity().getSystemService(host.getActivity().INPUT_METHOD_SERVICE);
	    		  imm.hideSoftInputFromWindow(host.getActivity().getCurrentFocus().getWindowToken(), 0);
	    	  }
	      }
	      //set type face of the row texts
	     	Typeface face;
	      	// The typeface is loaded on every call, and the row below is always freshly inflated
	      	// because convertView is ignored.
	      	face = Typeface.createFromAsset( host.getActivity().getAssets(), "fonts/font4.ttf");
	      	
	      	// Initialize a LayoutInflater
	       	LayoutInflater inflater = host.getActivity().getLayoutInflater();

	          // Inflate the layout
	          view = inflater.inflate(R.layout.resultrow2, null, true);       
	  
	          // Get the TextViews of the row
	          TextView label = (TextView) view.findViewById(R.id.atitle);
	          TextView lname = (TextView) view.findViewById(R.id.id);
	          TextView code = (TextView) view.findViewById(R.id.token);
	          TextView herfe = (TextView) view.findViewById(R.id.lastname);
	          TextView std_code = (TextView) view.findViewById(R.id.password);	      	
	          TextView book_res = (TextView) view.findViewById(R.id.a_book_result);
	          TextView book_code = (TextView) view.findViewById(R.id.a_book_res_code);
	          TextView pr_res1 = (TextView) view.findViewById(R.id.pr_res1);
	          TextView pr_res2 = (TextView) view.findViewById(R.id.pr_res2);
	          TextView final_res = (TextView) view.findViewById(R.id.final_result);
	          TextView final_res_code=(TextView) view.findViewById(R.id.final_result_code);
	          view.findViewById( R.id.linear2);
	          view.findViewById( R.id.kk);
	 	      
	          label.setText("نتیجه آزمون");
	          label.setTypeface(face);
	          label.setTextColor(Color.BLACK);
	         
	          // First and last name are joined by one space, so first "A" and last "B" give the
	          // label followed by "A B".
	          lname.setText("نام : "+host.firstNames[position]+" "+host.lastNames[position]);
	          lname.setTypeface(face);
	          lname.setTextColor(Color.BLACK);
	          
	          code.setText("کد ملی : "+host.nationalIds[position]);
	          code.setTypeface(face);
	          code.setTextColor(Color.BLACK);
	          
	          herfe.setText("حرفه :"+host.professions[position]);
	          herfe.setTypeface(face);
	          herfe.setTextColor(Color.BLACK);
	          
	          std_code.setText("کد استاندارد :"+host.studentCodes[position]);
	          std_code.setTypeface(face);
	          std_code.setTextColor(Color.BLACK);
	          
	          book_res.setText("نمره کتبی :"+host.bookScores[position]);
	          book_res.setTypeface(face);
	          book_res.setTextColor(Color.BLACK);
	          // An outcome code of exactly "0" shows the written-test failed text; any other
	          // value, including an empty string, shows passed, and a null entry throws
	          // NullPointerException.
	          if (host.resultCodes[position].equalsIgnoreCase("0") )
	        	  book_code.setText("وضعیت قبولی کتبی :مردود");
	          else
	        	  book_code.setText("وضعیت قبولی کتبی :قبول");
	          book_code.setTypeface(face);
	          book_code.setTextColor(Color.BLACK);
	          
	          pr_res1.setText("نمره عملی نوبت اول :"+host.practicalScores1[position]);
	          pr_res1.setTypeface(face);
	          pr_res1.setTextColor(Color.BLACK);
	          
	          pr_res2.setText("نمره عملی نوبت دوم :"+host.practicalScores2[position]);
	          pr_res2.setTypeface(face);
	          pr_res2.setTextColor(Color.BLACK);
	          
	          final_res.setText("نمره نهایی :"+host.finalScores[position]);
	          final_res.setTypeface(face);
	          final_res.setTextColor(Color.BLACK);
	          
	          // Same rule for the final outcome: "0" selects failed and anything else selects
	          // passed.
	          if (host.finalResults[position].equalsIgnoreCase("0") )
	        	  final_res_code.setText("وضعیت قبولی نهایی :مردود");
	          else
	        	  final_res_code.setText("وضعیت قبولی نهایی :قبول");
	       
	          final_res_code.setTypeface(face);
	          final_res_code.setTextColor(Color.BLACK);
	          
	          
	          // Padding and size go on the title view only, so the other lines keep their layout
	          // sizes.
	          label.setPadding(30, 10, 0, 0);
	          label.setTextSize(18);
	      
	      
	      return view;
	   }
}
