/*
 * Click handler that starts a new RegisterStepTask with the selected picture path and picture
 * name, or shows a short toast when no picture is selected. On API 11 and newer the task runs on
 * the thread-pool executor, so it can run alongside other AsyncTasks; older versions use plain
 * execute.
 */
package com.example.advari;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

final class UploadPictureListener implements View.OnClickListener {
	
	private PictureFragment m_frag;
	
	UploadPictureListener(PictureFragment p_frag)
	{
		m_frag = p_frag;
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("unchecked")
	@Override
	public final void onClick(View param) {
        // A fresh task on each click, because an AsyncTask instance can execute only once. It is
        // kept in the shared static uploadTask.
        m_frag.uploadTask = new RegisterStepTask(m_frag);
        
		if (Build.VERSION.SDK_INT >= 11) {
	    	if (!m_frag.selectedPicturePath.equalsIgnoreCase(""))
	    		m_frag.uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, m_frag.selectedPicturePath, m_frag.pictureName);
	    	else
	    		Toast.makeText(m_frag.getActivity(), "ابتدا عکس را انتخاب نمایید", Toast.LENGTH_SHORT).show();
	    }
	    else {
	    	if (!m_frag.selectedPicturePath.equalsIgnoreCase(""))
	    		m_frag.uploadTask.execute(m_frag.selectedPicturePath, m_frag.pictureName);
	    	else
	    		Toast.makeText(m_frag.getActivity(), "ابتدا عکس را انتخاب نمایید", Toast.LENGTH_SHORT).show();
	    }
	}
}
