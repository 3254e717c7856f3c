/*
 * Renders each payment card of one order as a list row showing order code, serial, file number,
 * payment id, card type and usage status. CardListFragment fills parallel arrays from the database
 * before it creates this adapter. The position passed to getView indexes all of those arrays at
 * once, while the adapter's own items, the order ids, only decide how many rows exist. The delete
 * icon is hidden when the fragment's static filterMode is "glance".
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class CardListAdapter2 extends ArrayAdapter{

	private CardListFragment fragment;
	/**
	 * The resource argument is ignored: the base class always gets simple_list_item_1, which
	 * getView never uses because it inflates row_item_simple_card_list itself.
	 */
	CardListAdapter2(CardListFragment paramDatabaseFragment, Context context, int resource,String[] items) {
		super(context, android.R.layout.simple_list_item_1,items );
		this.fragment = paramDatabaseFragment;
	}
	
	@Override
	public final View getDropDownView(int position, View handle, ViewGroup container)
	{
	  View a = super.getDropDownView(position, handle, container);
	  Typeface tf1 = Typeface.createFromAsset(this.fragment.getActivity().getAssets(), "fonts/font4.ttf");
	  ((TextView)a).setTypeface(tf1);
	  ((TextView)a).setText(null);
	  return a;
	}
	
	@Override
    public final View getView(int position, View Handle, ViewGroup parent)
    {
        System.out.println("f...2");
        Typeface tf = Typeface.createFromAsset(fragment.getActivity().getAssets(), "fonts/font4.ttf");
        // A new row is inflated on every call and Handle is never reused, so each row's views
        // start fresh and need no resetting from an earlier position.
        View list2adapter = fragment.getActivity().getLayoutInflater().inflate(R.layout.row_item_simple_card_list, null, true);
        
        TextView orderidtv = (TextView) list2adapter.findViewById(R.id.menu_title);
        TextView serialtv = (TextView) list2adapter.findViewById(R.id.ad_select);
        TextView isdashtetv = (TextView) list2adapter.findViewById(R.id.is_dashte);
        TextView pardakhttv = (TextView) list2adapter.findViewById(R.id.tahsil);
        TextView my2tv = (TextView) list2adapter.findViewById(R.id.description);
        TextView serialtv2 = (TextView) list2adapter.findViewById(R.id.ad_select2);
        TextView refnotv = (TextView) list2adapter.findViewById(R.id.order_desc);
        ImageView ivdelcard = (ImageView) list2adapter.findViewById(R.id.del_card);
        // filterMode is static and set by CardListFragment.newInstance, so it holds the last mode
        // passed there; "glance", in any letter case, removes the delete icon from the layout.
        if (CardListFragment.filterMode.equalsIgnoreCase("glance"))
        	ivdelcard.setVisibility(View.GONE);
			
        // A null order id shows a fixed "unknown" label after the same prefix.
        if (fragment.odidarr[position] != null)
          orderidtv.setText("کد سفارش : " + fragment.odidarr[position]);
        else
          orderidtv.setText("کد سفارش : نا مشخص");
        orderidtv.setTypeface(tf);
        orderidtv.setTextColor(Color.BLACK);
        
        serialtv.setText("سریال : " + fragment.serialarr[position]);
        serialtv.setTypeface(tf);
        serialtv.setTextColor(Color.BLACK);
        
        // The od_type codes "2", "3" and "1" each pick one of three card-type labels, compared
        // ignoring case, and any other value shows a dash. If the od_type entry is null,
        // equalsIgnoreCase throws, and the catch branch takes the label from the khusheid array
        // instead. There "100", "200" and "2" map to the labels that "2", "3" and "1" give above.
        try{
        	
        	if(fragment.my2arr[position].equalsIgnoreCase("2")){
        		my2tv.setText("نوع کارت  : کارت خدمات");
            }else if(fragment.my2arr[position].equalsIgnoreCase("3")){
            	my2tv.setText("نوع کارت  : کارت صنعت یا کشاورزی");
            }else if(fragment.my2arr[position].equalsIgnoreCase("1")){
            	my2tv.setText("نوع کارت  : کارت ثبت نام در دوره");
            }else{
            	my2tv.setText("نوع کارت  : -");            	
            }
            
        	my2tv.setTypeface(tf);
        	my2tv.setTextColor(Color.BLACK);	
        }catch (Exception e) {
        	if(fragment.khusharr[position].equalsIgnoreCase("100")){
            	my2tv.setText("نوع کارت  : کارت خدمات");
            }else if(fragment.khusharr[position].equalsIgnoreCase("200")){
            	my2tv.setText("نوع کارت  : کارت صنعت یا کشاورزی");
            }else if(fragment.khusharr[position].equalsIgnoreCase("2")){
            	my2tv.setText("نوع کارت  : کارت ثبت نام در دوره");
            }else{
            	my2tv.setText("نوع کارت  : -");            	
            }
            
        	my2tv.setTypeface(tf);
        	my2tv.setTextColor(Color.BLACK);	
		}
        
        
        
        serialtv2.setText("شماره پرونده  : " + fragment.parvandearr[position]);
        serialtv2.setTypeface(tf);
        serialtv2.setTextColor(Color.BLACK);
        
        pardakhttv.setText("شناسه پرداخت  : " + fragment.pardakhtidarr[position]);
        pardakhttv.setTypeface(tf);
        pardakhttv.setTextColor(Color.BLACK);
        
        // isdashtearr holds the is_deleted column: "0" shows the unused label, and any other value
        // shows the used label.
        if(fragment.isdashtearr[position].equalsIgnoreCase("0"))
       	 isdashtetv.setText("اعتبار  : استفاده نشده");
       else
       	 isdashtetv.setText("اعتبار  : استفاده شده");
        isdashtetv.setTypeface(tf);
        isdashtetv.setTextColor(Color.BLACK);
        
        
        // Only the order-code line gets this extra left and top padding and the larger 18sp size.
        orderidtv.setPadding(30, 10, 0, 0);
        orderidtv.setTextSize(18);
        
        return list2adapter;
    }
	
}
