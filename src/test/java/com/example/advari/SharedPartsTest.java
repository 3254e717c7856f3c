/*
 * Checks three helpers that need only the Robolectric application and no activity:
 * ArabicShaper.shape, the location tables AzmoonDatabase holds on first run, and ConnectionChecker
 * against the shadowed ConnectivityManager.
 */
package com.example.advari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPartsTest {
	@Test
	public void shapingJoinsLettersAndBreaksAfterNonJoiningOne() {
		String shaped = ArabicShaper.shape("کتاب");
		// kaf initial, teh medial, alef final, then beh alone since alef doesn't join forward
		for (char form : new char[] { '\ufb90', '\ufe98', '\ufe8e', '\ufe8f' }) {
			assertTrue(shaped.indexOf(form) >= 0);
		}
		// Four letters in, four presentation forms out: shaping replaces each letter rather than
		// adding characters.
		assertEquals(4, shaped.length());
	}

	@Test
	public void firstRunDatabaseHoldsLocations() {
		// A new database for the application, so the counts are those it holds on first run.
		AzmoonDatabase db = new AzmoonDatabase(RuntimeEnvironment.getApplication());
		db.open();
		assertEquals(4, count(db.getProvinces()));
		assertEquals(2, count(db.getCountiesByProvince("تهران")));
		Cursor cities = db.getCitiesByCounty("شهریار");
		assertEquals(2, cities.getCount());
		cities.moveToFirst();
		assertEquals("تهران", cities.getString(cities.getColumnIndex("ostanname")));
		cities.close();
		db.close();
	}

	/**
	 * Closes the cursor after counting, so callers can count inline.
	 */
	private static int count(Cursor c) {
		int n = c.getCount();
		c.close();
		return n;
	}

	@Test
	public void noNetworkIsNotConnected() {
		Context context = RuntimeEnvironment.getApplication();
		// Robolectric's default connectivity reports an active network; clearing it makes
		// isConnected false.
		assertTrue(new ConnectionChecker(context).isConnected());
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		assertFalse(new ConnectionChecker(context).isConnected());
	}
}
