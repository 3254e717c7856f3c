/*
 * Searches stored standards and offers them as autocomplete suggestions. onCreateView wires an
 * AutoCompleteTextView to its listeners with a two-item starter adapter. searchStandards later
 * runs a LIKE query on the standard table, fills a set of parallel per-row arrays and swaps in a
 * new dropdown adapter of the matched names. newInstance sets the static connection flags and the
 * static db handle that searchStandards opens, so it must run before any search. searchStandards
 * also ends by dismissing the dialog field, so that field must be set beforehand.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public final class SearchFragment6 extends android.support.v4.app.Fragment {
    static ImageView img_left;
    static ImageView img_right;
    /**
     * Static, so every instance shares the handle set by the last newInstance call;
     * searchStandards opens and closes it around each query.
     */
    static AzmoonDatabase db;
    private static final String placeholder = null;
    /**
     * Connection state written by newInstance; static, so it is shared across all instances.
     */
    static Boolean connectedFlag = Boolean.valueOf(false);
    static boolean isConnected = false;
    AutoCompleteTextView editText_uni;
    /**
     * Labels shown in the autocomplete dropdown: two fixed entries at first, then replaced by the
     * name column of each search.
     */
    String[] names;
    String[] title = null;
    String[] code = null;
    String[] tab_id = null;
    String[] tadad = null;
    String[] jam = null;
    String[] khoosheComma = null;
    String[] khooshenames = null;
    String[] unis_names = null;
    String[] groupNamesComma = null;
    String[] groupNames = null;
    String[] group_id = null;
    String[] groupIdsComma = null;
    /**
     * Filled per search: slot i in each of these arrays, and in names, khooshenames, groupNames,
     * groupIdsComma, group_id and pishniaz, belongs to the same result row.
     */
    String[] standardId = null;
    String[] standardNames = null;
    String[] standardIdcodes = null;
    String[] standardExams = null;
    String[] pishniaz = null;
    ConnectionChecker connection;
    ProgressDialog dialog;
    ArrayAdapter dataAdapter;
    ListView list_tabs;
    String sql = "";
    String sql2 = "";
    String sql3 = "";
    int show_search = 0;
    /**
     * Set to 1 by searchStandards as soon as any result row is read.
     */
    int flag_x = 0;
    int downloadStatus;
    String[] selectedIds, selectedNames, selectedCodes, selectedJams, selectedKhoosheNames,
            selectedGroupNames, selectedGroupIds, selectedPishniazs, selectedFileUploads;
    String selectedId, selectedGroupId, selectedFileUpload;
    int flag_y = 0;

    // size the list to its items so it does not scroll inside the parent
    private static void setListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int count = listAdapter.getCount();
            int totalHeight = 0;
            for (int index = 0; index < count; index++) {
                View item = listAdapter.getView(index, null, listView);
                // measure(0, 0) passes unspecified size specs, so each row reports its natural
                // height whatever the list's width.
                item.measure(0, 0);
                totalHeight += item.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Example: three rows of 40px with a 2px divider give 120 + 2 * 2 = 124px. With zero
            // items the count-1 term makes the height minus one divider height.
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup parentView, Bundle bundle) {
        setHasOptionsMenu(true);
        View rootView = layoutInflater.inflate(R.layout.item_fragment2, parentView, false);
        this.names = new String[2];
        this.names[0] = "test1";
        this.names[1] = "test2";
        this.editText_uni = (AutoCompleteTextView) rootView.findViewById(R.id.editText_uni);
        // Suggestions appear after a single typed character.
        this.editText_uni.setThreshold(1);
        this.editText_uni.setOnClickListener(new FlagClickListener(this));
        this.editText_uni.addTextChangedListener(new SearchTextWatcher13(this));
        this.editText_uni.setOnItemClickListener(new ToastItemClickListener(this));
        this.editText_uni.setTextColor(Color.BLACK);
        this.dataAdapter = new ArrayAdapter<>(getActivity().getApplicationContext(), android.R.layout.simple_list_item_1, this.names);
        System.out.println("@@@@@@@########1111");
        this.dataAdapter.setDropDownViewResource(android.R.layout.select_dialog_item);
        this.editText_uni.setAdapter(this.dataAdapter);
        ListView listView = (ListView) rootView.findViewById(R.id.main_list);
        listView.setOnTouchListener(new ParentInterceptTouchListener(this));
        // No adapter has been set on main_list in this method, so the height changes only if the
        // inflated list already carries one.
        setListViewHeight(listView);
        // list_tabs refers to the same main_list view sized above.
        this.list_tabs = (ListView) rootView.findViewById(R.id.main_list);
        TextView txt_header = (TextView) rootView.findViewById(R.id.header_title);
        txt_header.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/font1.ttf"), 1);
        txt_header.setTextSize(20.0f);
        txt_header.setPadding(5, 5, 5, 5);
        TextView auto_msg = (TextView) rootView.findViewById(R.id.auto_msg);
        auto_msg.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/FarDastNevis.otf"), 1);
        auto_msg.setTextSize(16.0f);
        auto_msg.setPadding(5, 5, 5, 5);
        return rootView;
    }

    /**
     * Called on an existing instance: it returns a new fragment, but stores the checker on this
     * instance and sets the static flags and db that all instances share.
     */
    public final SearchFragment6 newInstance(Context context, int i) {
        SearchFragment6 fragment = new SearchFragment6();
        Bundle args = new Bundle();
        args.putInt(null, 0);
        fragment.setArguments(args);
        connection = new ConnectionChecker(context);
        connectedFlag = connection.isConnected();
        isConnected = connectedFlag.booleanValue();
        if (isConnected) {
            System.out.println("connected");
        } else {
            System.out.println("disconnected");
        }
        new DatabaseHelper(context);
        db = new AzmoonDatabase(context);
        return fragment;
    }

    /**
     * Matches standards whose name contains s, fills the per-row arrays and shows the names as
     * dropdown suggestions. Any exception inside the try is printed and swallowed, and the dialog
     * is still dismissed afterwards.
     */
    public final void searchStandards(String s) {
        try {
            db.open();
            // escape quotes so the search text stays inside the LIKE literal
            String pattern = s == null ? null : s.replace("'", "''");
            // Example: s = O'Neil gives pattern O''Neil and the clause name like '%O''Neil%'. A
            // null s is concatenated as the text null, and any % or _ typed in s still act as LIKE
            // wildcards.
            Cursor resultCursor = db.queryWhereClause("standard", "name like '%" + pattern + "%'", "");
            // The activity manages the cursor until stopManagingCursor below, which runs before
            // the explicit close.
            getActivity().startManagingCursor(resultCursor);
            System.out.println("db.select_global_order(");
            if (resultCursor != null) {
                int count = resultCursor.getCount();
                // Every array is sized to the row count, so an empty result leaves them all empty
                // and the dropdown with no entries.
                this.standardId = new String[resultCursor.getCount()];
                this.names = new String[resultCursor.getCount()];
                this.standardIdcodes = new String[resultCursor.getCount()];
                this.standardExams = new String[resultCursor.getCount()];
                this.khooshenames = new String[resultCursor.getCount()];
                this.groupNames = new String[resultCursor.getCount()];
                this.groupIdsComma = new String[resultCursor.getCount()];
                this.group_id = new String[resultCursor.getCount()];
                this.pishniaz = new String[resultCursor.getCount()];
                System.out.println("show_list========" + resultCursor.getCount());
                if (resultCursor.moveToFirst() && count > 0) {
                    do {
                        // Any exception while reading a row is ignored. Slots not yet filled for
                        // that row stay null, and the loop continues with the next row.
                        try {
                            this.flag_x = 1;
                            System.out.println("show_list flag_x=" + this.flag_x);
                            System.out.println("show_list flag_y=" + this.flag_y);
                            // getPosition is the row's 0-based index, so row k lands in slot k of
                            // every array.
                            this.standardId[resultCursor.getPosition()] = resultCursor.getString(resultCursor.getColumnIndex("id"));
                            this.names[resultCursor.getPosition()] = resultCursor.getString(resultCursor.getColumnIndex("name"));
                            this.standardIdcodes[resultCursor.getPosition()] = resultCursor.getString(resultCursor.getColumnIndex("code"));
                            this.standardExams[resultCursor.getPosition()] = resultCursor.getString(resultCursor.getColumnIndex("jam"));
                            this.khooshenames[resultCursor.getPosition()] = resultCursor.getString(resultCursor.getColumnIndex("khooshe_name"));
                            this.groupNames[resultCursor.getPosition()] = resultCursor.getString(resultCursor.getColumnIndex("group_name"));
                            this.groupIdsComma[resultCursor.getPosition()] = resultCursor.getString(resultCursor.getColumnIndex("group_autoinc_id"));
                            // group_id receives the file_upload column of the row.
                            this.group_id[resultCursor.getPosition()] = resultCursor.getString(resultCursor.getColumnIndex("file_upload"));
                            this.pishniaz[resultCursor.getPosition()] = resultCursor.getString(resultCursor.getColumnIndex("pishniaz"));
                        } catch (Exception e) {
                        }
                    } while (resultCursor.moveToNext());
                }
                getActivity().stopManagingCursor(resultCursor);
                resultCursor.close();
            }
            db.close();
            new TextListAdapter(this, getActivity().getApplicationContext(), android.R.layout.simple_list_item_1, this.standardId);
            // Shows the names array just filled, one entry per result row, in cursor order.
            this.dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, this.names);
            System.out.println("@@@@@@@########1111");
            this.editText_uni.setAdapter(this.dataAdapter);
            // Opens the dropdown only if it is not already showing.
            if (!this.editText_uni.isPopupShowing()) {
                this.editText_uni.bringToFront();
                this.editText_uni.showDropDown();
            }
            // From now on, choosing a suggestion goes to ResultItemClickListener3 instead of the
            // ToastItemClickListener set in onCreateView.
            this.editText_uni.setOnItemClickListener(new ResultItemClickListener3(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs outside the try, so it needs dialog to be non-null even when the search
        // failed.
        this.dialog.dismiss();
    }

    /**
     * A host activity of any other type makes this cast throw ClassCastException.
     */
    MainActivity getHostActivity() {
        return (MainActivity) getActivity();
    }
}
