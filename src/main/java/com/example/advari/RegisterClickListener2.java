/*
 * Handles a tap on a record's radio row from PhaseAdapter. It reads the record id from the row's
 * hidden text view and stores it as a_r_p_id on the android_register row whose token equals
 * PersonalSelectFragment.token. It then shows a toast and replaces content_frame with a
 * RegistrationFragment built for the same token and the owner's position plus one.
 */
package com.example.advari;

import android.database.DatabaseUtils;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

final class RegisterClickListener2 implements View.OnClickListener
{
	private PhaseAdapter adapter;

	RegisterClickListener2(PhaseAdapter adapter) 
	{
		this.adapter=adapter;
	}

	@Override
	public void onClick(View arg0) 
	{
		TextView TextView01=(TextView)arg0.findViewById(R.id.personalSelect_phaseTitle);
		System.out.println("textView1===========" + TextView01.getText().toString() );					
		
		PersonalSelectFragment.dbHelper.open();
		// The id must be numeric, since it goes unquoted into the SQL below; parseInt rejects
		// anything else with NumberFormatException.
		int selectedPhaseId = Integer.parseInt(TextView01.getText().toString());
		// sqlEscapeString wraps the token text in single quotes and doubles any quotes inside it,
		// while the id is already an int.
		PersonalSelectFragment.dbHelper.execSql("update android_register set a_r_p_id="+ 
				selectedPhaseId+ " where token="+ DatabaseUtils.sqlEscapeString(String.valueOf(PersonalSelectFragment.token))
		);	

		PersonalSelectFragment.dbHelper.close();
		Toast.makeText(adapter.owner.getActivity(), "\u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f", Toast.LENGTH_LONG).show();
	      FragmentManager fragmentManager = adapter.owner.getActivity().getSupportFragmentManager();
	      RegistrationFragment fragment = new RegistrationFragment();
	      // This transaction is not added to the back stack, so back does not return to the
	      // selection list.
	      fragmentManager.beginTransaction().replace(R.id.content_frame, 
	    		  fragment.createWithToken(adapter.owner.getActivity().getApplicationContext(),adapter.owner.position+1,PersonalSelectFragment.token)
	    		  ).commit();
	}
}
