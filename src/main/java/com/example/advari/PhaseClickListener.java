/*
 * Item click handler for the RegisterSearchFragment list that opens CardListFragment3 for the
 * tapped entry. It passes the fragment's position plus one, the entry's key and the static
 * searchMode.
 */
package com.example.advari;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public final class PhaseClickListener implements AdapterView.OnItemClickListener {
    private RegisterSearchFragment owner;

    public PhaseClickListener(RegisterSearchFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        parent.getItemAtPosition(position);
        Typeface.createFromAsset(owner.getActivity().getAssets(), "fonts/" + "font4.ttf");
        owner.getActivity().getLayoutInflater().inflate(R.layout.empty_frame, null, true);
        TextView textViewId = (TextView) view.findViewById(R.id.tv_title);
        System.out.println("txtTitle=" + textViewId.getText().toString());
        // The key is taken from keys by click position, so that array must follow the adapter's
        // row order; the title text read from the row is only printed.
        System.out.println("azmoon_id[position]" + owner.keys[position]);
        android.support.v4.app.FragmentManager fragmentManager = owner.getActivity().getSupportFragmentManager();
        CardListFragment3 cardListFragment = new CardListFragment3();
        // show the card list in the dynamic container and keep this screen on the back stack
        fragmentManager
                .beginTransaction()
                .replace(
                        R.id.content_frame,
                        cardListFragment.newInstance(owner.getActivity()
                                        .getApplicationContext(), owner.position + 1,
                                owner.keys[position], RegisterSearchFragment.searchMode))
                .addToBackStack(null).commit();
    }
}
