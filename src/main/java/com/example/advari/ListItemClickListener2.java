/*
 * Marks the tapped row of a list on StandardSearchFragment and unmarks the row tapped before it,
 * keeping the tapped index and the marked row view on the host. Each tap shows the tapped row's
 * widgetArrow with the plus icon. It then hides the arrow of host.listParent when one is set, and
 * finally toggles listParent, so tapping the same row twice clears its mark.
 */
package com.example.advari;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public final class ListItemClickListener2 implements AdapterView.OnItemClickListener{

	private StandardSearchFragment host;
	public ListItemClickListener2(StandardSearchFragment newActivity){
		host = newActivity;
	}
	@Override
	public final void onItemClick(AdapterView parentView, View view, int position, long id) {

		// Recorded before any marking, so host.selectedIndex follows every tap, including a tap
		// that unmarks the row.
		host.selectedIndex = position;
		Object listitem = parentView.getItemAtPosition(position);
		System.out.println(listitem.toString());

		Typeface font = Typeface.createFromAsset(host.getActivity().getAssets(),"fonts/font4.ttf");
		LayoutInflater layoutInflater = host.getActivity()
				.getLayoutInflater();
		View row = layoutInflater.inflate(R.layout.vazheha_std_list_item_sat,
				null, true);

		TextView text = (TextView) view.findViewById(R.id.txtTitle);
		System.out.println("txtTitle="+text.getText().toString());
		ImageView imgArrow = (ImageView) view.findViewById(R.id.widgetArrow);

		// The arrow is shown before the previous row is hidden. When the tapped view is already
		// listParent, the hide below acts on this same arrow and wins: tap A shows it and sets
		// listParent=A, then tapping A again hides it and sets listParent=null.
		imgArrow.setVisibility(View.VISIBLE);
		imgArrow.setBackgroundResource(R.drawable.plus_icon);

		// hide the marker on the previously selected row
		if (host.listParent != null) {
			ImageView imgArrow2 = (ImageView) host.listParent.findViewById(R.id.widgetArrow);
			imgArrow2.setVisibility(View.GONE);

		}else{
			// Reached only when no row was marked, that is on the first tap or on the tap right
			// after a row was unmarked.
			Toast.makeText(host.getActivity(), "حرفه " + text.getText().toString() + " انتخاب شد", Toast.LENGTH_SHORT).show();
		}
		// The null check keeps a null listParent from being treated as the tapped view, so any tap
		// on an unmarked list stores the view.
		if(host.listParent==view && host.listParent != null){
			host.listParent = null;
		}else{
			host.listParent = view;
		}


	}

}
