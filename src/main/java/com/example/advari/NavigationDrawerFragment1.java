package com.example.advari;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Navigation drawer fragment; the host activity must implement OnPositionSelectedListener.
 */
public class NavigationDrawerFragment1 extends android.support.v4.a.s {
	private OnPositionSelectedListener callbacks;
	android.support.v4.a.a drawerToggle;
	MenuData drawerData;
	private ArrayAdapter drawerAdapter;
	boolean userLearnedDrawer;
	private boolean fromSavedState;
	private ListView drawerList;
	private View drawerContainer;
	private DrawerLayout drawerLayout;
	private int currentPosition = 0;

	private android.support.v7.a.a getActionBarCompat() {
		return ((android.support.v7.a.d) b()).e();
	}

	/**
	 * Records the position, checks it in the list, closes the drawer, then tells the host. Each
	 * step is skipped when its target is null, so this is safe before the view or host exist.
	 */
	void selectItem(int position) {
		currentPosition = position;
		System.out.println("position***************"+position);
		if (drawerList != null) {
			drawerList.setItemChecked(position, true);
		}
		if (drawerLayout != null) {
			drawerLayout.f(drawerContainer);
		}
		if (callbacks != null) {
			callbacks.onPositionSelected(position);
		}
	}

	public final boolean isAttached() {
		return isAdded();
	}

	public final boolean isDrawerOpen() {
		return drawerLayout != null
				&& drawerLayout.g(drawerContainer);
	}

	// Builds the drawer list
	@Override
	public final View a(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		drawerList = (ListView) inflater.inflate(
				R.layout.fragment_navigation_drawer1, container,
				false);
		drawerList.setOnItemClickListener(new DrawerItemClickListener(this));
		// This adapter is replaced further down by the NavigationItemAdapter, so only the last
		// setAdapter counts.
		drawerList.setAdapter(new ArrayAdapter(
				getActionBarCompat().b(),
				android.R.layout.simple_list_item_1,
				android.R.id.text1,
				new String[] { a(R.string.title_section1),
						a(R.string.title_section2),
						a(R.string.title_section3) }));
		// Checks the saved position before the final adapter is set.
		drawerList.setItemChecked(currentPosition, true);

		drawerData = new MenuData();
		int[] image = { R.drawable.ic_menu1, R.drawable.card_icon_3,
				R.drawable.arcivepost, R.drawable.mdpi_2 };
		drawerAdapter = new NavigationItemAdapter(this,
				getActionBarCompat().b(),
				android.R.layout.simple_list_item_1,
				drawerData.sectionTitles);
		System.out.println("length = " + drawerAdapter.getCount());
		drawerList.setAdapter(drawerAdapter);
		return drawerList;
	}

	public final void setUp(int fragmentId, DrawerLayout drawerLayout) {
		drawerContainer = b().findViewById(R.id.navigation_drawer);
		this.drawerLayout = drawerLayout;

		// The drawer here is anchored to the end side.
		this.drawerLayout.a(R.drawable.ic_drawer,
				Gravity.END);

		final android.support.v7.a.a actionBar = getActionBarCompat();
		actionBar.a(true);
		actionBar.c(true);

		drawerToggle = new DrawerToggle(this, b(), this.drawerLayout,
				R.drawable.ic_drawer, R.string.navigation_drawer_open,
				R.string.navigation_drawer_close);

		// The drawer is opened at once only on a first run where the user has not learned it and
		// no state was restored.
		if (!userLearnedDrawer && !fromSavedState) {
			this.drawerLayout.e(drawerContainer);
		}

		// Runs DelayedRefresh after layout, once the drawer has been measured.
		this.drawerLayout.post(new DelayedRefresh(this));
		this.drawerLayout.a(drawerToggle);
	}

	// The host activity must implement OnPositionSelectedListener
	@Override
	public final void a(Activity activity) {
		super.a(activity);
		try {
			this.callbacks = (OnPositionSelectedListener) activity;
		} catch (ClassCastException e) {
			// Rethrown with a clearer message so a host that lacks the interface fails at attach.
			throw new ClassCastException(
					"Activity must implement NavigationDrawerCallbacks.");
		}
	}

	@Override
	public final void a(Menu menu, MenuInflater inflater) {
		// The action bar title is changed only while the drawer is open.
		if (drawerLayout != null && isDrawerOpen()) {
			android.support.v7.a.a actionBar = getActionBarCompat();
			actionBar.b(true);
			actionBar.b(0);
		}
		super.a(menu, inflater);
	}

	@Override
	public final boolean a(MenuItem item) {
		if (drawerToggle.a(item)) {
			return true;
		}
		return super.a(item);
	}

	// Restores the selected position and selects it
	@Override
	public final void c(Bundle savedInstanceState) {
		super.c(savedInstanceState);
		// Lets this fragment add items to the options menu.
		a(true);
		userLearnedDrawer = PreferenceManager
				.getDefaultSharedPreferences(b()).getBoolean(
						"navigation_drawer_learned", false);

		if (savedInstanceState != null) {
			// Restores the position last saved under this key and marks the state as restored,
			// which stops the drawer opening by itself.
			currentPosition = savedInstanceState
					.getInt("selected_navigation_drawer_position");
			fromSavedState = true;
		}

		selectItem(currentPosition);
	}

	@Override
	public final void d(Bundle savedInstanceState) {
		super.d(savedInstanceState);
		b(true);
	}

	@Override
	public final void m() {
		super.m();
		// Dropped on detach so no event is sent to a detached activity.
		callbacks = null;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Keeps the drawer toggle in step with the new configuration.
		drawerToggle.b();
	}

	MainActivity getHostActivity() {
		return (MainActivity) b();
	}
}
