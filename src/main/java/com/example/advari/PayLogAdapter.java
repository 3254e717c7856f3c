/*
 * Renders each purchase-log row from PayCardLogFragment's parallel arrays by list position.
 * getView inflates pay_log_item and fills labelled text views with the order id, type, amount,
 * status, quantity, reference number and date in font4. It also writes the order id and nid into
 * hidden views and attaches RegisterClickListener and BuyClickListener, which read those hidden
 * views back. The orderIds array given to the constructor only sets the row count; all shown text
 * comes from the fragment's arrays.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

final class PayLogAdapter extends ArrayAdapter {
	

	PayCardLogFragment fragment;
	
	PayLogAdapter(PayCardLogFragment fragment, Context context, int resource, String[] orderIds) {
		super(context, android.R.layout.simple_list_item_1, orderIds);
		this.fragment = fragment;
	}	
	
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Dropdown rows keep the base view and only change its font and its text to the order id.
        View spinnerElement = super.getDropDownView(position, convertView, parent);
        Typeface myTypeface = Typeface.createFromAsset(fragment.getActivity().getAssets(), "fonts/font4.ttf");
        ((TextView)spinnerElement).setTypeface(myTypeface);
        ((TextView) spinnerElement).setText(fragment.orderIds[position]);
        return spinnerElement;

    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
    	System.out.println("f...2");
        Typeface myTypeface = Typeface.createFromAsset(fragment.getActivity().getAssets(), "fonts/font4.ttf");
        // A fresh row is inflated on every call, so each row gets its own listeners and its own
        // hidden values.
        View cv = fragment.getActivity().getLayoutInflater().inflate(R.layout.pay_log_item, null, true);	
        
        TextView tv = (TextView)cv.findViewById(R.id.top_nav_tv);
        LinearLayout registerbtn = (LinearLayout)cv.findViewById(R.id.pay_card_list_item_fulldetail_register);
		LinearLayout buybtn = (LinearLayout)cv.findViewById(R.id.pay_card_list_item_fulldetail_buy);
		
        TextView orderId = (TextView) cv.findViewById(R.id.pay_card_list_item_order_id);
		TextView orderType =(TextView) cv.findViewById(R.id.pay_card_list_item_type);
		TextView orderAmount =(TextView) cv.findViewById(R.id.pay_card_list_item_amount);
		TextView orderStatus = (TextView)cv.findViewById(R.id.pay_card_list_item_status);
		TextView orderQuantity = (TextView)cv.findViewById(R.id.pay_card_list_item_quantity);
		TextView orderRefno =(TextView) cv.findViewById(R.id.pay_card_list_item_reference);
		TextView orderDate = (TextView)cv.findViewById(R.id.pay_card_list_item_date);
		// hidden copies of the order id and nid, read back by the click listeners
		TextView buyOrderId = (TextView)cv.findViewById(R.id.pay_card_list_item_buy_order_id);
		TextView buyNid = (TextView)cv.findViewById(R.id.pay_card_list_item_buy_nid);
		TextView registerOrderId = (TextView)cv.findViewById(R.id.pay_card_list_item_fulldetail2);
		TextView registerNid = (TextView)cv.findViewById(R.id.pay_card_list_item_register_nid);
		// Rows are numbered from 1: position 0 passes ".1" to MainActivity.formatNumber.
		tv.setText(MainActivity.formatNumber("."+(position+1)));
        tv.setTypeface(myTypeface);	       
        tv.setTextColor(Color.BLACK);
		orderId.setText("\u06a9\u062f \u0633\u0641\u0627\u0631\u0634 : "+fragment.orderIds[position]); 
		orderId.setTypeface(myTypeface);	       
		orderId.setTextColor(Color.BLACK);
		// od_type codes 1, 2 and 3 pick one of three fixed labels; any other value, including an
		// empty string, gets the fallback label.
		if (fragment.types[position].equalsIgnoreCase("1"))
			orderType.setText("\u0646\u0648\u0639 \u062e\u0631\u06cc\u062f : \u062b\u0628\u062a \u0646\u0627\u0645 \u062f\u0631 \u062f\u0648\u0631\u0647\u200c\u0647\u0627\u06cc \u0622\u0645\u0648\u0632\u0634\u06cc");
		else if (fragment.types[position].equalsIgnoreCase("2"))
			orderType.setText("\u0646\u0648\u0639 \u062e\u0631\u06cc\u062f : \u062b\u0628\u062a \u0646\u0627\u0645 \u062f\u0631 \u0622\u0632\u0645\u0648\u0646 \u062e\u062f\u0645\u0627\u062a");
		else if (fragment.types[position].equalsIgnoreCase("3"))
			orderType.setText("\u0646\u0648\u0639 \u062e\u0631\u06cc\u062f : \u062b\u0628\u062a \u0646\u0627\u0645 \u062f\u0631 \u0622\u0632\u0645\u0648\u0646 \u0635\u0646\u0639\u062a \u0648 \u06a9\u0634\u0627\u0648\u0631\u0632\u06cc");
		else
			orderType.setText("\u0646\u0648\u0639 \u062e\u0631\u06cc\u062f : -");
		orderType.setTypeface(myTypeface);	       
		orderType.setTextColor(Color.BLACK);
		orderAmount.setText("\u0645\u0628\u0644\u063a \u062e\u0631\u06cc\u062f : "+fragment.amounts[position]);
		orderAmount.setTypeface(myTypeface);	       
		orderAmount.setTextColor(Color.BLACK);
		// A purchase shows the success label only when StrResult is "0" and RefNo has at least 14
		// characters; for example, result "0" with a 10-character RefNo shows the failure label.
		if (fragment.results[position].equalsIgnoreCase("0") && fragment.refNos[position].length() >= 14)
			orderStatus.setText("\u0648\u0636\u0639\u06cc\u062a \u062e\u0631\u06cc\u062f : \u0645\u0648\u0641\u0642");
		else
			orderStatus.setText("\u0648\u0636\u0639\u06cc\u062a \u062e\u0631\u06cc\u062f : \u0646\u0627 \u0645\u0648\u0641\u0642");
		orderStatus.setTypeface(myTypeface);	       
		orderStatus.setTextColor(Color.BLACK);
		orderQuantity.setText("\u062a\u0639\u062f\u0627\u062f : "+fragment.quantities[position]);
		orderQuantity.setTypeface(myTypeface);	       
		orderQuantity.setTextColor(Color.BLACK);
		orderRefno.setText("\u0634\u0645\u0627\u0631\u0647 \u067e\u06cc\u06af\u06cc\u0631\u06cc : "+fragment.refNos[position]);
		orderRefno.setTypeface(myTypeface);	       
		orderRefno.setTextColor(Color.BLACK);	
		orderDate.setText("\u062a\u0627\u0631\u06cc\u062e \u062e\u0631\u06cc\u062f : "+fragment.dates[position]);
		orderDate.setTypeface(myTypeface);	       
		orderDate.setTextColor(Color.BLACK);
		// RegisterClickListener reads registerOrderId, and BuyClickListener reads buyOrderId and
		// buyNid, each from within its own clicked layout.
		buyOrderId.setText(fragment.orderIds[position]);buyNid.setText(fragment.nids[position]);registerOrderId.setText(fragment.orderIds[position]);registerNid.setText(fragment.nids[position]);
		
		
        // Each listener keeps this adapter so it can reach the fragment, its activity and its root
        // view.
        registerbtn.setOnClickListener(new RegisterClickListener(this));
        
		buybtn.setOnClickListener(new BuyClickListener(this));
		
        tv.setPadding(30, 10, 0, 0);
        tv.setTextSize(18);
        
        return cv;
        
    }
}
