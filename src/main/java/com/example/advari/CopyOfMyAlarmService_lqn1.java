/*
 * Started service that turns newly flagged rows of the local event table into status bar
 * notifications. Each start opens the database and reads every event with new_event='1' into
 * parallel message arrays. It then reads the notification_setting table into per-type on/off
 * fields, clears the new flags, and posts a custom-layout notification for each loaded event whose
 * type is enabled, optionally playing a ringtone. The message arrays and setting fields are
 * instance state rewritten on each start, and the database is opened near the start of onStart and
 * closed at its end.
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
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;
import android.widget.RemoteViews;

public class CopyOfMyAlarmService_lqn1 extends Service {
	
	private NotificationManager notificationManager;
	private AzmoonDatabase db;
	
	/**
	 * Setting flags copied from notification_setting. They start empty, so until a settings row is
	 * read no type compares equal to "1" and nothing is shown.
	 */
	private String editEnabled="";
	private String registerEnabled="";
	private String cardEnabled="";
	private String globalEnabled="";
	private String privateEnabled="";
	private String soundEnabled="";
	private String soundUri="";
	/**
	 * Parallel arrays where index k holds the text, type code and id of the same event row; they
	 * are sized to the cursor count but filled only up to the number of rows read.
	 */
	private String[]messageTypes;
	private String[]messages;
	private String[]messageIds;
	
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        
        // The helper is constructed only for what its constructor does; the instance is not kept.
        new DatabaseHelper(this.getApplicationContext());
       
        db = new AzmoonDatabase(this.getApplicationContext());
    }

    @Override
    public void onDestroy() {
     
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startid) {
    	 // All the work runs synchronously in this callback on each start request; onCreate only
    	 // prepares the database wrapper.
    	 super.onStart(intent, startid);
    	
    	 System.out.println("MyAlarmService_lqn");
		Uri defaultRingtoneUri = RingtoneManager
		        .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		
        java.util.Calendar now = java.util.Calendar.getInstance();
        
        System.out.println("xxxx = "+now.getTime().getHours());
        System.out.println("yyyy = "+now.getTime().getMinutes());
    	 
    	 // The hour and minute of this run become the time text of every notification it posts.
    	 // They are not zero-padded, so 09:05 shows as 9:5.
    	 int minute = 0;
		int hour = 0;
		minute=now.getTime().getMinutes();
		hour=now.getTime().getHours();
		
		
		db.open();
		
		 // Prepared here but applied only after both tables are read, turning each new_event '1'
		 // into '0'.
		 ContentValues values = new ContentValues();
	        values .put("new_event", "0");
	       
		Cursor c=db.queryWhere("event", "new_event='1'");
        int n=c.getCount();
         this.messageIds=new String[n];
         this.messageTypes=new String[n];
         this.messages=new String[n];
        int i=0;
        // moveToFirst is false for an empty result, so with no new events the arrays stay
        // zero-length and the loop below does nothing.
        if (c.moveToFirst())
        {	if (n>0){
				do {
				try{
					// A row that throws is skipped without advancing i, so the next good row takes
					// its slot.
					messages[i]=c.getString(c.getColumnIndex("message"));
					messageTypes[i]=c.getString(c.getColumnIndex("message_type"));
					messageIds[i]=c.getString(c.getColumnIndex("message_id"));
					i++;
				}catch (Exception e) {
				}
				} while (c.moveToNext());   
		
		
	       }
        }
        // only the rows that were read without error are shown below
        int loadedCount=i;
        System.out.println("User_id = "+messageIds);
        c.close();
        
		// Each row overwrites the fields, so with several rows the last one decides; with no rows
		// the values from the previous start are kept.
		Cursor s=db.queryWhere("notification_setting", "1=1");
        int userCount=s.getCount();
      
       
        if (s.moveToFirst())
        {	if (userCount>0){
				do {
				try{
					registerEnabled=s.getString(s.getColumnIndex("register"));
					editEnabled=s.getString(s.getColumnIndex("edit"));
					cardEnabled=s.getString(s.getColumnIndex("card"));
					globalEnabled=s.getString(s.getColumnIndex("global"));
					privateEnabled=s.getString(s.getColumnIndex("private"));
					soundEnabled=s.getString(s.getColumnIndex("sound"));
					soundUri=s.getString(s.getColumnIndex("sound_uri"));
				
				
				}catch (Exception e) {
				}
				} while (s.moveToNext());   
		
		
	       }
        }
        System.out.println("User_id = "+messageIds);
        s.close();
		
		
		// The flags are cleared before any notification is posted, so once this update runs the
		// same events are not read again on later starts, even if posting fails below.
		db.updateRows("event",values,"new_event='1'");
		
		Boolean showNotf = true;
		
		
	    for(i=0;i<loadedCount;i++){
	    	Boolean showNotification=false;
	    	Context context = getApplicationContext();
	    	String contentTitle;
			String contentText;
	    	
	    	notificationManager = (NotificationManager) context.getSystemService(
					Context.NOTIFICATION_SERVICE);
	   	  Intent notificationIntent=new Intent(getApplicationContext(),MainActivity.class);
		  
		  
	   	  
		  // Each known type code picks a title, an extra for MainActivity and the setting that
		  // enables it. A code outside 1, 2, 3, 4 and 6 gets empty texts and is never posted. For
		  // example, type "3" with card "1" is posted, while with card "0" it is built but not
		  // posted.
		  if(messageTypes[i].equalsIgnoreCase("1")){
			  notificationIntent.putExtra("position_new0", "1");
			  System.out.println("message0");
			  contentTitle="ثبت نام ادواری";
			  contentText=hour+":"+minute+" ";
			  if(registerEnabled.equalsIgnoreCase("1")){
				  showNotification=true;
			  }
		  }else if(messageTypes[i].equalsIgnoreCase("2")){
			  notificationIntent.putExtra("position_new1", "1");
			  System.out.println("message1");
			  contentTitle="ویرایش ثبت نام ادواری";
			  contentText=hour+":"+minute+" ";
			  if(editEnabled.equalsIgnoreCase("1")){
				  showNotification=true;
			  }
		  }else if(messageTypes[i].equalsIgnoreCase("3")){
			  notificationIntent.putExtra("position_new8", "8");
			  System.out.println("message8");
			  contentTitle="دریافت کارت ورود به جلسه ادواری";
			  contentText=hour+":"+minute+" ";
			  if(cardEnabled.equalsIgnoreCase("1")){
				  showNotification=true;
			  }
		  }else if(messageTypes[i].equalsIgnoreCase("4")){
			  notificationIntent.putExtra("position_new130", "130");
			  System.out.println("message3");
			  contentTitle="ادواری (پیام عمومی)";
			  contentText=hour+":"+minute+" ";
			  if(globalEnabled.equalsIgnoreCase("1")){
				  showNotification=true;
			  }
		  }else if(messageTypes[i].equalsIgnoreCase("6")){
			  notificationIntent.putExtra("position_new140", "140");
			  System.out.println("message3");
			  contentTitle="ادواری (پیام خصوصی)";
			  contentText=hour+":"+minute+" ";
			  if(privateEnabled.equalsIgnoreCase("1")){
				  showNotification=true;
			  }
		  }else{
			  contentTitle="";
			  contentText="";
		  }
		
		
		RemoteViews contentView = new RemoteViews(getPackageName(),
				R.layout.item_notification);
		
		
		  
		notificationIntent.setAction(Intent.ACTION_VIEW);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

		// The request code is the message type, the id the notification is posted under, so
		// each type keeps an intent of its own.
		PendingIntent contentIntent = PendingIntent.getActivity(
				getApplicationContext(), Integer.parseInt(messageTypes[i]),
				notificationIntent, 0);

		Notification notification = new Notification.Builder(this)
        .setContentTitle(contentTitle)
        .setContentText(messages[i])
        .setSmallIcon(R.drawable.notification_small)
        .setContentIntent(contentIntent)
        .setContent(contentView)
        .build();
		// Auto cancel removes the notification when the user taps it.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		contentView.setTextViewText(R.id.tv_not_time,contentText);
		contentView.setTextViewText(R.id.tv_not_title,contentTitle);
		contentView.setTextViewText(R.id.tv_not_text, messages[i]);
		// The icon follows the type: types 1 and 2 share the register icon, and unknown types keep
		// the layout's own image.
		if(messageTypes[i].equalsIgnoreCase("1")){
			contentView.setImageViewResource(R.id.img_not, R.drawable.menu_register);
		}else if(messageTypes[i].equalsIgnoreCase("2")){
			contentView.setImageViewResource(R.id.img_not, R.drawable.menu_register);
		}else if(messageTypes[i].equalsIgnoreCase("3")){
			contentView.setImageViewResource(R.id.img_not, R.drawable.menu_entry_card);
		}else if(messageTypes[i].equalsIgnoreCase("4")){
			contentView.setImageViewResource(R.id.img_not, R.drawable.menu_messages);
		}else if(messageTypes[i].equalsIgnoreCase("6")){
			contentView.setImageViewResource(R.id.img_not, R.drawable.menu_private_messages);
		}
		if(showNotification){
			// Posted under the type number, so two new events of type 4 in one run leave only the
			// later one visible.
			notificationManager.notify(Integer.parseInt(messageTypes[i]), notification);
		}
		
		//// start sound
		
		try {
			// Sound needs the sound setting to equal "yes" in any case, not "1" like the other
			// flags, and plays only for a notification that was posted. A non-empty sound_uri is
			// used; otherwise the default notification tone plays. Errors from parsing or playing
			// are printed and the loop continues.
			if(soundEnabled.equalsIgnoreCase("yes")){
				 if(showNotification){
					 if(soundUri!=null && !soundUri.equalsIgnoreCase("")){ 
					 Uri notification04 =   Uri.parse(soundUri);
					 Ringtone r = RingtoneManager.getRingtone(this, notification04);
					 r.play();
					 
					 }else{
						 Uri notification04 = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
						 Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification04);
					     r.play();  
					 }
				 }
				}
	    } catch (Exception e) {
	       e.printStackTrace();
	    }
		
		////// end sound
		
		
		
	}
	    // Closed once after all events are handled, pairing with the open near the start of
	    // onStart.
	    db.close();
		
    }

}
