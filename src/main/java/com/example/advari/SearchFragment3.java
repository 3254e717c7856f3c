/*
 * Lists registration records from the local AzmoonDatabase and filters them as the user types.
 * onCreateView builds the screen and runs search with empty text and flag 0; SearchTextWatcher4
 * runs search again with flag 1 after every edit. search copies each cursor row into parallel
 * String arrays on the fragment, hands tokens to ProfileListAdapter and closes the cursor and
 * database before the list is shown. editMode, searchMode, the connection state and dbHelper are
 * static, so every instance shares them and the last factory call decides their values.
 */
package com.example.advari;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

public final class SearchFragment3 extends android.support.v4.app.Fragment {
    private ListView listView;
    private ArrayAdapter listAdapter;
    /**
     * Shared by all instances; 1 means the search field has replaced the title.
     * SearchButtonClickListener sets it, and onCreateView reads it when the view is rebuilt.
     */
    static int editMode;
    private View rootView;
    int selectedPosition;
    private static ConnectionChecker connectionChecker;
    private static AzmoonDatabase dbHelper;
    /**
     * Because this is null, the factory methods store their argument under a null Bundle key.
     */
    private static final String logTag = null;
    private static Boolean connectedFlag;
    /**
     * Holds one key per result row: the "token" column in the default mode or "st_nid" in glance
     * mode. Its length is the number of rows from the last search that got a cursor.
     */
    String[] tokens;
    private String[] fatherNames;
    String[] firstNames;
    String[] lastNames;
    String[] occupations;
    String[] nationalIds;
    String[] iids;
    static private boolean connected;
    String[] extraValues;
    /**
     * "" searches the join of android_register and android_register_personal, and "glance"
     * searches android_register_personal alone. Any other value leaves the cursor null, so search
     * finds nothing.
     */
    static String searchMode;
    /**
     * This instance's copy of the mode given to its factory method. A fragment made with the
     * no-argument constructor has a null mode and uses whatever searchMode currently holds.
     */
    private String mode;

    static {
        connectedFlag = Boolean.valueOf(false);
        connected = false;
        searchMode = "";
        editMode = 0;
    }

    public SearchFragment3() {
        super();
        this.selectedPosition = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        Typeface myTypeface = Typeface.createFromAsset(this.getActivity().getAssets(), "fonts/font1.ttf");
        View v = inflater.inflate(R.layout.fragment_search3, container, false);
        this.rootView = v;
        listView = (ListView) v.findViewById(R.id.listViewSearchResult);
        TextView txtSearchTitle = (TextView) v.findViewById(R.id.txtSearchTitle);
        // Style 1 is Typeface.BOLD.
        txtSearchTitle.setTypeface(myTypeface, 1);
        txtSearchTitle.setTextSize(20);
        txtSearchTitle.setText("\u0633\u0648\u0627\u0628\u0642 \u062b\u0628\u062a\u200c\u0646\u0627\u0645 (\u06af\u0648\u0627\u0647\u06cc\u0646\u0627\u0645\u0647)");
        txtSearchTitle.setPadding(5, 5, 5, 5);
        EditText txtSearch = (EditText) v.findViewById(R.id.txtSearch);
        // Every edit reruns search with flag 1, so an empty result while typing does not show
        // MainActivity's message.
        txtSearch.addTextChangedListener(new SearchTextWatcher4(this, txtSearch));
        // The first search uses empty text and flag 0, so a database with no matching rows shows
        // MainActivity's message when the screen opens.
        search("", 0);
        ImageButton btnEditCommand = (ImageButton) v.findViewById(R.id.btnEditCommand);
        ImageButton btnResetCommand = (ImageButton) v.findViewById(R.id.btnResetCommand);
        // Restores edit mode when the view is rebuilt after editMode was set to 1: the reset
        // button and the field show instead of the edit button and the title.
        if (editMode == 1) {
            btnResetCommand.setVisibility(View.VISIBLE);
            btnEditCommand.setVisibility(View.GONE);
            txtSearch.setVisibility(View.VISIBLE);
            txtSearchTitle.setVisibility(View.GONE);
        }
        btnEditCommand.setOnClickListener(new SearchButtonClickListener(this, btnResetCommand, btnEditCommand, txtSearch, txtSearchTitle));
        btnResetCommand.setOnClickListener(new ResetSearchClickListener(this, btnResetCommand, btnEditCommand, txtSearch, txtSearchTitle));
        // Applies the font and a 22sp size to each search input; the array holds one field.
        EditText[] editTexts = new EditText[]{txtSearch};
        for (EditText editText : editTexts) {
            editText.setTypeface(myTypeface);
            editText.setTextSize(22);
        }
        return v;
    }

