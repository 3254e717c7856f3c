/*
 * Builds a selection screen listing people from the android_register_personal table in a GridView
 * through PhaseAdapter. onCreateView loads every row into static parallel arrays, with slot 0
 * holding header text and data starting at slot 1. It then looks up a_r_p_id in android_register
 * for the static token and stores it in registerId. newInstance must run first to set token and
 * the static database, but it writes position on the instance it is called on, not on the one it
 * returns. The proceed button and grid clicks go to ProceedClickListener and
 * PhaseItemClickListener, which receive this fragment.
 */
package com.example.advari;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

public final class PersonalSelectFragment extends android.support.v4.app.Fragment
{

    /**
     * These arrays are static so adapters and listeners can reach them through the class, and each
     * onCreateView replaces all of them.
     */
    static String ids[];
    static String firstNames[];
    static String lastNames[];
    static String fatherNames[];
    static String nationalIds[];
    static String gridValues[];
    static String headerLabels[];
    /**
     * Set by newInstance, used in the android_register query, and passed on by
     * ProceedClickListener.
     */
    static String token = "";
    /**
     * Always null, so newInstance stores its int argument under a null bundle key.
     */
    private static final String argKey = null;
    static AzmoonDatabase dbHelper;
    private static ConnectionChecker connectionChecker;
    private static Boolean connectionState = Boolean.valueOf(false);
    private static boolean connectedNow = false;
    /**
     * Set by newInstance; ProceedClickListener passes position + 1 to the next screen.
     */
    int position;
    /**
     * Holds the last a_r_p_id that parsed for the token, and stays 0 if no row matches or none
     * parses.
     */
    int registerId;
    int step;
    private String registerToken;
    String pendingToken;
    String backupToken;
    private ArrayAdapter adapter;

    public PersonalSelectFragment()
    {
        position = 0;
        registerId = 0;
        step = 1;
        registerToken = "";
    }

