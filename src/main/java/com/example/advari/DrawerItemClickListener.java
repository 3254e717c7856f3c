/*
 * Passes the tapped drawer row's position to NavigationDrawerFragment1.selectItem, which is the
 * whole reaction to the click.
 */
package com.example.advari;

import android.view.View;
import android.widget.AdapterView;

final class DrawerItemClickListener implements AdapterView.OnItemClickListener
{
    private NavigationDrawerFragment1 fragment;
    
    DrawerItemClickListener(NavigationDrawerFragment1 fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        this.fragment.selectItem(position);
    }
}
