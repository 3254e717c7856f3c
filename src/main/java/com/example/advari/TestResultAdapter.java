/*
 * Renders a HistoryFragment's records as rows in the history_item layout, each beside a blue icon.
 * Each row shows a stage title, a first name, a last name, a national id and a herfe value, with
 * Persian labels in a bundled font. Values come by position from five parallel arrays on the
 * fragment, so each array must be at least as long as the items array; the items themselves only
 * set the row count.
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

final class TestResultAdapter
  extends ArrayAdapter
{
  private HistoryFragment owner;
  
  TestResultAdapter(HistoryFragment fragment, Context context, int resource, String[] items)
  {
    super(context, android.R.layout.simple_list_item_1, items);
    this.owner = fragment;
  }
  
  /**
   * Drop-down entries show only the stage text. The cast below relies on simple_list_item_1 having
   * a TextView as its root.
   */
  public final View getDropDownView(int position, View convertView, ViewGroup parent)
  {
    final View newView = super.getDropDownView(position, convertView, parent);
    
    final Typeface font_default = Typeface.createFromAsset(owner.getActivity().getAssets(), "fonts/font4.ttf");
    
    ( (TextView) newView).setTypeface(font_default);
    ( (TextView) newView).setText( (CharSequence) owner.stages[position]);
    

    return newView;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    System.out.println("f...2");
    
    final Typeface font_default = Typeface.createFromAsset(owner.getActivity().getAssets(), "fonts/font4.ttf");
    final LayoutInflater inflater = owner.getActivity().getLayoutInflater();
    // A new row is inflated on each call and convertView is ignored, so nothing from an earlier
    // row carries over.
    final View view = inflater.inflate(R.layout.history_item, null, true);
    
    final TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
    final TextView txtName = (TextView) view.findViewById(R.id.txtName);
    final TextView txtLastName = (TextView) view.findViewById(R.id.txtLastName);
    final TextView txtNationalId = (TextView) view.findViewById(R.id.txtNationalId);
    final TextView txtHerfe = (TextView) view.findViewById(R.id.txtHerfe);
    view.findViewById(R.id.img);
    final ImageView imgIcon = (ImageView) view.findViewById(R.id.imgIcon);
    // Every row gets the same blue icon; nothing here varies it by record.
    imgIcon.setBackgroundResource(R.drawable.blue);
    
    txtTitle.setText( (CharSequence) owner.stages[position]);
    txtTitle.setTypeface(font_default);
    txtTitle.setTextColor(Color.BLACK);
    
    txtName.setText("نام : " + owner.firstNames[position]);
    txtName.setTypeface(font_default);
    txtName.setTextColor(Color.BLACK);
    
    txtLastName.setText("نام خانوادگی : " + owner.lastNames[position]);
    txtLastName.setTypeface(font_default);
    txtLastName.setTextColor(Color.BLACK);
    
    txtNationalId.setText("کد ملی " + owner.nationalIds[position]);
    txtNationalId.setTypeface(font_default);
    txtNationalId.setTextColor(Color.BLACK);
    
    txtHerfe.setText("حرفه " + owner.herfes[position]);
    txtHerfe.setTypeface(font_default);
    txtHerfe.setTextColor(Color.BLACK);
    
    // The padding and the size of 18 apply only to the title. The other fields keep the sizes set
    // in the layout.
    txtTitle.setPadding(30, 10, 0, 0);
    txtTitle.setTextSize(18.0F);
    return view;
  }
}
