/*
 * On tap, stores a new SubmitParamsTask for the fragment in the hosting MainActivity, then opens
 * its "contact_online" popup over the fragment's root view.
 */
package com.example.advari;

import android.view.View;

final class ContactClickListener2 implements View.OnClickListener
	{
	private PurchaseFragment owner;        	
	ContactClickListener2(PurchaseFragment pf)
	{
		owner=pf;		    
	}

	@Override
	public final void onClick(View v)
	{	
		((MainActivity)owner.getActivity()).contactOnlineTask= new SubmitParamsTask(owner);
		((MainActivity)owner.getActivity()).showPopup(owner.rootView,"contact_online");		
	}
}
