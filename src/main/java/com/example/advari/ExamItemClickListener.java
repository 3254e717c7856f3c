/*
 * Handles a tap on a HistoryFragment list row. It shows a toast with the row's title, then
 * replaces the main content area with a RegistrationDetailFragment built from the token the
 * fragment holds at the tapped position.
 */
package com.example.advari;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

public final class ExamItemClickListener
  implements AdapterView.OnItemClickListener
{
  private HistoryFragment owner;
  
  public ExamItemClickListener(HistoryFragment fragment)
  {
    this.owner = fragment;
  }
  
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Object o = parent.getItemAtPosition(position);
    
    Typeface font_default = Typeface.createFromAsset(owner.getActivity().getAssets(), "fonts/font4.ttf");
    LayoutInflater inflater = owner.getActivity().getLayoutInflater();
    View view2 = inflater.inflate(R.layout.item_select, null, true);

    // The title is read from the tapped row view, so that row's layout must contain txtTitle or
    // the next line dereferences null.
    TextView txtTitle = (TextView)view.findViewById(R.id.txtTitle);
    System.out.println("txtTitle=" + txtTitle.getText().toString());
    Toast.makeText(owner.getActivity(), "مرحله " + txtTitle.getText().toString() + " انتخاب شد", Toast.LENGTH_SHORT).show();
    
    System.out.println("azmoon_id[position]" + owner.tokens[position]);
    android.support.v4.app.FragmentManager fragmentManager = owner.getActivity().getSupportFragmentManager();
	RegistrationDetailFragment fragment2 = new RegistrationDetailFragment();
    // position indexes owner.tokens directly, so that array must follow the adapter's row order.
    // The back-stack entry lets Back return to the list.
    fragmentManager.beginTransaction().replace(R.id.content_frame, fragment2.createWithType(owner.getActivity().getApplicationContext(), owner.position + 1, owner.tokens[position], 1, "history")).addToBackStack(null).commit();
  }
}
