/*
 * Click listener that moves SearchFragment6's flag pair from flag_x 1 to flag_y 1 and flag_x 0,
 * then logs both values.
 */
package com.example.advari;

import android.view.View;

final class FlagClickListener implements View.OnClickListener {
	private SearchFragment6 flags;
	
	FlagClickListener(SearchFragment6 searchFragment) {
			flags = searchFragment;
	}
	@Override
	public void onClick(View v) {
		// Acts only when flag_x is 1; otherwise the flags are just printed unchanged.
		if (flags.flag_x==1)
		{
			flags.flag_y=1;
			flags.flag_x=0;
			
		}
		
		System.out.println("onclick flag_x="+flags.flag_x);
		System.out.println("onclick flag_y="+flags.flag_y);
	}
}