    /**
     * Called on an existing fragment, it returns a new one. selectedPosition is reset on the
     * caller, not on the returned fragment. It also refreshes the static connection state and
     * dbHelper from the given context and sets searchMode back to "".
     */
    public final SearchFragment3 newInstance(Context context, int sectionNumber) {
        SearchFragment3 fragment = new SearchFragment3();
        this.selectedPosition = 0;
        Bundle args = new Bundle();
        args.putInt(logTag, 0);
        fragment.setArguments(args);
        connectionChecker = new ConnectionChecker(context);
        // Stores the isConnected result in both connected and connectedFlag.
        connectedFlag = Boolean.valueOf(connected = connectionChecker.isConnected());
        if (connected) {
            System.out.println("connected");
        } else {
            System.out.println("disconnected");
        }
        new DatabaseHelper(context);
        dbHelper = new AzmoonDatabase(context);
        searchMode = "";
        fragment.mode = "";
        return fragment;
    }

    /**
     * Works like newInstance but sets the search mode to value; for example, "glance" makes the
     * new fragment search android_register_personal alone.
     */
    public final SearchFragment3 newInstanceWithMode(Context context, int sectionNumber, String value) {
        SearchFragment3 fragment = new SearchFragment3();
        this.selectedPosition = 0;
        Bundle args = new Bundle();
        args.putInt(logTag, 0);
        fragment.setArguments(args);
        connectionChecker = new ConnectionChecker(context);
        connectedFlag = Boolean.valueOf(connected = connectionChecker.isConnected());
        if (connected) {
            System.out.println("connected");
        } else {
            System.out.println("disconnected");
        }
        new DatabaseHelper(context);
        dbHelper = new AzmoonDatabase(context);
        // searchMode is static and newInstance sets it back to "", so each fragment also keeps
        // its own mode and puts it back when it searches.
        searchMode = value;
        fragment.mode = value;
        return fragment;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Replaces the fragment's arrays and the list adapter with the rows that match sendVal. flag 0
     * shows MainActivity's message when nothing matches; flag 1, used while typing, only shows the
     * placeholder row.
     */
    public final void search(String sendVal, int flag) {
        if (mode != null) {
            searchMode = mode;
        }
        int itemCount = 0;
        // Opens a fresh database helper for this fragment's activity on every search, replacing
        // the one the factory set.
        dbHelper = new AzmoonDatabase(this.getActivity());
        dbHelper.open();
        Cursor iterator = null;
        // doubled quotes keep the search text inside the SQL string literal
        String safeVal = sendVal == null ? null : sendVal.replace("'", "''");
        if (searchMode.equalsIgnoreCase("")) {
            // Matches the text anywhere in first name, last name, st_nid or st_iid of rows joined
            // through a_r_p_id. For example, "ali" becomes like '%ali%'; empty text gives '%%',
            // which matches every non-null value.
            iterator = dbHelper.queryColumnsWhere("android_register,android_register_personal", " android_register_personal.id=android_register.a_r_p_id and (st_fname like '%" + safeVal + "%' or st_lname like '%" + safeVal + "%' or st_nid like '%" + safeVal + "%' or st_iid like '%" + safeVal + "%')", "*");
        } else if (searchMode.equalsIgnoreCase("glance")) {
            // "1==1" is always true and only leads the filter; glance mode has no join.
            iterator = dbHelper.queryColumnsWhere("android_register_personal", "1==1 and (st_fname like '%" + safeVal + "%' or st_lname like '%" + safeVal + "%' or st_nid like '%" + safeVal + "%' or st_iid like '%" + safeVal + "%')", "*");
        }
        System.out.println("db.select_global_order(");
        // When no branch ran, the cursor is null, itemCount stays 0 and the empty-state path below
        // runs.
        if (iterator != null) {
            itemCount = iterator.getCount();
            // The arrays are sized to the row count so that each row's getPosition() index fits.
            tokens = new String[iterator.getCount()];
            fatherNames = new String[iterator.getCount()];
            firstNames = new String[iterator.getCount()];
            lastNames = new String[iterator.getCount()];
            occupations = new String[iterator.getCount()];
            nationalIds = new String[iterator.getCount()];
            iids = new String[iterator.getCount()];
            extraValues = new String[iterator.getCount()];
            System.out.println("show_list========" + iterator.getCount());
            if (iterator.moveToFirst() && itemCount > 0) {
                do {
                    // A failure reading a row, such as a missing column, leaves the rest of that
                    // row's entries null and the loop moves on to the next row.
                    try {
                        System.out.println("f...-1");
                        System.out.println("tokentableeeeeeeeeeeeeeeee===" + iterator.getString(iterator.getColumnIndex("id")));
                        // The key column depends on the mode: "token" from the joined register
                        // table, or the national id when only personal data is queried.
                        if (searchMode.equalsIgnoreCase("")) {
                            tokens[iterator.getPosition()] = iterator.getString(iterator.getColumnIndex("token"));
                        } else if (searchMode.equalsIgnoreCase("glance")) {
                            tokens[iterator.getPosition()] = iterator.getString(iterator.getColumnIndex("st_nid"));
                        }
                        fatherNames[iterator.getPosition()] = iterator.getString(iterator.getColumnIndex("st_father"));
                        firstNames[iterator.getPosition()] = iterator.getString(iterator.getColumnIndex("st_fname"));
                        lastNames[iterator.getPosition()] = iterator.getString(iterator.getColumnIndex("st_lname"));
                        // st_herfe is read in its own try, so a failure there leaves only the
                        // occupation null and the national id and st_iid are still read.
                        try {
                            occupations[iterator.getPosition()] = iterator.getString(iterator.getColumnIndex("st_herfe"));
                        } catch (Exception ee) {
                        }
                        nationalIds[iterator.getPosition()] = iterator.getString(iterator.getColumnIndex("st_nid"));
                        iids[iterator.getPosition()] = iterator.getString(iterator.getColumnIndex("st_iid"));
                        System.out.println("f...0");
                    } catch (Exception e) {
                    }
                } while (iterator.moveToNext());
            }
            // The cursor and database are closed before the adapter is built; the adapter works
            // from the copied arrays, not from the cursor.
            this.getActivity().stopManagingCursor(iterator);
            iterator.close();
        }
        dbHelper.close();
        if (itemCount > 0) {
            System.out.println("f...1");
            try {
                // The adapter is built over tokens, so the list has one row per matching record.
                // If construction throws, listAdapter keeps its earlier value, which may be null,
                // and that value is set on the list.
                this.listAdapter = new ProfileListAdapter(this, this.getActivity().getApplicationContext(), android.R.layout.simple_list_item_1, tokens);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            this.listView.setAdapter(this.listAdapter);
            // The touch and item-click listeners are attached again on every search that finds
            // rows.
            listView.setOnTouchListener(new ParentScrollTouchListener(this));
            listView.setOnItemClickListener(new ResultItemClickListener(this));
        } else {
            // This local one-element array shadows the field, so the fixed placeholder text
            // becomes the list's only item and the field arrays are left as this search set them.
            String[] tokens = new String[]{"\u0645\u0648\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!"};
            // Only the initial load (flag 0) shows the message.
            if (flag == 0) {
                ((MainActivity) this.getActivity()).showMessage(rootView, "", "", 1, "\u062b\u0628\u062a \u0646\u0627\u0645\u06cc \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0627\u06cc\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a!");
            }
            EmptyStateAdapter2 arrayAdapter = new EmptyStateAdapter2(this, this.getActivity(), android.R.layout.simple_list_item_1, tokens);
            this.listView.setAdapter(arrayAdapter);
        }
    }
}
