/*
 * Stand-in for appcompat's ActionBarActivity under its shrunk name (android.support.v7.a.d).
 * appcompat is not served here: the platform action bar does the work.
 */
package android.support.v7.a;

import android.support.v4.a.v;

public class d extends v {

    /** getSupportActionBar */
    public final a e() { return new a(getActionBar()); }
}
