/*
 * Handles taps on GridFragment's menu grid. Position 0 opens SearchFragment3 and position 1 opens
 * SearchFragment2, each with a card-flip animation; the new fragment replaces content_frame and
 * the change goes on the back stack. Other positions do nothing.
 */
package com.example.advari;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

public final class SectionClickListener implements AdapterView.OnItemClickListener
{
	private GridFragment host;

	public SectionClickListener(GridFragment gridFragment) {
		this.host = gridFragment;
	}
		
	@Override
	public final void onItemClick(AdapterView<?> av, View v, int position, long id) 
	{

		 av.getItemAtPosition(position);
		 
		 FragmentManager fragmentManager2 = null;
		 Fragment mFrag2 = null;
		 FragmentTransaction ft = null;
		 switch(position)
			{
			case 0:
				try{
					fragmentManager2 = host.getActivity().getSupportFragmentManager();
			    	mFrag2 =  new SearchFragment3();
			    	ft = fragmentManager2.beginTransaction();
					ft.setCustomAnimations(R.anim.card_flip_right_in, R.anim.card_flip_right_out);
					// The animations are set before replace so they apply to this transaction. Any
					// exception while building or committing it is swallowed, and the grid stays
					// on screen.
					ft.replace(R.id.content_frame, ((SearchFragment3)mFrag2).newInstance(host.getActivity(),0)).addToBackStack(null).commit();	
				}
				catch(Exception ex)
				{}
				break;
			case 1:
				try{
					fragmentManager2 = host.getActivity().getSupportFragmentManager();
			    	mFrag2 =  new SearchFragment2();
			    	ft = fragmentManager2.beginTransaction();
					ft.setCustomAnimations(R.anim.card_flip_right_in, R.anim.card_flip_right_out);
					// SearchFragment2.newInstance takes one more int argument than
					// SearchFragment3's, and both ints are passed as 0.
					ft.replace(R.id.content_frame, ((SearchFragment2)mFrag2).newInstance(host.getActivity(),0,0)).addToBackStack(null).commit();	
				}
				catch(Exception ex)
				{}
				break;
			default:
				break;
			}
		
	}
}
