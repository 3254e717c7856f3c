/*
 * Stand-in for the support library's Fragment under the shrunk name the app was written against
 * (android.support.v4.a.s). It hands on to the real support-v4 Fragment: the platform lifecycle
 * calls reach the short names the app's fragments override, and the short names the app calls
 * reach the real methods.
 */
package android.support.v4.a;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class s extends Fragment {

    @Override
    public void onAttach(Activity activity) { a(activity); }

    @Override
    public void onCreate(Bundle savedInstanceState) { c(savedInstanceState); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) { d(savedInstanceState); }

    @Override
    public void onDetach() { m(); }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) { a(menu, inflater); }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) { return a(item); }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) { a(requestCode, resultCode, data); }

    /** onAttach */
    public void a(Activity activity) { super.onAttach(activity); }

    /** onCreate */
    public void c(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }

    /** onActivityCreated */
    public void d(Bundle savedInstanceState) { super.onActivityCreated(savedInstanceState); }

    /** onDetach */
    public void m() { super.onDetach(); }

    /** onCreateOptionsMenu */
    public void a(Menu menu, MenuInflater inflater) { super.onCreateOptionsMenu(menu, inflater); }

    /** onOptionsItemSelected */
    public boolean a(MenuItem item) { return super.onOptionsItemSelected(item); }

    /** onActivityResult */
    public void a(int requestCode, int resultCode, Intent data) { super.onActivityResult(requestCode, resultCode, data); }

    /** getActivity */
    public final v b() { return (v) getActivity(); }

    /** getResources */
    public final Resources c() { return getResources(); }

    /** setHasOptionsMenu */
    public final void a(boolean hasMenu) { setHasOptionsMenu(hasMenu); }

    /** setMenuVisibility */
    public final void b(boolean menuVisible) { setMenuVisibility(menuVisible); }

    /** setArguments */
    public final void b(Bundle args) { setArguments(args); }

    /** getString */
    public final String a(int resId) { return getString(resId); }

    /** startActivity */
    public final void a(Intent intent) { startActivity(intent); }
}
