/*
 * Stand-in for the support library's ActionBarDrawerToggle type under its shrunk name
 * (android.support.v4.a.a): what a DrawerLayout tells its listener, and what the app calls on it.
 */
package android.support.v4.a;

import android.view.MenuItem;
import android.view.View;

public abstract class a {
    public abstract void onDrawerOpened(View drawerView);

    public abstract void onDrawerClosed(View drawerView);

    /** onOptionsItemSelected */
    public abstract boolean a(MenuItem item);

    /** syncState */
    public abstract void b();
}
