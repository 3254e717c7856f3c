/*
 * Click handler that moves to the next screen by replacing content_frame. It shows
 * ExamListFragment when MainActivity.examDaySelection is "1" and AzmoonLocationFragment otherwise,
 * and both are built with entryId+1 and the token.
 */
package com.example.advari;

import android.view.View;

final class NextPageClickListener implements View.OnClickListener{
    
	private RegistrationDetailFragment f;

	NextPageClickListener(RegistrationDetailFragment fragment){
		this.f = fragment;
	}

	public final void onClick(View view){
		android.support.v4.app.FragmentManager manager = this.f.getActivity().getSupportFragmentManager();
		this.f.getActivity();
		// examDaySelection must be non-null here. The match ignores case, and any other value
		// leads to the location screen.
		if(MainActivity.examDaySelection.equalsIgnoreCase("1")){	      		
			ExamListFragment examListFragment = new ExamListFragment();
			manager.beginTransaction().replace(R.id.content_frame, examListFragment.newInstance(this.f.getActivity().getApplicationContext(),this.f.entryId+1,f.token)).commit();
			}
			else{
				AzmoonLocationFragment locationFragment = new AzmoonLocationFragment();
				manager.beginTransaction().replace(R.id.content_frame, locationFragment.createForToken(this.f.getActivity().getApplicationContext(), this.f.entryId+1, f.token)).commit();
			}

	}
}
