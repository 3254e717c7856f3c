/*
 * Item click handler for the profession list of AzmoonLocationFragment that keeps at most one row
 * selected in the fragment's selectedView and selectedIndex. The tapped row's check image is
 * shown, the previously selected row's image is hidden, and tapping the selected row again clears
 * the selection.
 */
package com.example.advari;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public final class ProfessionItemClickListener implements AdapterView.OnItemClickListener {

	private AzmoonLocationFragment f;

	public ProfessionItemClickListener(AzmoonLocationFragment fragment){
		this.f = fragment;}

	public final void onItemClick(AdapterView parent, View view, int position, long id){
	     Object item = parent.getItemAtPosition(position);
		 System.out.println(item.toString());
	     Typeface typeface = Typeface.createFromAsset(this.f.getActivity().getAssets(), "fonts/font4.ttf");
	     LayoutInflater inflater = this.f.getActivity().getLayoutInflater();
	     View dialogView = inflater.inflate(R.layout.dialog_progress, (ViewGroup)null, true);
	     // Each row must contain azmoon_code and card_image views; if either is missing, the
	     // lookup returns null and the calls below throw.
	     TextView txtTitle = (TextView)view.findViewById(R.id.azmoon_code);
	     System.out.println("txtTitle="+txtTitle.getText().toString());
	     ImageView iv = (ImageView)view.findViewById(R.id.card_image);
	     iv.setVisibility(View.VISIBLE);
	     iv.setImageResource(R.drawable.ok);

	     if(this.f.selectedView!=null)
	     {
	    	 ImageView iv2 = (ImageView)this.f.selectedView.findViewById(R.id.card_image);
	    	 iv2.setVisibility(View.GONE);
	     }
	     // Example: tap row 3 twice. The first tap shows its mark and stores 3. The second tap
	     // shows the mark, hides it again as the previous row, and resets the index to -1, which
	     // RegisterClickListener3 treats as nothing chosen.
	     if(this.f.selectedView == view)
	     {
	    	 this.f.selectedView = null;
	    	 this.f.selectedIndex = -1;
	      }
	      else
	      {
	    	  Toast.makeText(this.f.getActivity(),"حرفه "+txtTitle.getText().toString()+" انتخاب شد",Toast.LENGTH_SHORT).show();
	    	  Toast.makeText(this.f.getActivity(),"برای ثبت حرفه و شهر محل آزمون، دکمه ذخیره اطلاعات را فشار دهید",Toast.LENGTH_LONG).show();
	    	  this.f.selectedView = view;
	    	  this.f.selectedIndex = position;
	        }
	    }

}
