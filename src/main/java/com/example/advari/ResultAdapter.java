/*
 * Renders one exam result per list row from the parallel arrays held by a ResultViewFragment. The
 * row count comes from the firstNames array handed to ArrayAdapter, and getView reads every other
 * array at the same position, so all of them must be at least that long. Each row is inflated from
 * result_row and filled with labelled name, national id, profession, code, scores and pass/fail
 * states, all in black with the font4 typeface.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class ResultAdapter extends ArrayAdapter{

    private ResultViewFragment base;
    ResultAdapter(ResultViewFragment resultViewFragment, Context context,int layout, String[] firstNames) {
		super(context,android.R.layout.simple_list_item_1,firstNames);
		// base is kept for its result arrays and for the Activity that supplies assets and the
		// layout inflater.
		this.base=resultViewFragment;
	}

    /**
     * Drop-down items reuse ArrayAdapter's simple_list_item_1 view, which is a TextView, with the
     * typeface swapped and the first name at that position written in.
     */
    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
    	View tv=super.getDropDownView(position, convertView, parent);  
    	
    	Typeface tf =  Typeface.createFromAsset(base.getActivity().getAssets(), "fonts/font4.ttf");
    	((TextView) tv).setTypeface(tf);
    	((TextView) tv).setText(base.firstNames[position]); 
    	return tv;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {	System.out.println("f...2");
    	Typeface tf =  Typeface.createFromAsset(base.getActivity().getAssets(), "fonts/font4.ttf");
    	    LayoutInflater inflater = base.getActivity().getLayoutInflater();
    	    // With a null root the row gets no parent layout params and attachToRoot has no
    	    // effect; convertView is not reused, so every call builds a new row.
    	    View rowView= inflater.inflate(R.layout.result_row, null,true);
    		TextView title=(TextView) rowView.findViewById(R.id.tvTitle);
    	    TextView tvFullName=(TextView) rowView.findViewById(R.id.tvFullName);
    	    TextView tvNationalId=(TextView) rowView.findViewById(R.id.tvNationalId);
    	    TextView tvProfession=(TextView) rowView.findViewById(R.id.tvProfession);
    	    TextView tvStudentCode=(TextView) rowView.findViewById(R.id.tvStudentCode);
    	    TextView tvBookScore=(TextView) rowView.findViewById(R.id.tvBookScore);
    	    TextView tvBookResult=(TextView) rowView.findViewById(R.id.tvBookResult);
    	    TextView tvPraticalScore1=(TextView) rowView.findViewById(R.id.tvPraticalScore1);
    	    TextView tvPraticalScore2=(TextView) rowView.findViewById(R.id.tvPraticalScore2);
    	    TextView tvFinalScore=(TextView) rowView.findViewById(R.id.tvFinalScore);
    	    TextView tvFinalResult=(TextView) rowView.findViewById(R.id.tvFinalResult);
    	    rowView.findViewById(R.id.tableRowSearchResult1);
    	    rowView.findViewById(R.id.tableRowSearchResult2);

    	    title.setText("نتیجه آزمون");
    	    title.setTypeface(tf);
    	    title.setTextColor(Color.BLACK);

    	    // First and last name are joined by one space after the label, so first "A" and last
    	    // "B" show as the label followed by "A B".
    	    tvFullName.setText("نام : "+base.firstNames[position] + " " + base.lastNames[position]);
    	    tvFullName.setTypeface(tf);
    	    tvFullName.setTextColor(Color.BLACK);

    	    tvNationalId.setText("کد ملی : "+base.nationalIds[position]);
    	    tvNationalId.setTypeface(tf);
    	    tvNationalId.setTextColor(Color.BLACK);

    	    tvProfession.setText("حرفه :"+base.professions[position]);
    	    tvProfession.setTypeface(tf);
    	    tvProfession.setTextColor(Color.BLACK);

    	    tvStudentCode.setText("کد استاندارد :"+base.studentCodes[position]);
    	    tvStudentCode.setTypeface(tf);
    	    tvStudentCode.setTextColor(Color.BLACK);

    	    tvBookScore.setText("نمره کتبی :"+base.bookScores[position]);
    	    tvBookScore.setTypeface(tf);
    	    tvBookScore.setTextColor(Color.BLACK);
    	    
    	    // Only the exact string "0" selects the failed label; any other value, including an
    	    // empty string, shows passed, and a null entry throws NullPointerException.
    	    if(base.bookResults[position].equalsIgnoreCase("0"))
        		tvBookResult.setText("وضعیت قبولی کتبی :مردود");
    	    else
        		tvBookResult.setText("وضعیت قبولی کتبی :قبول");
    	    
    	    tvBookResult.setTypeface(tf);
    	    tvBookResult.setTextColor(Color.BLACK);

    	    tvPraticalScore1.setText("نمره عملی نوبت اول :"+base.practicalScores1[position]);
    	    tvPraticalScore1.setTypeface(tf);
    	    tvPraticalScore1.setTextColor(Color.BLACK);

    	    tvPraticalScore2.setText("نمره عملی نوبت دوم :"+base.practicalScores2[position]);
    	    tvPraticalScore2.setTypeface(tf);
    	    tvPraticalScore2.setTextColor(Color.BLACK);
    	    
    	    tvFinalScore.setText("نمره نهایی :"+base.finalScores[position]);
    	    tvFinalScore.setTypeface(tf);
    	    tvFinalScore.setTextColor(Color.BLACK);
    	    
    	    // Same rule as the written result: "0" means failed, any other non-null value means
    	    // passed.
    	    if(base.finalResults[position].equalsIgnoreCase("0"))
        		tvFinalResult.setText("وضعیت قبولی نهایی :مردود");
    	    else
        		tvFinalResult.setText("وضعیت قبولی نهایی :قبول");
    	        	    
    	    tvFinalResult.setTypeface(tf);
    	    tvFinalResult.setTextColor(Color.BLACK);

    	    
    	    // Padding values are raw pixels, while setTextSize(18) is in scaled pixels.
    	    title.setPadding(30, 10, 0, 0);
    	    title.setTextSize(18);
    	    
    	    
    	    return rowView;
    }
}
