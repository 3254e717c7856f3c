/*
 * Drives activation, the exit path and the alarm-driven message check from end to end. Each test
 * activates through the real form with AppTestBase.activate, then reads the app's SQLite tables
 * with queryOne and checks Robolectric shadows for toasts, started activities, alarms, services
 * and notifications. The two message tests share notifiedAfterAlarm, which queues messages for the
 * same national id that they activate with.
 */
package com.example.advari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class ActivateTest extends AppTestBase {
	@Test
	public void activationStoresIssuedTokenAndOpensMain() {
		Activate form = activate("علی", "0012345678");
		String token = queryOne("select token_p from android_register_personal where parent='1'");
		// The token kept in the parent='1' row must equal the one the server holds as the key of
		// its people map.
		assertEquals(server.people.keySet().iterator().next(), token);
		assertEquals("برنامه با موفقیت فعال گشت", ShadowToast.getTextOfLatestToast());
		Intent next = shadowOf(form).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The form got year 1370 and day 5 with no month typed, and the stored birth date reads
		// 13700105: year 1370, month 01, day padded to 05.
		assertEquals("13700105", queryOne("select st_brdate from android_register_personal"));
	}

	@Test
	public void storedProfileOpensFilledForEditing() {
		activate("علی", "0012345678");
		// A second build of the form finds the stored profile, so its fields come filled and the
		// button label changes for editing.
		Activate form = Robolectric.buildActivity(Activate.class).setup().get();
		assertEquals("علی", ((android.widget.EditText) form.findViewById(R.id.edtFirstName_ESS)).getText().toString());
		assertEquals("1370", ((android.widget.EditText) form.findViewById(R.id.edtYear_ESS)).getText().toString());
		assertEquals("ویرایش", ((android.widget.Button) form.findViewById(R.id.btnActivate)).getText().toString());
	}

	@Test
	public void emptyFirstNameIsRefusedAndNothingStored() {
		// With an empty first name, the server must get no person and the local table must have no
		// token.
		activate("", "0012345678");
		assertTrue(server.people.isEmpty());
		assertNull(queryOne("select token_p from android_register_personal"));
	}

	@Test
	public void exitDialogEndsTheApp() {
		MainActivity main = startMain(new Intent());
		// Item 14 opens the exit popup; its btnDismiss button must start exit and finish main.
		main.openItem(14);
		idle();
		click(main.popupWindow.getContentView(), R.id.btnDismiss);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(exit.class.getName(), next.getComponent().getClassName());
		assertTrue(main.isFinishing());
		exit closing = Robolectric.buildActivity(exit.class, next).setup().get();
		// idle runs three seconds of posted main-looper work, after which the closing screen must
		// be finishing too.
		idle();
		assertTrue(closing.isFinishing());
	}

	/** The splash's alarm fires: the messages queued for the person are fetched and notified. */
	private static int notifiedAfterAlarm(String switchedOff, String... laterTypes) throws Exception {
		// Timer is built first so that an alarm is scheduled for the shadow AlarmManager to return
		// further down.
		Robolectric.buildActivity(Timer.class).setup();
		if (switchedOff != null) {
			AzmoonDatabase db = new AzmoonDatabase(RuntimeEnvironment.getApplication());
			db.open();
			// switchedOff names a notification_setting column; setting it to '0' turns that kind
			// of message off before the check runs.
			db.execSql("update notification_setting set " + switchedOff + "='0'");
			db.close();
		}
		// One type-4 message is always queued; each entry of laterTypes adds one more message of
		// that type.
		server.queueMessage("0012345678", "4", "پیام عمومی", "زمان آزمون اعلام شد");
		for (String type : laterTypes) {
			server.queueMessage("0012345678", type, "پیام خصوصی", "کارت شما آماده است");
		}
		Context app = RuntimeEnvironment.getApplication();
		// Sending the alarm's PendingIntent runs the message check as the system would when the
		// alarm fires.
		shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm()
				.operation.send();
		idle();
		// The type-4 message must be stored in event whether it is notified or not.
		assertEquals("زمان آزمون اعلام شد", queryOne("select message from event where message_type='4'"));
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// The check starts the service; its command is run here by hand, after which the first
		// event row's new_event must read '0'.
		Robolectric.buildService(CopyOfMyAlarmService_lqn1.class, service).create().startCommand(0, 1);
		assertEquals("0", queryOne("select new_event from event"));
		// Returns how many notifications are posted, for each caller to compare.
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size();
	}

	/** The intent that tapping the first notification shown sends. */
	private static Intent firstNotificationTap() {
		NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The content intent is a PendingIntent; its saved Intent is what tapping the notification
		// delivers.
		return shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
	}

	@Test
	public void messageCheckStoresQueuedMessageAndNotifies() throws Exception {
		activate("علی", "0012345678");
		// Nothing is switched off and only the one type-4 message is queued, so one notification
		// is expected.
		assertEquals(1, notifiedAfterAlarm(null));
		Intent tap = firstNotificationTap();
		// Starting main with the tapped intent must land on the message list.
		MainActivity main = startMain(tap);
		assertEquals(MessageListFragment.class,
				main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getClass());
	}

	/**
	 * The app's classes run instrumented here, so the clock stands still while the check builds its
	 * intents.
	 */
	@Test
	@Config(instrumentedPackages = "com.example.advari")
	public void switchedOffTypeIsNotNotifiedAndShownOneOpensItsOwnList() throws Exception {
		activate("علی", "0012345678");
		// With global off, the type-4 message is stored but not notified, while the one type-6
		// message is, so the count is still 1.
		assertEquals(1, notifiedAfterAlarm("global", "6"));
		Intent tap = firstNotificationTap();
		// The notification left is the type-6 one, and its intent carries position_new140 with the
		// value 140.
		assertEquals("140", tap.getStringExtra("position_new140"));
	}
}
