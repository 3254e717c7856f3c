/*
 * Receives the repeating alarm broadcast. Each time, it stores the context, builds the database
 * helpers and starts an UpdateCheckTask that holds this receiver. checkExecution starts an
 * EventSyncTask the same way. startCheckService sends messageId and four ints as string extras to
 * CopyOfMyAlarmService_lqn1.
 */
package com.example.advari;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;

import java.util.Calendar;

public class MyReceiver extends BroadcastReceiver {
	AzmoonDatabase database;
	Context context;

	int lastHour = 0;
	int lastMinute = 0;
	int checkCount = 0;
	int pendingCount = 0;
	int stateFlag = 0;
	int retryCount;
	int messageId = 0;
	int errorCount = 0;

	public void checkExecution() {
		System.out.println("check_exe()");

			EventSyncTask checkTask = new EventSyncTask(this);
		
		// From API 11, execute() runs tasks one at a time, so the thread pool executor lets this
		// task run alongside others. Older versions fall back to execute().
		if (Build.VERSION.SDK_INT >= 11) {
			checkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
					new String[] { "" });
		} else {
			checkTask.execute("");
		}	 
	
	}

	public void startCheckService(int a1, int a2, int a3, int a4) {
		System.out.println("check_exe_1()");
			// Uses the context saved by onReceive, so this must only be called after a broadcast
			// has been received.
			Intent a = new Intent(context, CopyOfMyAlarmService_lqn1.class);
			System.out.println("*****1******");	
			a.putExtra("message_id", String.valueOf(messageId));
			a.putExtra("a1", String.valueOf(a1));
			a.putExtra("a2", String.valueOf(a2));
			a.putExtra("a3", String.valueOf(a3));
			a.putExtra("a4", String.valueOf(a4));
			context.startService(a);
			context.stopService(a);

	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// Saved in a field because startCheckService has no context parameter and depends on this
		// value.
		this.context = context;
		System.out.println(">>>>>>>>>>>>>>>>><<<<<<<<<<<<<<<<<<<<<<");
		new DatabaseHelper(context);
		database = new AzmoonDatabase(context);
		
		Calendar now = Calendar.getInstance();
		System.out.println(now.getTime().getHours());
		System.out.println(now.getTime().getMinutes());
		int time = now.getTime().getHours();

			UpdateCheckTask checkTask = new UpdateCheckTask(this);
		
		if (Build.VERSION.SDK_INT >= 11) {
			checkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
					new String[] { "" });
		} else {
			checkTask.execute("");
		}
	
	}

}