    public static android.support.v4.app.Fragment create()
    {
        return new PersonalSelectFragment();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // k tracks the next free data slot and is only printed after loading; it starts at 2 and
        // drops to 0 only when the cursor is null.
        int k = 2;
        setHasOptionsMenu(true);
        getActivity();
        MainActivity.currentScreen = "PersonalSelect";
        getActivity().invalidateOptionsMenu();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.personal_icon);
        // The icon is scaled to 40 by 40 pixels before it becomes the action bar icon.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 40, 40, true);
        BitmapDrawable bitmapdrawable = new BitmapDrawable(scaledBitmap);
        getActivity();
        MainActivity.actionBar.setIcon(bitmapdrawable);
        ((MainActivity)getActivity()).onAttachedToWindow();
        setMenuVisibility(true);
        View view = layoutinflater.inflate(R.layout.fragment_personal_select, viewgroup, false);
        TextView titleView = (TextView)view.findViewById(R.id.header_title);
        titleView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/font1.ttf"));
        titleView.setTextSize(20F);
        titleView.setPadding(5, 5, 5, 5);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/font4.ttf");
        // A new helper is made here, then closed and reopened between the two queries below.
        dbHelper = new AzmoonDatabase(getActivity());
        dbHelper.open();
        Cursor cursor = dbHelper.rawQuery("select st_fname,st_lname,st_nid,st_father,id from android_register_personal", "");
        getActivity().startManagingCursor(cursor);
        if (cursor != null)
        {
            System.out.println((new StringBuilder("c.getCount()_pesrsonalselect")).append(cursor.getCount()).toString());
            int count = cursor.getCount();
            // Arrays get count + 1 slots so slot 0 can hold headers, and gridValues gets six cells
            // per slot. For example, 3 people give 4-slot name arrays and 24 grid cells. With no
            // rows, two slots hold the header and one placeholder row, and gridValues gets 12
            // cells.
            if (cursor.getCount() != 0)
            {
                firstNames = new String[count + 1];
                lastNames = new String[count + 1];
                fatherNames = new String[count + 1];
                nationalIds = new String[count + 1];
                ids = new String[count + 1];
                gridValues = new String[6 * (count + 1)];
                headerLabels = new String[6];
            } else
            {
                headerLabels = new String[6];
                firstNames = new String[2];
                lastNames = new String[2];
                fatherNames = new String[2];
                nationalIds = new String[2];
                gridValues = new String[12];
                ids = new String[2];
            }
            // Only headerLabels go through ArabicShaper.shape; the slot-0 header strings set below
            // are stored unshaped.
            headerLabels[0] = ArabicShaper.shape("\u0627\u0646\u062a\u062e\u0627\u0628");
            headerLabels[1] = ArabicShaper.shape("\u0646\u0627\u0645 \u067e\u062f\u0631");
            headerLabels[2] = ArabicShaper.shape("\u06a9\u062f \u0645\u0644\u06cc");
            headerLabels[3] = ArabicShaper.shape("\u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc");
            headerLabels[4] = ArabicShaper.shape("\u0646\u0627\u0645");
            headerLabels[5] = ArabicShaper.shape("\u0631\u062f\u06cc\u0641");
            fatherNames[0] = "\u0646\u0627\u0645 \u067E\u062F\u0631";
            nationalIds[0] = "\u06A9\u062F \u0645\u0644\u06CC";
            lastNames[0] = "\u0646\u0627\u0645 \u062E\u0627\u0646\u0648\u0627\u062F\u06AF\u06CC";
            firstNames[0] = "\u0646\u0627\u0645";
            ids[0] = "\u0627\u0646\u062A\u062E\u0627\u0628";
            gridValues[0] = "\u0631\u062F\u06CC\u0641";
            // moveToFirst is false for an empty cursor, so the else branch writes placeholder text
            // into slot 1.
            if (cursor.moveToFirst() && cursor.getCount() > 0)
            {
                // Row 0 holds the headers, so data rows start at 1
                int counter = 0;
                int row = 1;
                do
                {
                    try
                    {
                        System.out.println((new StringBuilder("c.getCount()_1")).append(cursor.getCount()).toString());
                        System.out.println((new StringBuilder("c.getCount()_1")).append(cursor.getCount()).toString());
                        // Column indexes are looked up by name on every row.
                        fatherNames[row] = cursor.getString(cursor.getColumnIndex("st_father"));
                        nationalIds[row] = cursor.getString(cursor.getColumnIndex("st_nid"));
                        lastNames[row] = cursor.getString(cursor.getColumnIndex("st_lname"));
                        firstNames[row] = cursor.getString(cursor.getColumnIndex("st_fname"));
                        ids[row] = cursor.getString(cursor.getColumnIndex("id"));
                        // k and counter advance only after all five reads succeed, and row moves
                        // to k at the end of the loop body.
                        k = row + 1;
                        counter++;
                    }
                    catch (Exception exception)
                    {
                        // On a read failure, continue jumps straight to the while test and skips
                        // row = k, so the next cursor row overwrites the same slot and counter
                        // does not advance. For example, if the second cursor row fails, the third
                        // one fills slot 2.
                        k = row;
                        continue;
                    }
                    try
                    {
                        // Writes the 1-based running count of rows read, so slot 1 gets "1" and
                        // slot 2 gets "2". Only indices 0 to count are filled, and the remaining
                        // grid cells stay null.
                        gridValues[row] = String.valueOf(counter);
                        System.out.println((new StringBuilder("flag = 0")).toString());
                    }
                    catch (Exception exception) { }
                    row = k;
                } while (cursor.moveToNext());
            } else
            {
                fatherNames[1] = "#";
                nationalIds[1] = "";
                lastNames[1] = "\u0631\u06A9\u0648\u0631\u062F\u06CC";
                firstNames[1] = "\u0645\u0648\u062C\u0648\u062F";
                ids[1] = "\u0646\u06CC\u0633\u062A";
                gridValues[1] = "";
            }
        } else
        {
            k = 0;
        }
        getActivity().stopManagingCursor(cursor);
        cursor.close();
        dbHelper.close();
        dbHelper.open();
        // Single quotes are doubled so the token stays inside the SQL string literal
        Cursor registerCursor = dbHelper.rawQuery((new StringBuilder("select a_r_p_id from android_register where token='")).append(String.valueOf(token).replace("'", "''")).append("'").toString(), "");
        getActivity().startManagingCursor(registerCursor);
        if (registerCursor != null)
        {
            System.out.println((new StringBuilder("c.getCount()_0")).append(registerCursor.getCount()).toString());
            if (registerCursor.moveToFirst() && registerCursor.getCount() > 0)
            {
                // Every matching row overwrites registerId, so the last row that parses wins; a
                // parse failure keeps the previous value.
                do
                    try
                    {
                        System.out.println((new StringBuilder("c.getCount()_1")).append(registerCursor.getCount()).toString());
                        registerId = Integer.parseInt(registerCursor.getString(registerCursor.getColumnIndex("a_r_p_id")));
                        System.out.println((new StringBuilder("a_r_p_id = ")).append(registerId).toString());
                    }
                    catch (Exception exception1) { }
                while (registerCursor.moveToNext());
            }
        }
        getActivity().stopManagingCursor(registerCursor);
        registerCursor.close();
        dbHelper.close();
        System.out.println((new StringBuilder("k=")).append(k).toString());
        ((Button)view.findViewById(R.id.proceed_button)).setOnClickListener(new ProceedClickListener(this));
        GridView gridView = (GridView)view.findViewById(R.id.phase_grid);
        // Backed by gridValues, so the grid has 6 * (count + 1) items, or 12 when the table is
        // empty.
        adapter = new PhaseAdapter(this, getActivity().getApplicationContext(), android.R.layout.simple_list_item_1, gridValues);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new PhaseItemClickListener(this));
        return view;
    }

    public final PersonalSelectFragment newInstance(Context context, int i, String s)
    {
        // The returned fragment gets only the argument bundle; token, dbHelper and the connection
        // flags are static, while position is written on this instance.
        PersonalSelectFragment s1 = new PersonalSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(argKey, i);
        s1.setArguments(bundle);
        System.out.print((new StringBuilder("tokenregister=")).append(registerToken).toString());
        token = s;
        System.out.print((new StringBuilder("tokenpersonal=")).append(token).toString());
        position = i;
        connectionChecker = new ConnectionChecker(context);
        // Both static flags get the checker's result, the second through auto-unboxing.
        connectedNow = connectionState = Boolean.valueOf(connectionChecker.isConnected());
        if (connectionState.booleanValue())
        {
            System.out.println("connected");
        } else
        {
            System.out.println("disconnected");
        }
        new DatabaseHelper(context);
        dbHelper = new AzmoonDatabase(context);
        return s1;
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
    }
}
