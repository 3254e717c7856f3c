/*
 * Handles a change in the settings' yes/no radio group. It records the checked id as soundFlag,
 * restyles the newly checked button with a tinted background and a right-side radio icon, and
 * restores the previous button's white background. SettingsFragment.selectedYesNoId tracks the
 * last checked id, with 0 meaning no earlier choice.
 */
package com.example.advari;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.RadioButton;
import android.widget.RadioGroup;

final class RegisterRadioListener implements RadioGroup.OnCheckedChangeListener {

	private SettingsFragment settings;
	
	RegisterRadioListener(SettingsFragment settings) {
		this.settings = settings;
	}

	@Override
	public final void onCheckedChanged(RadioGroup rGroup, int checkedId) {
		

		settings.soundFlag = String.valueOf(checkedId);
        
        RadioButton rb = (RadioButton)settings.rootView.findViewById(checkedId);
        
        Drawable img = settings.getResources().getDrawable( android.R.drawable.btn_radio);
        // Fixed 60x60 bounds are needed because setCompoundDrawables does not size the drawable
        // itself.
        img.setBounds( 0, 0, 60, 60 );
        rb.setCompoundDrawables( null, null, img, null);
        
        rb.setButtonDrawable(android.R.color.transparent);
        rb.setBackgroundDrawable(null);
        rb.setBackgroundColor(Color.parseColor("#885E88E3"));


        
        // The 0 guard skips the first selection, when there is no earlier button to reset.
        if (settings.selectedYesNoId != 0) {
            RadioButton oldrb = (RadioButton)settings.rootView.findViewById(settings.selectedYesNoId);
            Drawable oldimg = settings.getResources().getDrawable( android.R.drawable.btn_radio);
            oldimg.setBounds( 0, 0, 60, 60 );
            oldrb.setCompoundDrawables( null, null, oldimg, null);
            oldrb.setButtonDrawable(android.R.color.transparent);
            oldrb.setBackgroundDrawable(null);
            oldrb.setBackgroundColor(Color.parseColor("#88ffffff"));

        }
        
		// Stored last, so the next change finds this button as the old one.
		settings.selectedYesNoId = checkedId;
	}

}
