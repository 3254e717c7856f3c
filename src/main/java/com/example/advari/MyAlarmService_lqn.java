/*
 * Turns pending event rows into notifications. On each start it reads every event row with
 * new_event='1' into three parallel arrays, then sets new_event to '0' on those rows. It then
 * posts one notification per row read, each opening MainActivity with an extra chosen by the row's
 * message_type. The static database is created in onCreate and opened and closed around each
 * onStart run.
 */
package com.example.advari;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;

import java.util.Calendar;

public class MyAlarmService_lqn extends Service {
	/**
	 * Static, so it is shared by all instances and replaced each time onCreate runs.
	 */
	private static AzmoonDatabase database;
	private String[] message;

	private String[] message_type;

	private NotificationManager notificationManager;
	private String[] message_id;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		database = new AzmoonDatabase(getApplicationContext());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		System.out.println("MyAlarmService_lqn");
		Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		
		Calendar now = Calendar.getInstance();
		System.out.println("xxxx = "+now.getTime().getHours());
		System.out.println("yyyy = "+now.getTime().getMinutes());
		int time = now.getTime().getMinutes();
		database.open();

		ContentValues initialValues = new ContentValues();
		// The update values are prepared now but applied only after the cursor has been read and
		// closed.
		initialValues.put("new_event", "0");

		
		String xxx="new_event='1'";
		Cursor c = database.queryWhere("event", xxx);
		int a = 0;
		// The arrays are sized to the cursor count, but the loop below runs only up to a, the
		// number of rows read without error.
		message = new String[c.getCount()];
		message_type = new String[c.getCount()];
		message_id = new String[c.getCount()];
		if (c.moveToFirst()) {
			if (c.getCount() > 0) {
				do {
					try {
						message[a] = c.getString(c.getColumnIndex("message"));
						message_type[a] = c.getString(c
								.getColumnIndex("message_type"));
						message_id[a] = c.getString(c
								.getColumnIndex("message_id"));
						
						// Incremented only after all three columns are read. A row that throws is
						// skipped, and the next row reuses its slot.
						a++;
					} catch (Exception ex) {

					}
				} while (c.moveToNext());
			}
		}
		System.out.println("cocococo = "+a);
		c.close();
		
		// The update uses the same where clause as the query, so rows already read are not
		// reported again on the next start.
		database.updateRows("event", initialValues, xxx);
		for (int k = 0; k < a; k++) {
			notificationManager = (NotificationManager) getApplicationContext()
					.getSystemService(Context.NOTIFICATION_SERVICE);

			Intent inten = new Intent(getApplicationContext(), MainActivity.class);
			
			System.out.println("message_type[k]" + message_type[k]);
			// Type 1 and type 2 each set their own key to "1", type 3 sets position_new8 to "8"
			// and type 4 sets position_new3 to "3". Any other type adds no extra.
			if (message_type[k].equalsIgnoreCase("1")) {
				inten.putExtra("position_new0", "1");
				System.out.println("message0");
			} else if (message_type[k].equalsIgnoreCase("2")) {
				inten.putExtra("position_new1", "1");
				System.out.println("message1");
			} else if (message_type[k].equalsIgnoreCase("3")) {
				inten.putExtra("position_new8", "8");
				System.out.println("message8");
			} else if (message_type[k].equalsIgnoreCase("4")) {
				inten.putExtra("position_new3", "3");
				System.out.println("message3");
			}

			Notification n = null;
			  n = new Notification.Builder(this)
			        .setContentTitle("New Post!")
			        .setContentText("Here's an awesome update for you!")
			        .setSmallIcon(R.drawable.avlogo_gray_4)
			        .setSound(notification)
			        .build();
			
			inten.setAction(Intent.ACTION_VIEW);
			// The second setFlags replaces the first rather than adding to it, so only
			// FLAG_ACTIVITY_REORDER_TO_FRONT is kept.
			inten.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			inten.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			// The request code comes from the current time plus the loop index, so each notification
			// gets its own PendingIntent and its extras are not merged with an earlier one.
			PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),
					(int)System.currentTimeMillis() + k, inten, 0);
			
			// Auto-cancel removes the notification when the user taps it.
			n.flags |= Notification.FLAG_AUTO_CANCEL;
			
			// Replaces the builder's title and text with the app title and this row's message, and
			// attaches the PendingIntent as the tap action.
			n.setLatestEventInfo(getApplicationContext(), "ادواری", message[k],
					pendingIntent);
			
			// The notification id is the numeric message_type, so two rows of the same type leave
			// only the later one showing. A non-numeric type throws NumberFormatException here.
			notificationManager.notify(Integer.parseInt(message_type[k]), n);
		}
		database.close();
	}

	
}
