/*
 * Renders an AzmoonTypeFragment's exam types as rows. Each row shows a name from typeNames with a
 * red icon, and the row whose typeIds entry equals the fragment's selectedIndex gets a green icon
 * instead; drop-down entries show typeCodes. Rows read these parallel arrays by position, so each
 * array must be at least as long as the items array.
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

final class ListAdapterWithIcon
  extends ArrayAdapter
{
  private AzmoonTypeFragment owner;
  
  ListAdapterWithIcon(AzmoonTypeFragment fragment, Context context, int resource, String[] items)
  {
    super(context, android.R.layout.simple_list_item_1, items);
    this.owner = fragment;
  }
  
  public final View getDropDownView(int position, View convertView, ViewGroup parent)
  {
    View newView = super.getDropDownView(position, convertView, parent);
    // The cast below relies on the platform simple_list_item_1 layout having a TextView as its
    // root.
    Typeface font_default = Typeface.createFromAsset(owner.getActivity().getAssets(), "fonts/font4.ttf");
    ((TextView) newView).setTypeface(font_default);
    
    ((TextView) newView).setText(this.owner.typeCodes[position]);
    return newView;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    System.out.println("f...2");
    Typeface font_default = Typeface.createFromAsset(this.owner.getActivity().getAssets(), "fonts/font4.ttf");
    LayoutInflater inflater = this.owner.getActivity().getLayoutInflater();
    View view = inflater.inflate(R.layout.category_item, null, true);
    TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
    
    view.findViewById(R.id.img);
    view.findViewById(R.id.imgIcon);
    // Style 1 is Typeface.BOLD. The size of 35 set here is overwritten by the size of 18 set just
    // before returning.
    txtTitle.setTypeface(font_default, 1);
    txtTitle.setTextSize(35.0F);
    txtTitle.setTextColor(Color.BLACK);
    
    txtTitle.setText(this.owner.typeNames[position]);
    ((ImageView) view.findViewById(R.id.imgIcon)).setBackgroundResource(R.drawable.red);
    // The comparison is between strings and ignores case, so a selectedIndex of 3 matches the id
    // "3" but not "03".
    if (this.owner.typeIds[position].equalsIgnoreCase(String.valueOf(this.owner.selectedIndex))) {
      ((ImageView) view.findViewById(R.id.imgIcon)).setBackgroundResource(R.drawable.green);
    }
    txtTitle.setPadding(30, 10, 0, 0);
    txtTitle.setTextSize(18.0F);
    return view;
  }
}
