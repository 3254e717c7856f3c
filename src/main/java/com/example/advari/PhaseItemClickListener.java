/*
 * An item click handler for PersonalSelectFragment's list that only prints the tapped position to
 * standard output; the fragment passed in is not kept.
 */
package com.example.advari;

import android.view.View;
import android.widget.AdapterView;

public final  class PhaseItemClickListener implements AdapterView.OnItemClickListener
{
	public PhaseItemClickListener(PersonalSelectFragment personalSelectFragment) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) 
	{
		System.out.println(position);
	}

}
