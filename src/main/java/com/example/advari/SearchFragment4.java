/*
 * Shows a searchable list of people from android_register_personal. search(s) selects rows whose
 * first name, last name, nid or iid contain s, fills instance arrays indexed by cursor position,
 * and installs a new SearchResultAdapter over ids along with touch and item-click listeners.
 * onCreateView lists all rows first and wires the open and close buttons and a text watcher that
 * re-runs search after each edit. It restores the open search layout when static searchMode is 1.
 * newInstance sets up the static connection state and database and returns a fresh fragment.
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

public final class SearchFragment4 extends android.support.v4.app.Fragment
{

    private static final String argKey = null;
    private static AzmoonDatabase database;
    private static ConnectionChecker connectionChecker;
    private static Boolean connectionState = Boolean.valueOf(false);
    private static boolean connectedNow = false;
    /**
     * 1 while the search field is open and 0 otherwise; it is static so the state survives the
     * view being recreated.
     */
    static int searchMode = 0;
    /**
     * SearchResultClickListener passes pageNumber + 1 to the detail screen.
     */
    int pageNumber;
    String ids[];
    String firstNames[];
    String familyNames[];
    String nationalIds[];
    String fatherNames[];
    /**
     * Read by SearchResultAdapter.getDropDownView at the row position.
     */
    String cardTypes[];
    private ArrayAdapter adapter;
    private ListView listView;

    public SearchFragment4()
    {
        pageNumber = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        setHasOptionsMenu(true);
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/font1.ttf");
        View view = layoutinflater.inflate(R.layout.fragment_contacts, viewgroup, false);
        getActivity().invalidateOptionsMenu();
        // Must be assigned before the search("") call below, because search sets this list's
        // adapter.
        listView = (ListView)view.findViewById(R.id.main_list);
        TextView titleView = (TextView)view.findViewById(R.id.header_title);
        // Style 1 is Typeface.BOLD.
        titleView.setTypeface(typeface, 1);
        titleView.setTextSize(20F);
        titleView.setPadding(5, 5, 5, 5);
        titleView.setText("\u062F\u0641\u062A\u0631\u0686\u0647 \u062A\u0645\u0627\u0633");
        EditText searchText = (EditText)view.findViewById(R.id.search_field);
        searchText.addTextChangedListener(new SearchTextWatcher8(this, searchText));
        // An empty pattern becomes '%%', which matches every row where at least one of the four
        // searched columns is non-null.
        search("");
        ImageButton imagebutton = (ImageButton)view.findViewById(R.id.search_open);
        ImageButton closeButton = (ImageButton)view.findViewById(R.id.search_close);
        if (searchMode == 1)
        {
            closeButton.setVisibility(View.VISIBLE);
            imagebutton.setVisibility(View.GONE);
            searchText.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
        }
        // Both listeners receive the close button before the open button, and each constructor
        // names its fields by that order.
        imagebutton.setOnClickListener(new SearchOpenListener3(this, closeButton, imagebutton, searchText, titleView));
        closeButton.setOnClickListener(new SearchCloseListener2(this, closeButton, imagebutton, searchText, titleView));
        // Applies the typeface and size to each EditText in the array, which holds only the search
        // field.
        EditText editTexts[] = new EditText[1];
        editTexts[0] = searchText;
        int k = editTexts.length;
        for (int i = 0; i < k; i++)
        {
            EditText edittext = editTexts[i];
            edittext.setTypeface(typeface);
            edittext.setTextSize(22F);
        }

        return view;
    }

    public final SearchFragment4 newInstance(Context context, int i)
    {
        SearchFragment4 searchfragment4 = new SearchFragment4();
        // Resets this instance's pageNumber; the returned fragment already gets 0 from its
        // constructor.
        pageNumber = 0;
        Bundle bundle = new Bundle();
        bundle.putInt(argKey, 0);
        searchfragment4.setArguments(bundle);
        connectionChecker = new ConnectionChecker(context);
        connectedNow = connectionState = Boolean.valueOf(connectionChecker.isConnected());
        if (connectionState.booleanValue())
        {
            System.out.println("connected");
        } else
        {
            System.out.println("disconnected");
        }
        new DatabaseHelper(context);
        database = new AzmoonDatabase(context);
        return searchfragment4;
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
    }

    public final void search(String s)
    {
        // Each call makes a new helper and opens and closes it within the call.
        database = new AzmoonDatabase(getActivity());
        database.open();
        // Single quotes are doubled so the text stays inside the SQL string literals
        String pattern = String.valueOf(s).replace("'", "''");
        // For example, s "ali" builds "1=1 and (st_fname like '%ali%' or st_lname like '%ali%' or
        // st_nid like '%ali%' or st_iid like '%ali%')", and "*" selects all columns.
        Cursor cursor = database.queryColumnsWhere("android_register_personal", (new StringBuilder("1=1 and (st_fname like '%")).append(pattern).append("%' ").append("or st_lname like '%").append(pattern).append("%' ").append("or st_nid like '%").append(pattern).append("%' ").append("or st_iid like '%").append(pattern).append("%')").toString(), "*");
        System.out.println("db.select_global_order(");
        if (cursor != null)
        {
            int i = cursor.getCount();
            // All arrays are reallocated to the result count, and rows are stored at
            // cursor.getPosition(), so indices 0 to count-1 line up across the arrays.
            ids = new String[cursor.getCount()];
            fatherNames = new String[cursor.getCount()];
            firstNames = new String[cursor.getCount()];
            familyNames = new String[cursor.getCount()];
            cursor.getCount();
            nationalIds = new String[cursor.getCount()];
            cardTypes = new String[cursor.getCount()];
            System.out.println((new StringBuilder("show_list========")).append(cursor.getCount()).toString());
            if (cursor.moveToFirst() && i > 0)
            {
                do
                {
                    try
                    {
                        System.out.println("f...-1");
                        // Reuses the parameter s only to build a log line; the pattern has already
                        // been taken from it.
                        s = (new StringBuilder("tokentableeeeeeeeeeeeeeeee===")).append(cursor.getString(cursor.getColumnIndex("id"))).toString();
                        System.out.println(s);
                        ids[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex("id"));
                        fatherNames[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex("st_father"));
                        firstNames[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex("st_fname"));
                        familyNames[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex("st_lname"));
                        nationalIds[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex("st_nid"));
                        System.out.println("f...0");
                    }
                    catch (Exception exception) { }
                } while (cursor.moveToNext());
            }
            getActivity().stopManagingCursor(cursor);
            cursor.close();
        }
        database.close();
        System.out.println("f...1");
        try
        {
            // If construction throws, adapter keeps its earlier value, which is null on the first
            // call, and that value is still set on the list.
            adapter = new SearchResultAdapter(this, getActivity().getApplicationContext(), android.R.layout.simple_list_item_1, ids);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        listView.setAdapter(adapter);
        // The touch and click listeners are replaced on every search.
        listView.setOnTouchListener(new ListTouchListener4(this));
        listView.setOnItemClickListener(new SearchResultClickListener(this));
    }

}
