/*
 * Handles a tap on an AzmoonTypeFragment row. It shows a toast with the row's title, paints the
 * row's icon green, and replaces the main content area with an ExamPhaseFragment for the type code
 * at that position.
 */
package com.example.advari;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public final class ItemSelectListener
  implements AdapterView.OnItemClickListener
{
  private AzmoonTypeFragment owner;
  
  public ItemSelectListener(AzmoonTypeFragment fragment)
  {
    this.owner = fragment;
  }
  
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Object o = parent.getItemAtPosition(position);
    System.out.println(o.toString());
    
    Typeface font_default = Typeface.createFromAsset(this.owner.getActivity().getAssets(), "fonts/font4.ttf");
    LayoutInflater inflater = this.owner.getActivity().getLayoutInflater();
    View view2 = inflater.inflate(R.layout.item_select, null, true);
    TextView txtTitle = (TextView)view.findViewById(R.id.txtTitle);
    System.out.println("txtTitle=" + txtTitle.getText().toString());
    Toast.makeText(this.owner.getActivity(), "مرحله " + txtTitle.getText().toString() + " انتخاب شد", Toast.LENGTH_SHORT).show();
    
    ImageView img = (ImageView)view.findViewById(R.id.imgIcon);
    
    // The colour is set on the tapped row view only. Nothing in the fragment records the choice
    // here.
    img.setBackgroundResource(R.drawable.green);
    
    android.support.v4.app.FragmentManager fragmentManager = this.owner.getActivity().getSupportFragmentManager();
    ExamPhaseFragment fragment2 = new ExamPhaseFragment();
    // typeCodes[position] must be a decimal integer string, or Integer.parseInt throws
    // NumberFormatException; for example "12" passes 12. The second argument is the fragment's
    // startIndex plus one, and the back-stack entry lets Back return here.
    fragmentManager.beginTransaction().replace(R.id.content_frame, fragment2.newInstance(this.owner.getActivity().getApplicationContext(), this.owner.startIndex + 1, Integer.parseInt(this.owner.typeCodes[position]))).addToBackStack(null).commit();
  }
}
