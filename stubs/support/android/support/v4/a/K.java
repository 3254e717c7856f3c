/*
 * Stand-in for the support library's FragmentTransaction under its shrunk name
 * (android.support.v4.a.K), handing on to the real support-v4 FragmentTransaction.
 */
package android.support.v4.a;

import android.support.v4.app.FragmentTransaction;

public final class K {
    private final FragmentTransaction transaction;

    K(FragmentTransaction transaction) { this.transaction = transaction; }

    /** replace */
    public K a(int containerViewId, s fragment) { transaction.replace(containerViewId, fragment); return this; }

    /** setCustomAnimations */
    public K a(int enter, int exit) { transaction.setCustomAnimations(enter, exit); return this; }

    /** addToBackStack */
    public K a(String name) { transaction.addToBackStack(name); return this; }

    /** commit */
    public int b() { return transaction.commit(); }
}
