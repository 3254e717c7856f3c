/*
 * Builds person rows for MainActivity's list, showing a full name, father's name and id number,
 * each read by position from parallel arrays on the activity. The array passed to ArrayAdapter
 * only sets the row count, so firstNames, lastNames, fatherNames and idNumbers must each be at
 * least that long. The drop-down variant shows firstNames alone in the superclass's text row.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class PersonListAdapter2 extends ArrayAdapter
{
    private MainActivity activity;
    
    PersonListAdapter2(MainActivity activity, Context context, int stringId, String[] fatherNames1)
    {
        super(context, android.R.layout.simple_list_item_1, fatherNames1);
        
        this.activity = activity;
    }
    
    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        View view = super.getDropDownView(position, convertView, parent);
        
        // The superclass row's text is replaced with firstNames at the same position, so the
        // constructor's array only decides how many drop-down entries there are.
        Typeface FA = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font4.ttf");
        ((TextView) view).setTypeface(FA);
        ((TextView) view).setText(this.activity.firstNames[position]);
        
        return view;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        System.out.println("f...2");
        
        Typeface FA = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font4.ttf");
        
        // Each call inflates a fresh row, and the ids map title2 to the full name, text2 to the
        // father's name and text5 to the id number.
        convertView = this.activity.getLayoutInflater().inflate(R.layout.cart_request_list_item2, null, true);
        
        TextView textView1 = (TextView) convertView.findViewById(R.id.title2);
        TextView textView2 = (TextView) convertView.findViewById(R.id.text2);
        TextView textView3 = (TextView) convertView.findViewById(R.id.text5);
        
        convertView.findViewById(R.id.row_divider);
        convertView.findViewById(R.id.icon);
        
        // Values are joined to fixed labels as stored, so a null entry shows as the text null and
        // a missing index throws.
        textView1.setText("نام : " + this.activity.firstNames[position] + " " + this.activity.lastNames[position]);
        textView1.setTypeface(FA);
        textView1.setTextColor(Color.BLACK);
        
        textView2.setText("نام پدر : " + this.activity.fatherNames[position]);
        textView2.setTypeface(FA);
        textView2.setTextColor(Color.BLACK);
        
        textView3.setText("کد ملی : " + this.activity.idNumbers[position]);
        textView3.setTypeface(FA);
        textView3.setTextColor(Color.BLACK);
        
        textView1.setPadding(30, 10, 0, 0);
        textView1.setTextSize(18);
        
        return convertView;
    }
}
