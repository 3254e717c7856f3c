/*
 * Click handler that puts the fragment returned by AzmoonLocationFragment.createForToken into the
 * activity's content_frame and commits at once, passing the application context, the next step
 * index (stepIndex + 1) and the shared picture name.
 */
package com.example.advari;

import android.view.View;

final class NextStepListener implements View.OnClickListener {
	
	private PictureFragment m_frag;
	
	NextStepListener(PictureFragment p_frag)
	{
		m_frag = p_frag;
	}

	@Override
	public final void onClick(View param) {
	    android.support.v4.app.FragmentManager fm	= m_frag.getActivity().getSupportFragmentManager();
	    AzmoonLocationFragment fragment	= new AzmoonLocationFragment();
		fm.beginTransaction().replace(R.id.content_frame, fragment.createForToken(m_frag.getActivity().getApplicationContext(), m_frag.stepIndex + 1, PictureFragment.pictureName)).commit();
	}
}
