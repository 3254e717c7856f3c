/*
 * On a tap of the submit button, reads the form and runs a ProgressOwner task with eight strings:
 * first name, last name, phone, address, postal code, email, then the selected product and state
 * positions as decimal text.
 */
package com.example.advari;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

final class SubmitClickListener3 implements View.OnClickListener
	{
	private PurchaseFragment owner;     	
	SubmitClickListener3(PurchaseFragment pf)
	{
		owner=pf;		    
	}

	@Override
	public final void onClick(View v)
	{
		// With nothing selected getSelectedItemPosition returns -1, sent as "-1"; the second
		// product sends "1", not its code "3".
		ProgressOwner po=new ProgressOwner(owner);
				
		// On API 11 and later the pool executor keeps this task from queueing behind other
		// AsyncTasks; both branches pass the same arguments.
		if (Build.VERSION.SDK_INT >= 11) {
          po.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, owner.firstNameEdit.getText().toString(),owner.lastNameEdit.getText().toString(),
        		 owner.phoneEdit.getText().toString(),owner.addressEdit.getText().toString(),
        		 owner.postalCodeEdit.getText().toString(),owner.emailEdit.getText().toString(),
        		 String.valueOf(owner.productSpinner.getSelectedItemPosition()),String.valueOf(owner.stateSpinner.getSelectedItemPosition()));
        } else {
          po.execute(owner.firstNameEdit.getText().toString(),owner.lastNameEdit.getText().toString(),
        		 owner.phoneEdit.getText().toString(),owner.addressEdit.getText().toString(),
        		 owner.postalCodeEdit.getText().toString(),owner.emailEdit.getText().toString(),
        		 String.valueOf(owner.productSpinner.getSelectedItemPosition()),String.valueOf(owner.stateSpinner.getSelectedItemPosition())						 					 						 
						 );
        }                                        					         								
		
	 } //eof onclick	 
   }
