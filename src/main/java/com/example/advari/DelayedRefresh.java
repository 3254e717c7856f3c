/*
 * When run, syncs the fragment's drawer toggle indicator with the drawer's current open or closed
 * state.
 */
package com.example.advari;

final class DelayedRefresh implements Runnable
{
    private NavigationDrawerFragment1 fragment;
    
    DelayedRefresh(NavigationDrawerFragment1 fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public final void run()
    {
        this.fragment.drawerToggle.syncState();
    }
}
