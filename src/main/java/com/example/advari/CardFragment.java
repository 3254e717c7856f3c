/*
 * Shows the entrance-card menu as a grid of titled images built from MenuData descriptions, under
 * a bold header in a custom font, and sends grid taps to TypeClickListener. newInstance builds a
 * fresh fragment, writes the current network state into static fields and constructs
 * DatabaseHelper objects for the given context.
 */
package com.example.advari;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

public final class CardFragment extends android.support.v4.app.Fragment {
    private static ConnectionChecker connectionChecker;
    private static final String bundleKey = null;
    /**
     * isConnected and connectedFlag are static, so they hold the result of the most recent
     * newInstance call, not a per-fragment value.
     */
    private static Boolean isConnected = false;
    MenuData dataSource;
    private GridView grid;
    private static boolean connectedFlag = false;
    private ArrayAdapter gridAdapter = null;

    // Builds the card grid view
    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        // Lets this fragment add items to the host's options menu.
        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.fragment_folder,
                container, false);
        grid = (GridView) rootView.findViewById(R.id.gridView2);
        TextView gridTitle = (TextView) rootView
                .findViewById(R.id.txtHeader);
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/font4.ttf");
        gridTitle.setTypeface(typeface, Typeface.BOLD);
        gridTitle.setTextSize(24);
        gridTitle.setText("کارت ورود به جلسه");

        this.dataSource = new MenuData();

        // Creating and binding the adapter are guarded separately. If construction throws, the
        // stack trace is printed, gridAdapter stays null, and setup continues to the binding and
        // click listener.
        try {
            this.gridAdapter = new TitledImageAdapter(this,
                    getActivity(), android.R.layout.simple_list_item_1,
                    this.dataSource.itemDescriptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            grid.setAdapter(gridAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        grid.setOnItemClickListener(new TypeClickListener(this));
        return rootView;
    }

    /**
     * This is an instance method, so it needs an existing fragment to call it on. It returns a
     * different new fragment whose arguments bundle holds the int 0.
     */
    public final CardFragment newInstance(Context context, int mode) {
        CardFragment fragment = new CardFragment();

        Bundle b = new Bundle();
        b.putInt(bundleKey, 0);

        fragment.setArguments(b);

        // The connection check runs on each call and overwrites both static flags for all
        // instances.
        connectionChecker = new ConnectionChecker(context);
        if (connectionChecker.isConnected()) {
            isConnected = true;
            connectedFlag = true;

            System.out.println("connected");
        } else {
            isConnected = false;
            connectedFlag = false;
            System.out.println("disconnected");
        }

        new DatabaseHelper(context);
        new DatabaseHelper(context);

        return fragment;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
    }
}
