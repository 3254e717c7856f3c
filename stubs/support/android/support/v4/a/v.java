/*
 * Stand-in for the support library's FragmentActivity under its shrunk name
 * (android.support.v4.a.v), handing on to the real support-v4 FragmentActivity.
 */
package android.support.v4.a;

import android.support.v4.app.FragmentActivity;

public class v extends FragmentActivity {

    /** getSupportFragmentManager */
    public final A d() { return new A(getSupportFragmentManager()); }
}
