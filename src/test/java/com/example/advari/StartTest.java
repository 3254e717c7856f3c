package com.example.advari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {
	private static String splashEndsIn() {
		Timer timer = Robolectric.buildActivity(Timer.class).setup().get();
		for (int i = 0; i < 4; i++) {
			idle();
		}
		Intent next = shadowOf(timer).getNextStartedActivity();
		assertTrue(timer.isFinishing());
		return next.getComponent().getClassName();
	}

	@Test
	public void firstRunReachesActivation() {
		assertEquals(Activate.class.getName(), splashEndsIn());
	}

	@Test
	public void activatedRunReachesHomeGrid() {
		activate("علی", "0012345678");
		assertEquals(MainActivity.class.getName(), splashEndsIn());
		MainActivity main = startMain(new Intent());
		Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
		assertEquals(SearchFragment.class, shown.getClass());
	}

	@Test
	public void drawerRowShowsItsScreenAlsoWhenTheScreenIsRebuilt() {
		MainActivity main = startMain(new Intent());
		ListView rows = first(main.findViewById(R.id.navigation_drawer), ListView.class);
		rows.performItemClick(rows, 2, 2);
		idle();
		assertEquals(HistoryFragment.class,
				main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getClass());
		MainActivity rebuilt = rebuilt(main);
		idle();
		assertEquals(HistoryFragment.class,
				rebuilt.getSupportFragmentManager().findFragmentById(R.id.content_frame).getClass());
	}
}
