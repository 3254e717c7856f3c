/*
 * Stand-in for appcompat's ActionBar under its shrunk name (android.support.v7.a.a), handing on
 * to the platform ActionBar.
 */
package android.support.v7.a;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a {
    private final ActionBar bar;

    a(ActionBar bar) { this.bar = bar; }

    /** setIcon */
    public void a(Drawable icon) { bar.setIcon(icon); }

    /** setDisplayHomeAsUpEnabled */
    public void a(boolean showHomeAsUp) { bar.setDisplayHomeAsUpEnabled(showHomeAsUp); }

    /** setDisplayShowTitleEnabled */
    public void b(boolean showTitle) { bar.setDisplayShowTitleEnabled(showTitle); }

    /** setHomeButtonEnabled */
    public void c(boolean enabled) { bar.setHomeButtonEnabled(enabled); }

    /** setNavigationMode */
    public void b(int mode) { bar.setNavigationMode(mode); }

    /** getThemedContext */
    public Context b() { return bar.getThemedContext(); }
}
