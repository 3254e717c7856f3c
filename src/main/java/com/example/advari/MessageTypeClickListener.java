/*
 * Opens the public or private message list for the first two grid cells of the message-type
 * screen. Each opening replaces content_frame with an animated transaction that is added to the
 * back stack.
 */
package com.example.advari;

import android.view.View;
import android.widget.AdapterView;

public final class MessageTypeClickListener implements AdapterView.OnItemClickListener {
	private MessageTypeFragment fragment;
	public MessageTypeClickListener(MessageTypeFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		android.support.v4.app.FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager(); 
        MessageListFragment list ;
        parent.getItemAtPosition(position);
		// Position 0 passes "public" and position 1 passes "private". Any other position does
		// nothing.
		switch(position){
		 case 0: 
			  try{    
			        	   list = new MessageListFragment();
			        	  
			               android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction(); 
			               fragmentTransaction.setCustomAnimations(R.anim.right_to_left_enter, R.anim.right_to_left_exit);
						   // addToBackStack lets the Back button return to the type grid. Any
						   // exception while building or committing the transaction is ignored.
						   fragmentTransaction.replace(R.id.content_frame, list.newInstance(fragment.getActivity(), 0,"public")).addToBackStack(null).commit();

				 }catch (Exception e) {
				 }
			   break; 
		
		 case 1: 
		   try{    
	        	   list = new MessageListFragment();
		               android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction(); 
		               fragmentTransaction.setCustomAnimations(R.anim.right_to_left_enter, R.anim.right_to_left_exit);
					   fragmentTransaction.replace(R.id.content_frame, list.newInstance(fragment.getActivity(), 0,"private")).addToBackStack(null).commit();

					 }catch (Exception e) {
					 }
		 
		    
				   break; 
			   

		  default:	
		
	   	}

	 }
	
}
