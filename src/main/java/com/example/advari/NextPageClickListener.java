package com.example.advari;

import android.view.View;

final class NextPageClickListener implements View.OnClickListener{
    
	private RegistrationDetailFragment f;

	NextPageClickListener(RegistrationDetailFragment fragment){
		this.f = fragment;
	}

	public final void onClick(View view){
		android.support.v4.a.A manager = this.f.b().d();
		this.f.b();
		if(MainActivity.examDaySelection.equalsIgnoreCase("1")){	      		
			ExamListFragment examListFragment = new ExamListFragment();
			manager.a().a(R.id.content_frame, examListFragment.newInstance(this.f.b().getApplicationContext(),this.f.entryId+1,f.token)).b();
			}
			else{
				AzmoonLocationFragment locationFragment = new AzmoonLocationFragment();
				manager.a().a(R.id.content_frame, locationFragment.createForToken(this.f.b().getApplicationContext(), this.f.entryId+1, f.token)).b();
			}

	}
}
