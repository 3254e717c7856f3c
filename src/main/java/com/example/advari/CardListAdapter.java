/*
 * Builds the rows of a list of card purchase requests shown by MainActivity. The array handed to
 * ArrayAdapter only fixes how many rows there are. Each row's values are read by position from
 * parallel arrays on the activity: owner names, order codes, card types, purchase dates, amounts
 * and counts. Each of those arrays must therefore be at least as long as the adapter's array.
 * getView inflates and fills a full row, while getDropDownView keeps the superclass's single text
 * row and shows firstNames in it.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class CardListAdapter extends ArrayAdapter
{
    private MainActivity activity;
    
    CardListAdapter(MainActivity activity, Context context, int stringId, String[] creditCardTitles)
    {
        super(context, android.R.layout.simple_list_item_1, creditCardTitles);
        
        this.activity = activity;
    }
    
    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        // The superclass builds a simple_list_item_1 row, which is a single TextView, so the casts
        // below hold; its item text is then overwritten with firstNames at the same position.
        View view = super.getDropDownView(position, convertView, parent);
        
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
        
        // The passed convertView is replaced by a new row inflated with a null root, where the
        // attach flag has no effect, so every field below must be set again on each call.
        convertView = this.activity.getLayoutInflater().inflate(R.layout.cart_request_list_item, null, true);
        
        // Ids and variable names do not line up in order: title2 gets the owner's name, text99 the
        // order code, text2 the count, text7 the purchase date, text6 the card type and text5 the
        // amount.
        TextView cardFullNameTextView = (TextView) convertView.findViewById(R.id.title2);
        TextView orderCodeTextView = (TextView) convertView.findViewById(R.id.text99);
        TextView textView1 = (TextView) convertView.findViewById(R.id.text2);
        TextView purchaseDateTextView = (TextView) convertView.findViewById(R.id.text7);
        TextView typeCodeTextView = (TextView) convertView.findViewById(R.id.text6);
        TextView textView3 = (TextView) convertView.findViewById(R.id.text5);
        
        convertView.findViewById(R.id.row_divider);
        convertView.findViewById(R.id.icon);
        
        // Values are appended to fixed labels as stored, so a null entry shows as the text null,
        // and an array shorter than the row count throws at this or a later lookup.
        cardFullNameTextView.setText("نام : " + this.activity.cardOwnerFirstNames[position] + " " + this.activity.cardOwnerLastNames[position]);
        cardFullNameTextView.setTypeface(FA);
        cardFullNameTextView.setTextColor(Color.BLACK);
        
        orderCodeTextView.setText("کد سفارش : " + this.activity.orderCodes[position]);
        orderCodeTextView.setTypeface(FA);
        orderCodeTextView.setTextColor(Color.BLACK);
        
        // Card type "2" is a services card, "3" an industry or agriculture one and "1" a course
        // one. A null type throws here without being caught, so the row is not built.
        if(this.activity.cardTypes[position].equalsIgnoreCase("2"))
        {
            typeCodeTextView.setText("نوع کارت  : کارت خدمات");
        }
        else if(this.activity.cardTypes[position].equalsIgnoreCase("3"))
        {
            typeCodeTextView.setText("نوع کارت  : کارت صنعت یا کشاورزی");
        }
        else if(this.activity.cardTypes[position].equalsIgnoreCase("1"))
        {
            typeCodeTextView.setText("نوع کارت  : کارت ثبت نام در دوره");
        }
        else
        {
            typeCodeTextView.setText("نوع کارت  : -");
        }
        
        typeCodeTextView.setTypeface(FA);
        typeCodeTextView.setTextColor(Color.BLACK);
        
        purchaseDateTextView.setText("تاریخ خرید  : " + this.activity.purchaseDates[position]);
        purchaseDateTextView.setTypeface(FA);
        purchaseDateTextView.setTextColor(Color.BLACK);
        
        // No number formatting is applied: an amount stored as 150000 appears as the label, then
        // 150000, then the currency word.
        textView3.setText("مبلغ  : " + this.activity.amounts[position] + " ریال");
        textView3.setTypeface(FA);
        textView3.setTextColor(Color.BLACK);
        
        textView1.setText("تعداد  : " + this.activity.counts[position] + " عدد");
        textView1.setTypeface(FA);
        textView1.setTextColor(Color.BLACK);
        
        cardFullNameTextView.setPadding(30, 10, 0, 0);
        cardFullNameTextView.setTextSize(18);
        
        return convertView;
    }
}
