/*
 * Handles taps on SearchFragment5's result list by replacing the content_frame container with a
 * ResultViewFragment for the tapped row. The new fragment gets the owner's selectedIndex plus one,
 * the token at the tapped position and the static SearchFragment5.searchMode. The transaction goes
 * on the back stack, so the back button returns to the results.
 */
package com.example.advari;

import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public final class AzmoonItemClickListener implements AdapterView.OnItemClickListener
{
	private SearchFragment5 fragment;

	public AzmoonItemClickListener(SearchFragment5 fragment) {
	this.fragment=fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) 
	{
		parent.getItemAtPosition(position);
	
		Typeface font =  Typeface.createFromAsset(fragment.getActivity().getAssets(),"fonts/font4.ttf");
		LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
	 	View row = inflater.inflate(R.layout.fragment_azmoon_search_row, null, true);
        // The label is looked up in the tapped row itself, so its text is the one shown for that
        // position; it is only printed to standard output.
        TextView txtTitle = (TextView) view.findViewById(R.id.lblMarhale);

        System.out.println("txtTitle="+txtTitle.getText().toString());		
		System.out.println("azmoon_id[position]" +fragment.tokens[position]);
		
		FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
		ResultViewFragment fragment1 = new ResultViewFragment();

		// fragment.tokens must have an entry at position. selectedIndex is passed one higher, so
		// index 0 arrives as 1.
		fragmentManager.beginTransaction().replace(R.id.content_frame, 
					fragment1.newInstance(fragment.getActivity().getApplicationContext(),
							fragment.selectedIndex+1,fragment.tokens[position],SearchFragment5.searchMode)
						).addToBackStack(null).commit();
	}
											
}
