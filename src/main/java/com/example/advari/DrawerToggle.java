/*
 * Drawer toggle that records the first drawer opening in default shared preferences and asks the
 * host activity to refresh its menu whenever the drawer opens or closes. Both callbacks return
 * early once the fragment is no longer attached.
 */
package com.example.advari;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

final class DrawerToggle extends ActionBarDrawerToggle
{
    private NavigationDrawerFragment1 fragment;
    
    DrawerToggle(NavigationDrawerFragment1 fragment, Activity hostActivity, DrawerLayout drawerLayout, int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes)
    {
        super(hostActivity, drawerLayout, R.drawable.img_launcher, R.string.drawer_open, R.string.drawer_close);
        this.fragment = fragment;
    }
    
    @Override
    public final void onDrawerOpened(View drawerView)
    {
        // The superclass runs before the attach check, so the toggle's own state still updates for
        // a detached fragment.
        super.onDrawerOpened(drawerView);
        if(!this.fragment.isAttached())
            return;
        
        // The flag and the navigation_drawer_learned key are set together and only on the first
        // opening; later openings skip the write.
        if(!this.fragment.userLearnedDrawer)
        {
            this.fragment.userLearnedDrawer = true;
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(fragment.getHostActivity());
            sp.edit().putBoolean("navigation_drawer_learned", true).apply();
        }
        
        this.fragment.getHostActivity().refreshMenu();
    }
    
    @Override
    public final void onDrawerClosed(View drawerView)
    {
        super.onDrawerClosed(drawerView);
        if(!this.fragment.isAttached())
            return;
        
        this.fragment.getHostActivity().refreshMenu();
    }
}
