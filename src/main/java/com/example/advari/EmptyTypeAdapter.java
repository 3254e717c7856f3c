/*
 * Fills an AzmoonTypeFragment list with placeholder rows. Each row shows one fixed Persian message
 * saying no exam type was found to select, in a bundled font.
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

final class EmptyTypeAdapter
  extends ArrayAdapter
{
  private AzmoonTypeFragment owner;
  
  EmptyTypeAdapter(AzmoonTypeFragment fragment, Context context, int resource, String[] items)
  {
    // The resource argument is ignored. The items array only sets how many identical placeholder
    // rows are drawn.
    super(context, android.R.layout.simple_list_item_1, items);
    this.owner = fragment;
  }
  
  public final View getDropDownView(int position, View convertView, ViewGroup parent)
  {
    View newView = super.getDropDownView(position, convertView, parent);
    return newView;
  }
  
  /**
   * Builds a fresh category_no_data row per call without reusing convertView or reading the item.
   * The font is loaded from assets again on each call.
   */
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    Typeface font_default = Typeface.createFromAsset(this.owner.getActivity().getAssets(), "fonts/font4.ttf");
    LayoutInflater inflater = this.owner.getActivity().getLayoutInflater();
    View view = inflater.inflate(R.layout.category_no_data, null, true);
    TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
    txtTitle.setPadding(30, 10, 0, 0);
    txtTitle.setTextSize(18.0F);
    txtTitle.setTypeface(font_default);
    txtTitle.setText("نوع آزمون برای انتخاب یافت نشد!");
    txtTitle.setTextColor(Color.BLACK);
    return view;
  }
}
