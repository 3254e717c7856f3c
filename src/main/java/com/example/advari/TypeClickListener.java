/*
 * Handles taps on a CardFragment's items. Position 0 opens RegisterSearchFragment and position 1
 * opens AzmoonTypeFragment, both with a card-flip animation into content_frame and added to the
 * back stack. Any other position is ignored.
 */
package com.example.advari;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

public final class TypeClickListener implements AdapterView.OnItemClickListener
{
	private CardFragment host;

	public TypeClickListener(CardFragment host) {
		this.host = host;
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
			    	mFrag2 =  new RegisterSearchFragment();
			    	ft = fragmentManager2.beginTransaction();
					ft.setCustomAnimations(R.anim.card_flip_right_in, R.anim.card_flip_right_out);
					// Exceptions from building or committing the transaction are swallowed, so a
					// failure leaves the current screen as it is.
					ft.replace(R.id.content_frame, ((RegisterSearchFragment)mFrag2).newInstance(host.getActivity(),0)).addToBackStack(null).commit();	
				}
				catch(Exception ex)
				{}
				break;
			case 1:
				try{
					fragmentManager2 = host.getActivity().getSupportFragmentManager();
			    	mFrag2 =  new AzmoonTypeFragment();
			    	ft = fragmentManager2.beginTransaction();
					ft.setCustomAnimations(R.anim.card_flip_right_in, R.anim.card_flip_right_out);
					// AzmoonTypeFragment.newInstance sets up its static connection state and
					// database before the transaction is committed.
					ft.replace(R.id.content_frame, ((AzmoonTypeFragment)mFrag2).newInstance(host.getActivity(),0)).addToBackStack(null).commit();	
				}
				catch(Exception ex)
				{}
				break;
			default:
				break;
			}
		
	}
}
