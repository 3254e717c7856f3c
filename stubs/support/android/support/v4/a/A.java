/*
 * Stand-in for the support library's FragmentManager under its shrunk name
 * (android.support.v4.a.A), handing on to the real support-v4 FragmentManager.
 */
package android.support.v4.a;

import android.support.v4.app.FragmentManager;

public final class A {
    private final FragmentManager manager;

    A(FragmentManager manager) { this.manager = manager; }

    /** beginTransaction */
    public K a() { return new K(manager.beginTransaction()); }
}
