/*
 * Each click starts a new UpdateTask with the static examType as its string argument and stores it
 * in ExamStageFragment2.updateTask. From API 11 on, it runs on the thread pool executor; on older
 * levels it calls execute.
 */
package com.example.advari;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

final class UpdateClickListener implements View.OnClickListener
{

	private ExamStageFragment2 fragment;
	
	UpdateClickListener(ExamStageFragment2 fragment)
	{
		this.fragment=fragment;
	}
	
	@Override
	public final void onClick(View v)
	{
		 ExamStageFragment2.updateTask = new UpdateTask(this.fragment);
		    if (Build.VERSION.SDK_INT >= 11) {ExamStageFragment2.updateTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(ExamStageFragment2.examType));} 
		    else {ExamStageFragment2.updateTask.execute(String.valueOf(ExamStageFragment2.examType));}
	}

}
