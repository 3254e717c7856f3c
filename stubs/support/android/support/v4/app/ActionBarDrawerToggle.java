/*
 * Stand-in for the support library's ActionBarDrawerToggle, which support-v4 r7 lacks: the action
 * bar's home button opens and closes the drawer, and its indicator and description follow the
 * drawer's state.
 */
package android.support.v4.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final int drawerImageRes;
    private final int openDrawerContentDescRes;
    private final int closeDrawerContentDescRes;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int drawerImageRes,
            int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.drawerImageRes = drawerImageRes;
        this.openDrawerContentDescRes = openDrawerContentDescRes;
        this.closeDrawerContentDescRes = closeDrawerContentDescRes;
    }

    @Override
    public void onDrawerOpened(View drawerView) { syncState(); }

    @Override
    public void onDrawerClosed(View drawerView) { syncState(); }

    /**
     * Unlike the support library, which toggles only while the drawer indicator is enabled, this
     * stub toggles on every home press.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        View drawer = drawerLayout.drawerView();
        if (item == null || item.getItemId() != android.R.id.home || drawer == null) {
            return false;
        }
        if (drawerLayout.isDrawerOpen(drawer)) {
            drawerLayout.closeDrawer(drawer);
        } else {
            drawerLayout.openDrawer(drawer);
        }
        return true;
    }

    /**
     * The support library shows the image inside a slider that shifts as the drawer opens; this
     * stub sets the plain image, so the indicator never moves.
     */
    public void syncState() {
        ActionBar bar = activity.getActionBar();
        View drawer = drawerLayout.drawerView();
        if (bar == null || drawer == null) {
            return;
        }
        bar.setHomeAsUpIndicator(drawerImageRes);
        bar.setHomeActionContentDescription(drawerLayout.isDrawerOpen(drawer)
                ? closeDrawerContentDescRes : openDrawerContentDescRes);
    }
}
