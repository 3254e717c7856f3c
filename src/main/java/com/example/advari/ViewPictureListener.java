package com.example.advari;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

final class ViewPictureListener implements View.OnClickListener {
	
	private PictureFragment m_frag;
	
	ViewPictureListener(PictureFragment p_frag)
	{
		m_frag = p_frag;
	}

	@Override
	public final void onClick(View param) {
		
		// Nothing happens until a picture has been chosen or found on disk.
		if (!m_frag.selectedPicturePath.equalsIgnoreCase("")) {

			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			// The stored copy is opened, not the originally picked file, so the viewer shows any
			// scaling or rotation already applied.
			intent.setDataAndType(Uri.fromFile(new File(String.valueOf(((MainActivity) m_frag.getActivity()).storagePath) + "/advari/picture/" + m_frag.pictureName + ".jpg")), "image/*");
			m_frag.startActivity(intent);			
		}
	}
}
