/*
 * Fills a HistoryFragment list with placeholder rows. Each row shows the same Persian "no item
 * found" message in a bundled font, whatever the item strings hold.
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

final class EmptyResultAdapter
  extends ArrayAdapter
{
  private HistoryFragment owner;
  
  EmptyResultAdapter(HistoryFragment fragment, Context context, int resource, String[] items)
  {
    // The resource argument is ignored. Only the length of items matters, because it sets how many
    // placeholder rows appear.
    super(context, android.R.layout.simple_list_item_1, items);
    this.owner = fragment;
  }
  
  public final View getDropDownView(int position, View convertView, ViewGroup parent)
  {
    View newView = super.getDropDownView(position, convertView, parent);
    return newView;
  }
  
  /**
   * Inflates a new category_no_data row on every call. It ignores convertView and the item at
   * position, and reloads the font from assets each time.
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
    txtTitle.setText("موردی یافت نشد");
    txtTitle.setTextColor(Color.BLACK);
    return view;
  }
}
