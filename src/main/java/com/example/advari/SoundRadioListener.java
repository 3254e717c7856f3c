/*
 * Handles a change in the ringtone radio group. It records the checked id as ringtoneFlag and
 * previews the matching URI from settings.ringtoneUris. It then restyles the new and previous
 * buttons the same way RegisterRadioListener does for its group. The listener keeps the current
 * preview player or ringtone so that the next selection can stop it first.
 */
package com.example.advari;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

final class SoundRadioListener implements RadioGroup.OnCheckedChangeListener {
	private SettingsFragment settings;
	private MediaPlayer previewPlayer;
	private Ringtone previewRingtone;

	SoundRadioListener(SettingsFragment settings) {
		this.settings = settings;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup rGroup, int checkedId) {

        
        View radioButton = settings.ringtoneGroup.findViewById(checkedId);
        // The URI is chosen by the button's position in the group, not its id: the third child
        // plays ringtoneUris[2].
        int idx = settings.ringtoneGroup.indexOfChild(radioButton);
        RingtoneManager.getActualDefaultRingtoneUri(settings.getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE);
        Ringtone r = RingtoneManager.getRingtone(settings.getActivity(), Uri.parse(settings.ringtoneUris[idx]));
        settings.ringtoneFlag = String.valueOf(checkedId);
        // The previous preview is stopped, then the URI is started through MediaPlayer; the
        // Ringtone only plays if that path fails.
        if (previewPlayer != null) {
        	// release frees the player, and clearing the reference lets the later null check see
        	// that no preview is active.
        	previewPlayer.release();
        	previewPlayer = null;
        }
        if (previewRingtone != null) {
        	previewRingtone.stop();
        	previewRingtone = null;
        }
        try {
        	// MediaPlayer.create returns null when it cannot prepare the URI; m.start() then
        	// throws, the exception is caught, and previewPlayer stays null so that the Ringtone
        	// fallback plays.
        	MediaPlayer m = MediaPlayer.create(settings.getActivity(), Uri.parse(settings.ringtoneUris[idx]));
        	previewPlayer = m;
        	m.start();
        }catch(Exception e)
        {
        	e.printStackTrace();
        }
        // r is null when RingtoneManager cannot resolve the URI, in which case no preview plays.
        if (previewPlayer == null && r != null) {
        	r.play();
        	previewRingtone = r;
        }
        RadioButton rb = (RadioButton)settings.rootView.findViewById(checkedId);
        
        Drawable img = settings.getResources().getDrawable( android.R.drawable.btn_radio);
        img.setBounds( 0, 0, 60, 60 );
        rb.setCompoundDrawables( null, null, img, null);
        
        rb.setButtonDrawable(android.R.color.transparent);
        rb.setBackgroundDrawable(null);
        rb.setBackgroundColor(Color.parseColor("#885E88E3"));

                
        // 0 means no ringtone was selected before, so there is no old button to reset.
        if (settings.selectedRingtoneId != 0) {
            RadioButton oldrb = (RadioButton)settings.rootView.findViewById(settings.selectedRingtoneId);
            Drawable oldimg = settings.getResources().getDrawable( android.R.drawable.btn_radio);
            oldimg.setBounds( 0, 0, 60, 60 );
            oldrb.setCompoundDrawables( null, null, oldimg, null);
            oldrb.setButtonDrawable(android.R.color.transparent);
            oldrb.setBackgroundDrawable(null);
            oldrb.setBackgroundColor(Color.parseColor("#88ffffff"));

        }
        
		// Saved so that the next change can restore this button's background.
		settings.selectedRingtoneId = checkedId;
	}

}
