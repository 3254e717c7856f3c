/*
 * Base for the app's Robolectric tests. One server object is shared by the tests of a class, reset
 * before each test and stopped after the class. AsyncTask work runs inline on the calling thread,
 * so a click finishes its background request before returning, and idle then drains what that
 * posted to the main looper. The static helpers drive the real screens and read the app's
 * database.
 */
package com.example.advari;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stub.AppServer;

/** Runs the app under Robolectric against the server stand-in; the app's tasks run inline. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	static AppServer server;

	@Before
	public void startServer() throws Exception {
		// Started once and reused by the class's tests; stopServer nulls it, so the next class
		// starts a fresh one.
		if (server == null) {
			server = AppServer.start();
		}
		// reset runs before every test, so no test sees what an earlier one left on the server.
		server.reset();
		// Each AsyncTask's background work then runs on the thread that executes it instead of a
		// pool.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
		server = null;
	}

	static void idle() {
		// Runs main-looper tasks due within the next three seconds, delayed ones included, so
		// posted dialogs and screen changes happen before the asserts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static void click(View root, int id) {
		root.findViewById(id).performClick();
		// Without this, work the click posts to the main looper would not have run when the caller
		// asserts.
		idle();
	}

	/** Activates the app through its own form, as the given person. */
	static Activate activate(String firstName, String nationalId) {
		Activate form = Robolectric.buildActivity(Activate.class).setup().get();
		type(form, R.id.edtFirstName_ESS, firstName);
		type(form, R.id.edtLastName_ESS, "رضایی");
		type(form, R.id.edtFatherName_ESS, "محمد");
		type(form, R.id.edtNationalID_ESS, nationalId);
		type(form, R.id.edtIdNumber_ESS, "1234");
		type(form, R.id.edtBirthCity_ESS, "تهران");
		type(form, R.id.edtMobile_ESS, "09121234567");
		type(form, R.id.edtYear_ESS, "1370");
		type(form, R.id.edtDay_ESS, "5");
		// click takes a root view, so the button is looked up from the window's decor view.
		click(form.getWindow().getDecorView(), R.id.btnActivate);
		return form;
	}

	/** Starts the main screen as the app does after activation. */
	static MainActivity startMain(Intent intent) {
		// setup takes the activity through create, start and resume; idle then runs the first
		// screen's posted work.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		idle();
		return main;
	}

	/** MainActivity as the system builds it again from the state that main saves. */
	static MainActivity rebuilt(MainActivity main) {
		Bundle state = new Bundle();
		// Saves main's instance state as the system does before killing the process; setup(state)
		// then recreates from that bundle.
		new Instrumentation().callActivityOnSaveInstanceState(main, state);
		return Robolectric.buildActivity(MainActivity.class).setup(state).get();
	}

	/** The first view of the type under the root, depth first. */
	static <T extends View> T first(View root, Class<T> type) {
		// The root itself is checked before its children, so a matching root is returned at once.
		if (type.isInstance(root)) {
			return type.cast(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = first(((ViewGroup) root).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		// No view of the type under root gives null, which the caller's cast or use must allow
		// for.
		return null;
	}

	static String queryOne(String sql) {
		AzmoonDatabase db = new AzmoonDatabase(RuntimeEnvironment.getApplication());
		db.open();
		Cursor c = db.rawQuery(sql, "");
		// Only the first column of the first row is read; with no rows the result is null, which
		// tests use to assert nothing was stored.
		String value = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		db.close();
		return value;
	}
}
