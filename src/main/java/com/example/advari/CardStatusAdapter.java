/*
 * Builds the rows of a card status list for MainActivity, showing a serial, number, code, card
 * type and used or unused status, each read by position from parallel arrays on the activity. The
 * array passed to ArrayAdapter only sets the row count, so each activity array must reach that
 * length. The card type label comes from cardTypes, and when reading that throws, from
 * secondaryCardTypes, which uses a different set of codes.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class CardStatusAdapter extends ArrayAdapter
{
    private MainActivity activity;
    
    CardStatusAdapter(MainActivity activity, Context context, int stringId, String[] creditCardTitles)
    {
        super(context, android.R.layout.simple_list_item_1, creditCardTitles);
        
        this.activity = activity;
    }
    
    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        // The superclass row is a single TextView from simple_list_item_1, and its text is
        // replaced by firstNames at the same position.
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
        
        // A new view is inflated every call.
        convertView = this.activity.getLayoutInflater().inflate(R.layout.cart_status_request_list_item, null, true);
        
        // Ids map as follows: text1 holds the serial, status_text1 the card number, text3 the card
        // code, status_text2 the type and status_text3 the status.
        TextView serialTextView = (TextView) convertView.findViewById(R.id.text1);
        TextView cardNumberTextView = (TextView) convertView.findViewById(R.id.status_text1);
        TextView cardCodeTextView = (TextView) convertView.findViewById(R.id.text3);
        TextView cardTypeTextView = (TextView) convertView.findViewById(R.id.status_text2);
        TextView cardStatusTextView = (TextView) convertView.findViewById(R.id.status_text3);
        
        convertView.findViewById(R.id.row_divider);
        convertView.findViewById(R.id.icon);
        
        // Values are joined to fixed labels as stored, so a null entry shows as the text null.
        serialTextView.setText("سریال : " + this.activity.serials[position]);
        serialTextView.setTypeface(FA);
        serialTextView.setTextColor(Color.BLACK);

        cardNumberTextView.setText("شماره پرونده : " + this.activity.cardNumbers[position]);
        cardNumberTextView.setTypeface(FA);
        cardNumberTextView.setTextColor(Color.BLACK);

        cardCodeTextView.setText("شناسه پرداخت : " + this.activity.cardCodes[position]);
        cardCodeTextView.setTypeface(FA);
        cardCodeTextView.setTextColor(Color.BLACK);
        
        // Any exception in this lookup, such as a null entry or cardTypes being shorter than
        // position, switches to the fallback below. In that case the label comes only from
        // secondaryCardTypes.
        try
        {
            if(this.activity.cardTypes[position].equalsIgnoreCase("2"))
            {
                cardTypeTextView.setText("نوع کارت  : کارت خدمات");
            }
            else if(this.activity.cardTypes[position].equalsIgnoreCase("3"))
            {
                cardTypeTextView.setText("نوع کارت  : کارت صنعت یا کشاورزی");
            }
            else if(this.activity.cardTypes[position].equalsIgnoreCase("1"))
            {
                cardTypeTextView.setText("نوع کارت  : کارت ثبت نام در دوره");
            }
            else
            {
                cardTypeTextView.setText("نوع کارت  : -");
            }
        }
        catch(Exception ignored)
        {
            // Fallback codes differ from the primary ones: 100 gives the services label, 200
            // industry or agriculture and 2 the course label. So a primary 2 and a fallback 2 give
            // different labels. Example: a null cardTypes entry with secondaryCardTypes "200"
            // shows industry or agriculture. A null here is not caught and ends getView with an
            // exception.
            if(this.activity.secondaryCardTypes[position].equalsIgnoreCase("100"))
            {
                cardTypeTextView.setText("نوع کارت  : کارت خدمات");
            }
            else if(this.activity.secondaryCardTypes[position].equalsIgnoreCase("200"))
            {
                cardTypeTextView.setText("نوع کارت  : کارت صنعت یا کشاورزی");
            }
            else if(this.activity.secondaryCardTypes[position].equalsIgnoreCase("2"))
            {
                cardTypeTextView.setText("نوع کارت  : کارت ثبت نام در دوره");
            }
            else
            {
                cardTypeTextView.setText("نوع کارت  : -");
            }
        }
        
        cardTypeTextView.setTypeface(FA);
        cardTypeTextView.setTextColor(Color.BLACK);
        
        // Only "0" is shown as unused and every other value as used; a null entry throws, since
        // this check has no fallback.
        if(this.activity.cardStatuses[position].equalsIgnoreCase("0"))
        {
            cardStatusTextView.setText("وضعیت کارت  : استفاده نشده");
        }
        else
        {
            cardStatusTextView.setText("وضعیت کارت  : استفاده شده");
        }
        
        cardStatusTextView.setTypeface(FA);
        cardStatusTextView.setTextColor(Color.BLACK);
        return convertView;
    }
}
