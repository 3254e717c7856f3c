/*
 * Shows section entries in a ListView. On each selection it records the position, checks the row,
 * closes the drawer and reports the position through the host's OnPositionSelectedListener. The
 * host must call setUp to bind the DrawerLayout and the action bar toggle; until then selectItem
 * only records and reports. The selected position is saved in and restored from the instance state
 * bundle. The drawer opens on its own only on a fresh start when the learned preference is false.
 */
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

public class NavigationDrawerFragment1 extends android.support.v4.app.Fragment {
	private OnPositionSelectedListener callbacks;
	android.support.v4.app.ActionBarDrawerToggle drawerToggle;
	MenuData drawerData;
	private ArrayAdapter drawerAdapter;
	boolean userLearnedDrawer;
	private boolean fromSavedState;
	private ListView drawerList;
	private View drawerContainer;
	private DrawerLayout drawerLayout;
	private int currentPosition = 0;

	private android.app.ActionBar getActionBarCompat() {
		return ((android.support.v4.app.FragmentActivity) getActivity()).getActionBar();
	}

	/**
	 * Each step is null-checked, so onCreate can call this before the list or drawer exists. The
	 * host is still notified, because onAttach sets callbacks before onCreate runs.
	 */
	void selectItem(int position) {
		currentPosition = position;
		System.out.println("position***************"+position);
		if (drawerList != null) {
			drawerList.setItemChecked(position, true);
		}
		if (drawerLayout != null) {
			drawerLayout.closeDrawer(drawerContainer);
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
				&& drawerLayout.isDrawerOpen(drawerContainer);
	}

	// Builds the drawer list
	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// The root of fragment_navigation_drawer1 must be a ListView for this cast to work.
		drawerList = (ListView) inflater.inflate(
				R.layout.fragment_navigation_drawer1, container,
				false);
		drawerList.setOnItemClickListener(new DrawerItemClickListener(this));
		// This three-section adapter is replaced below by NavigationItemAdapter over MenuData's
		// section titles. Only the item check made in between uses it.
		drawerList.setAdapter(new ArrayAdapter(
				getActionBarCompat().getThemedContext(),
				android.R.layout.simple_list_item_1,
				android.R.id.text1,
				new String[] { getString(R.string.title_section1),
						getString(R.string.title_section2),
						getString(R.string.title_section3) }));
		// currentPosition already holds the value restored or chosen in onCreate.
		drawerList.setItemChecked(currentPosition, true);

		drawerData = new MenuData();
		int[] image = { R.drawable.ic_menu1, R.drawable.card_icon_3,
				R.drawable.arcivepost, R.drawable.mdpi_2 };
		drawerAdapter = new NavigationItemAdapter(this,
				getActionBarCompat().getThemedContext(),
				android.R.layout.simple_list_item_1,
				drawerData.sectionTitles);
		System.out.println("length = " + drawerAdapter.getCount());
		drawerList.setAdapter(drawerAdapter);
		return drawerList;
	}

	public final void setUp(int fragmentId, DrawerLayout drawerLayout) {
		// The view is looked up in the activity, so setUp must run after the activity's layout
		// containing navigation_drawer is in place.
		drawerContainer = getActivity().findViewById(R.id.navigation_drawer);
		this.drawerLayout = drawerLayout;

		this.drawerLayout.setDrawerShadow(R.drawable.ic_drawer,
				Gravity.END);

		final android.app.ActionBar actionBar = getActionBarCompat();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);

		drawerToggle = new DrawerToggle(this, getActivity(), this.drawerLayout,
				R.drawable.ic_drawer, R.string.navigation_drawer_open,
				R.string.navigation_drawer_close);

		// The drawer opens on its own only when the user has not learned it and the fragment was
		// not restored from saved state.
		if (!userLearnedDrawer && !fromSavedState) {
			this.drawerLayout.openDrawer(drawerContainer);
		}

		// Posted to the layout's queue so DelayedRefresh runs after the current setup returns.
		this.drawerLayout.post(new DelayedRefresh(this));
		// The toggle receives drawer open and close events so it can track the drawer's state.
		this.drawerLayout.setDrawerListener(drawerToggle);
	}

	// The host activity must implement OnPositionSelectedListener
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// If the cast fails, it is rethrown with a clearer message, so a host that does not
			// implement the interface fails at attach time.
			this.callbacks = (OnPositionSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(
					"Activity must implement NavigationDrawerCallbacks.");
		}
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// While the drawer is open, the title is shown and navigation mode 0, the standard mode,
		// is set.
		if (drawerLayout != null && isDrawerOpen()) {
			android.app.ActionBar actionBar = getActionBarCompat();
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setNavigationMode(0);
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// drawerToggle is only assigned in setUp, so this and onConfigurationChanged need setUp to
		// have run first. The toggle consumes taps on the home button.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	// Restores the selected position and selects it
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		userLearnedDrawer = PreferenceManager
				.getDefaultSharedPreferences(getActivity()).getBoolean(
						"navigation_drawer_learned", false);

		if (savedInstanceState != null) {
			// The key must match the one written in onSaveInstanceState.
			currentPosition = savedInstanceState
					.getInt("selected_navigation_drawer_position");
			fromSavedState = true;
		}

		selectItem(currentPosition);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setMenuVisibility(true);
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("selected_navigation_drawer_position", currentPosition);
	}

	@Override
	public final void onDetach() {
		super.onDetach();
		// Cleared so selections made after detaching do not reach the old activity.
		callbacks = null;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		drawerToggle.syncState();
	}

	MainActivity getHostActivity() {
		return (MainActivity) getActivity();
	}
}
