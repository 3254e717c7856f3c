/*
 * Routes a tap on the settings menu by position. Position 0 swaps in the storage page and 1 starts
 * the Activate activity with extra finishi set to "1". Position 2 swaps in a SettingsFragment, and
 * any other position does nothing.
 */
package com.example.advari;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

public final class SettingsItemClickListener implements AdapterView.OnItemClickListener {
    private SettingsFragment2 fragment;

    public SettingsItemClickListener(SettingsFragment2 settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        android.support.v4.app.FragmentManager fragmentManager = this.fragment.getActivity().getSupportFragmentManager();
        Object itemAtPosition = adapterView.getItemAtPosition(position);
        System.out.println("position====" + position);
        Typeface typeface = Typeface.createFromAsset(this.fragment.getActivity().getAssets(), "fonts/font4.ttf");
        this.fragment.getActivity().getLayoutInflater().inflate(R.layout.dropdown_item3, null, true);
        android.support.v4.app.FragmentTransaction transaction;
        if (position == 0) {
            StorageFragment storageFragment = new StorageFragment();
            transaction = fragmentManager.beginTransaction();
            // The slide animations are set before replace so they apply to it. addToBackStack lets
            // Back return to the settings menu.
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out);
            transaction.replace(R.id.content_frame, storageFragment.newInstance(this.fragment.getActivity(), 0)).addToBackStack(null).commit();
            return;
        } else if (position == 1) {
            Intent intent = new Intent(this.fragment.getActivity(), Activate.class);
            // The Activate activity reads this extra under the key finishi; the key's spelling
            // must match there.
            intent.putExtra("finishi", "1");
            this.fragment.startActivity(intent);
            return;
        } else if (position == 2) {
            SettingsFragment fragment = new SettingsFragment();
            transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out);
            transaction.replace(R.id.content_frame, fragment.newInstance(this.fragment.getActivity(), 0)).addToBackStack(null).commit();
            return;
        } else {
            return;
        }
    }
}
