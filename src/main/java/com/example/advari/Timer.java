/*
 * Splash activity whose work all happens in onCreate on the main thread. It runs a fade animation
 * and inserts default notification settings when none exist. It schedules MyReceiver on a
 * repeating wake-up alarm and counts personal register rows with parent='1'. Three seconds later
 * it posts SplashRunnable with the animation set.
 */
package com.example.advari;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;

public class Timer extends Activity {
    /**
     * Static, and reassigned each time onCreate runs.
     */
    private static AzmoonDatabase database;
    private Typeface font;
    TextView footerView;

    TextView subtitleView;
    TextView titleView;

    /**
     * Set to the number of android_register_personal rows with parent='1', or left at 0 if the
     * query fails.
     */
    int recordCount = 0;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        this.font = Typeface.createFromAsset(getAssets(), "fonts/IranNastaliq.ttf");
        setContentView(R.layout.mysplash2);
        // The fade-in runs from 0 to 1000 ms. The fade-out waits 7000 ms and lasts 2000 ms, so one
        // pass ends at 9000 ms.
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setInterpolator(new DecelerateInterpolator());
        fadeInAnimation.setDuration(1000);

        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
        fadeOutAnimation.setStartOffset(7000);
        fadeOutAnimation.setDuration(2000);

        // false keeps each child's own interpolator instead of sharing one.
        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(fadeInAnimation);
        animation.addAnimation(fadeOutAnimation);
        animation.setRepeatCount(1);


        new DatabaseHelper(this);
        this.database = new AzmoonDatabase(this);

        // The alarm's first trigger comes from fixed calendar fields rather than the current time.
        // Fields that are not set, such as milliseconds, keep their current values.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, Calendar.JULY);
        calendar.set(Calendar.YEAR, 2013);
        calendar.set(Calendar.DAY_OF_MONTH, 13);
        calendar.set(Calendar.HOUR_OF_DAY, 20);
        calendar.set(Calendar.MINUTE, 48);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.AM_PM, 1);
        this.database.open();
        Cursor cc = database.queryWhere("notification_setting", "1=1");
        // Default notification settings on first run
        if (cc.getCount() == 0) {
            // On first run, all five notification categories are turned on and sound is set to
            // yes.
            ContentValues l = new ContentValues();
            l.put("register", "1");
            l.put("edit", "1");
            l.put("card", "1");
            l.put("global", "1");
            l.put("private", "1");
            l.put("sound", "yes");
            this.database.open();
            this.database.insert("notification_setting", l);
            this.database.close();

        }


        Intent intentToFire = new Intent(this, MyReceiver.class);
        // Request code 0 with the same intent gives an equal PendingIntent on every launch, so the
        // earlier alarm is replaced rather than duplicated. 600000 ms is 10 minutes, and
        // RTC_WAKEUP wakes the device to deliver it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intentToFire, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 600000, pendingIntent);

        try {

            this.database.open();

            Cursor c = this.database.queryWhere("android_register_personal", "parent='1'");
            // The cursor is tied to the activity lifecycle, and stopManagingCursor runs before
            // close so the activity does not touch it afterwards. Any failure in this block is
            // printed and the splash continues.
            startManagingCursor(c);
            if (c != null) {
                recordCount = c.getCount();
                if (c.moveToFirst() && c.getCount() > 0) {
                    do {
                        try {
                            System.out.println("c.getCount()_1" + c.getCount());

                        } catch (Exception ex) {

                        }
                    } while (c.moveToNext());
                }
            }
            stopManagingCursor(c);
            c.close();
            this.database.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // footerView takes only the animation, while the other two text views also get text, font,
        // color and size here.
        this.titleView = (TextView) findViewById(R.id.txtOwnerSince);
        this.titleView.setText("بسم\u200cالله الرحمن الرحیم");
        this.titleView.setTypeface(this.font);
        this.titleView.setTextColor(Color.BLACK);
        this.titleView.setTextSize(50);
        this.subtitleView = (TextView) findViewById(R.id.txtManagerUntil);
        this.subtitleView.setText("سامانه همراه آزمون\u200cهای مهارتی");
        this.subtitleView.setTypeface(this.font);
        this.subtitleView.setTextColor(Color.BLACK);
        this.subtitleView.setTextSize(35);
        this.footerView = (TextView) findViewById(R.id.txtManagerSince);
        ImageView imgSplash = (ImageView) findViewById(R.id.imgSplash);

        Animation a = AnimationUtils.loadAnimation(this, R.anim.myanimation);
        imgSplash.setAnimation(animation);
        imgSplash.setImageResource(R.drawable.goolgereen);
        imgSplash.setAnimation(animation);
        titleView.setAnimation(animation);
        subtitleView.setAnimation(animation);
        // All views share one AnimationSet instance so they fade in and out together.
        footerView.setAnimation(animation);

        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.icon_sql);
        Bitmap bm1 = Bitmap.createScaledBitmap(bm, 40, 40, true);
        // SplashRunnable runs 3000 ms after onCreate, before the fade-out begins at 7000 ms.
        new Handler().postDelayed(new SplashRunnable(this, animation), 3000);
    }


}
