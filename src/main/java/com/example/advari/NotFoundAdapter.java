/*
 * Supplies the empty-result row. getView returns the same content for every position, inflating a
 * new notfound_result layout on each call and setting its title to a fixed message that no
 * matching record was found, in black 18sp text with the font4 asset typeface. Drop-down views
 * come straight from ArrayAdapter.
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

final class NotFoundAdapter extends ArrayAdapter<String> {
	private ResultViewFragment base;
	NotFoundAdapter(ResultViewFragment resultViewFragment,	Context context, int layout, String[] choice) {
		super(context, android.R.layout.simple_list_item_1, choice);
		// base provides the Activity for assets and the layout inflater, so getView needs the
		// fragment attached.
		this.base=resultViewFragment;
	}
	
    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
    	View tv=super.getDropDownView(position, convertView, parent);  
    	return tv;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {	
    	Typeface tf =  Typeface.createFromAsset(base.getActivity().getAssets(), "fonts/font4.ttf");
        LayoutInflater inflater = base.getActivity().getLayoutInflater();
        View rowView= inflater.inflate(R.layout.notfound_result, null,true);
    	TextView title=(TextView) rowView.findViewById(R.id.tvTitle);
        title.setPadding(30, 10, 0, 0);
	    title.setTextSize(18);
	    title.setTypeface(tf);

        title.setText("سابقه\u200cای برای مشاهده نتیجه یافت نشد!");
        title.setTextColor(Color.BLACK);
	        
        return rowView;
    }
}
