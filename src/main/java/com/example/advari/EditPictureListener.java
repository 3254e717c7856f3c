/*
 * Click handler that, once a picture path is selected, asks the fragment to rotate its stored
 * copy, storagePath/advari/picture/pictureName.jpg, and write the result back over that same file.
 */
package com.example.advari;

import android.view.View;

final class EditPictureListener implements View.OnClickListener {
	
	private PictureFragment m_frag;
	
	EditPictureListener(PictureFragment p_frag)
	{
		m_frag = p_frag;
	}

	@Override
	public final void onClick(View param) {
		if (!m_frag.selectedPicturePath.equalsIgnoreCase(""))
				m_frag.rotateAndSave(1, Orientation.HORIZONTAL, String.valueOf(((MainActivity) m_frag.getActivity()).storagePath) + "/advari/picture/" + m_frag.pictureName + ".jpg", String.valueOf(((MainActivity) m_frag.getActivity()).storagePath) + "/advari/picture/", m_frag.pictureName + ".jpg");
	}
}
