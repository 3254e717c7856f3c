/*
 * Shows a screen that reads exam rows from a local database and lets the user pick ostan,
 * shahrestan and shahr from three chained spinners, then lists the azmoon_standard rows for the
 * chosen shahr and the static token. create stores the token, the connection flags and a database
 * handle in static fields, so onCreateView sees whatever the most recent create call stored.
 * onCreateView uses the token to query azmoon_register and set the host title, and reads a
 * starting ostan and shahrestan code from ct3. It then fills each spinner from the name selected
 * at the level above. Most lookups open the database, copy each row into parallel arrays indexed
 * by cursor position, and close the cursor and the database. loadShahrestansByOstan and loadShahrs
 * rebuild one level and leave an unattached adapter in currentAdapter, while loadStandardExams
 * swaps the result list's adapter.
 */
package com.example.advari;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public final class AzmoonFragment extends Fragment {
    /**
     * Static, so it is shared by every instance and by create. Each query block below opens it
     * just before its query and closes it right after.
     */
    static AzmoonDatabase database;
    static ConnectionChecker connectionChecker;
    private static final String nullToken = null;
    static Boolean connected = false;
    static boolean isConnected = false;
    /**
     * Static: create writes it and onCreateView reads it, so every instance sees the value from
     * the most recent create call. It is concatenated unquoted into the azmoon_register and
     * azmoon_standard filters, so a token of 12 produces azmoon_id=12.
     */
    static String token = "";
    Spinner ostanSpinner;
    Spinner shahrestanSpinner;
    Spinner shahrestanSpinnerAlt;
    Spinner shahrSpinner;
    /**
     * Each slot of a codes array comes from the same cursor row as the same slot of ostanNames or
     * shahrestanNames.
     */
    private String[] ostanCodes, shahrestanCodes;
    private ListView resultList;
    private View rootView;
    /**
     * Parallel arrays filled from azmoon_register in onCreateView, one slot per cursor row. A row
     * whose read throws leaves its remaining slots null.
     */
    private String[] azmoonIds, typeNames, onlineFlags, stages, registerFrom, registerTo, writtenStartTimes, writtenEndTimes;
    int tfCount;
    ProgressDialog loadingDialog, waitDialog;
    Context context;
    /**
     * shahrNames and shahrCodes are refilled by onCreateView and by loadShahrs.
     * ShahrSpinnerAdapter reads shahrNames directly instead of its own item array.
     */
    String[] ostanNames, shahrestanNames, shahrNames, shahrCodes;
    /**
     * Filled by loadStandardExams from azmoon_standard, one slot per row, aligned by cursor
     * position.
     */
    String[] standardIds, standardCodes, prerequisites, standardNames, totalScores;
    /**
     * Holds the last adapter built by loadShahrestansByOstan or loadShahrs. Neither method
     * attaches it to a spinner.
     */
    ArrayAdapter currentAdapter;
    String[] khNames;
    View currentView;
    String[] groupIds, fileUploads;
    String pendinguser, pendingpass, param;
    int selected_items;
    /**
     * Overwritten by ShahrSpinnerAdapter.getDropDownView with the position of each drop-down row
     * it builds.
     */
    int ostanPosition = 0;
    private int shahrCode = 0;
    int shahrPosition = 0;
    int position;
    int errorCode;
    int lastPosition;
    int pendingIndex;
    String pendingToken, pendingName, pendingCode;
    /**
     * ostanCode and shahrestanCode come from the ct3 rows with shahrcode 0. The matching positions
     * in the ostan and shahrestan lists become ostanIndex and shahrestanIndex, which pick the
     * initial spinner selections and stay 0 when no code matches.
     */
    private int ostanCode = 0, shahrestanCode = 0, ostanIndex = 0, shahrestanIndex = 0, shahrIndex = 0;
    int lastSelected = 0, edit_shahr = 0, shahrestanPosition = 0;
    View emptyView = null;

    /**
     * Returns a fragment without setting token or the connection flags, so those keep whatever an
     * earlier create call left in the static fields.
     */
    public static Fragment newInstance() {
        return new AzmoonFragment();
    }

    /**
     * Gives each view tf in bold at 17 scaled pixels with 4 pixels of right padding. The second
     * setTypeface call decides the final style.
     */
    private static void styleViews(Typeface tf, TextView... views) {
        for (TextView v : views) {
            v.setTypeface(tf);
            v.setTextSize(17);
            v.setPadding(0, 0, 4, 0);
            v.setTypeface(tf, Typeface.BOLD);
        }
    }

    /**
     * Builds the whole screen synchronously: first the exam title, then the prompt list, then the
     * three spinners, each looked up by the name chosen at the level above. If getProvinces yields
     * no rows, the spinners get no adapters and the list keeps its prompt.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        new DatabaseHelper(getActivity());
        // Replaces the static handle with one bound to the host activity before the first query.
        database = new AzmoonDatabase(getActivity());
        database.open();

        // Reads every distinct azmoon_register row for the static token.
        Cursor c = database.queryColumnsWhereClause("azmoon_register", "azmoon_id=" + token, "", "distinct azmoon_register.*");
        System.out.println("db.select_global_order(");
        if (c != null) {
            final int count = c.getCount();
            // Arrays are sized by getCount and written at getPosition, so cursor row 3 lands in
            // slot 3 of every array.
            azmoonIds = new String[c.getCount()];
            registerFrom = new String[c.getCount()];
            registerTo = new String[c.getCount()];
            writtenStartTimes = new String[c.getCount()];
            writtenEndTimes = new String[c.getCount()];
            stages = new String[c.getCount()];
            typeNames = new String[c.getCount()];
            onlineFlags = new String[c.getCount()];
            System.out.println("show_list========" + c.getCount());

            if (c.moveToFirst()) {
                if (count > 0) {
                    do {
                        // A failed column read abandons only the rest of that row. Values already
                        // written for the row stay, and the later slots stay null.
                        try {
                            System.out.println("f...-1");

                            System.out.println("azmoon_id===" + c.getString(c.getColumnIndex("azmoon_id")));
                            azmoonIds[c.getPosition()] = c.getString(c.getColumnIndex("azmoon_id"));

                            registerFrom[c.getPosition()] = c.getString(c.getColumnIndex("sabte_nam_az"));
                            registerTo[c.getPosition()] = c.getString(c.getColumnIndex("sabte_nam_to"));
                            writtenStartTimes[c.getPosition()] = c.getString(c.getColumnIndex("zaman_azmoon_katbi_az"));
                            writtenEndTimes[c.getPosition()] = c.getString(c.getColumnIndex("zaman_azmoon_katbi_to"));
                            stages[c.getPosition()] = c.getString(c.getColumnIndex("marhale"));
                            typeNames[c.getPosition()] = c.getString(c.getColumnIndex("AdvariOrSakhtemanOrTafahomname"));
                            onlineFlags[c.getPosition()] = c.getString(c.getColumnIndex("online"));

                            System.out.println("f...0");
                        } catch (Exception ex1) {
                            // a malformed row is skipped
                        }
                    } while (c.moveToNext());
                }
            }

            getActivity().stopManagingCursor(c);
            c.close();
        }
        // Closed here and reopened before the ct3 query, so each block keeps its own open and
        // close pair.
        database.close();

        // The host's title comes from the marhale column of the first azmoon_register row.
        MainActivity.titleView.setText(stages[0]);
        System.out.print("tokenregister_tmp2=" + token);
        rootView = inflater.inflate(R.layout.azmoon, container, false);
        currentView = rootView;

        String path = "fonts/NAZANIN.TTF";
        TextView title = (TextView) rootView.findViewById(R.id.textView2);
        TextView tvAg = (TextView) rootView.findViewById(R.id.stage_text);
        TextView tvAge = (TextView) rootView.findViewById(R.id.textView4e);
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), path);
        styleViews(tf, title, tvAg, tvAge);

        ListView listView = (ListView) rootView.findViewById(R.id.list);
        // Lets the list keep its touch gestures while it sits inside a scrolling parent.
        listView.setOnTouchListener(new DisallowInterceptTouchListener3(this));

        // The single entry only gives the list one row; CityPromptAdapter draws its own fixed text
        // instead of this string.
        String cities4[] = new String[]{"\u0633\u0627\u0628\u0642\u0647\u200c\u0627\u06cc \u0628\u0631\u0627\u06cc \u0645\u0634\u0627\u0647\u062f\u0647 \u0646\u062a\u06cc\u062c\u0647 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!"};
        CityPromptAdapter adapter = new CityPromptAdapter(this, getActivity(), android.R.layout.simple_list_item_1, cities4);
        listView.setAdapter(adapter);

        // This open covers both the ct3 query and the province query, and closes after the
        // province list.
        database.open();

        // Only ct3 rows whose shahrcode is 0 are read. They supply the starting ostan and
        // shahrestan codes.
        Cursor c2 = database.queryColumnsWhere("ct3", "ct3.shahrcode='" + "0" + "'", "ct3.*");
        getActivity().startManagingCursor(c2);

        if (c2 != null) {
            final int count2 = c2.getCount();
            System.out.println("initiiiiii ========= " + c2.getCount());

            if (c2.moveToFirst()) {
                if (count2 > 0) {
                    do {
                        try {
                            // locationColumns only decides which codes get parsed. With several
                            // matching ct3 rows, the last row's values win.
                            for (int j = 0; j < database.locationColumns.length; j++) {
                                if (database.locationColumns[j].equalsIgnoreCase("ostancode")) {
                                    ostanCode = Integer.parseInt(c2.getString(c2.getColumnIndex("ostancode")));
                                } else if (database.locationColumns[j].equalsIgnoreCase("shahrestancode")) {
                                    shahrestanCode = Integer.parseInt(c2.getString(c2.getColumnIndex("shahrestancode")));
                                    System.out.println("c2.getString(c2.getColumnIndex('shahrestancode'))==" + c2.getString(c2.getColumnIndex("shahrestancode")));
                                }
                                System.out.println(database.studentInfoColumns[j]);
                            }
                        } catch (Exception ex1) {
                            // a malformed row is skipped
                        }
                    } while (c2.moveToNext());
                }
            }

            // stopManagingCursor before close takes the cursor off the activity's managed list, so
            // the activity does not later requery or deactivate a closed cursor.
            getActivity().stopManagingCursor(c2);
            c2.close();
        }

        // This is the same R.id.list view as listView above, so loadStandardExams replaces the
        // prompt adapter set earlier.
        resultList = (ListView) rootView.findViewById(R.id.list);

        String titleFontPath = "fonts/font1.ttf";
        TextView titleText = (TextView) rootView.findViewById(R.id.textView);
        Typeface titleFont = Typeface.createFromAsset(getActivity().getAssets(), titleFontPath);
        titleText.setTypeface(titleFont, Typeface.BOLD);
        titleText.setTextSize(20);
        titleText.setPadding(5, 5, 5, 5);

        ostanSpinner = (Spinner) rootView.findViewById(R.id.ostanSpinner);
        shahrestanSpinnerAlt = (Spinner) rootView.findViewById(R.id.shahrestanSpinner);
        shahrSpinner = (Spinner) rootView.findViewById(R.id.shahrSpinner);

        //****** ostan
        Cursor countryCursor = database.getProvinces();
        // ostanIndex becomes the position whose ostancode equals ostanCode. For example, codes 1,
        // 5 and 9 with ostanCode 5 give ostanIndex 1.
        getActivity().startManagingCursor(countryCursor);

        int countrycount;
        if (countryCursor != null) {
            countrycount = countryCursor.getCount();
            ostanNames = new String[countryCursor.getCount()];
            ostanCodes = new String[countryCursor.getCount()];
            System.out.println(countryCursor.getCount());
            if (countryCursor.moveToFirst()) {
                if (countrycount > 0) {
                    do {
                        try {
                            String ostan_code_string = countryCursor.getString(countryCursor.getColumnIndex("ostancode"));
                            String ostan_name_string = countryCursor.getString(countryCursor.getColumnIndex("ostanname"));

                            ostanNames[countryCursor.getPosition()] = ostan_name_string;
                            ostanCodes[countryCursor.getPosition()] = ostan_code_string;

                            if (Integer.parseInt(ostan_code_string) == ostanCode) {
                                ostanIndex = (int) countryCursor.getPosition();
                            }

                            System.out.println(ostan_name_string);
                        } catch (Exception ex1) {
                            // a malformed row is skipped
                        }
                    } while (countryCursor.moveToNext());
                }
            }

            getActivity().stopManagingCursor(countryCursor);
            countryCursor.close();
        } else {
            countrycount = 0;
        }
        database.close();

        // Every later level depends on the ostan list, so with no ostan rows the block is skipped
        // entirely.
        if (countrycount > 0) {
            ArrayAdapter spinnerArrayAdapter2 = new OstanSpinnerAdapter(this, getActivity(), android.R.layout.simple_list_item_single_choice, ostanNames);
            spinnerArrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            ostanSpinner.setAdapter(spinnerArrayAdapter2);
            // The shahrestan lookup below reads ostanNames[ostanIndex] directly, which is the same
            // index selected here, rather than asking the spinner.
            ostanSpinner.setSelection(ostanIndex);
            // *** ostan

            //****** شهرستان
            shahrestanSpinner = (Spinner) rootView.findViewById(R.id.shahrestanSpinner);
            rootView.findViewById(R.id.ostanSpinner);

            // Reopened because the province block closed it.
            database.open();

            System.out.println("group_name[spinner_ostan.getSelectedItemPosition()" + ostanNames[ostanIndex]);

            // The lookup is by the ostan's name, not its code.
            countryCursor = database.getCountiesByProvince(ostanNames[ostanIndex].toString());
            getActivity().startManagingCursor(countryCursor);

            if (countryCursor != null) {
                final int shahrestancount = countryCursor.getCount();
                shahrestanNames = new String[countryCursor.getCount()];
                shahrestanCodes = new String[countryCursor.getCount()];
                System.out.println(countryCursor.getCount());
                if (countryCursor.moveToFirst()) {
                    if (shahrestancount > 0) {
                        do {
                            try {
                                String ostan_code_string = countryCursor.getString(countryCursor.getColumnIndex("shahrestancode"));
                                String ostan_name_string = countryCursor.getString(countryCursor.getColumnIndex("shahrestanname"));
                                shahrestanNames[countryCursor.getPosition()] = ostan_name_string;
                                shahrestanCodes[countryCursor.getPosition()] = ostan_code_string;

                                // shahrestanIndex becomes the row whose code equals shahrestanCode
                                // from ct3, and keeps its previous value when none matches.
                                if (Integer.parseInt(ostan_code_string) == shahrestanCode) {
                                    shahrestanIndex = (int) countryCursor.getPosition();
                                }

                                System.out.println(ostan_name_string);
                            } catch (Exception ex1) {
                                // a malformed row is skipped
                            }
                        } while (countryCursor.moveToNext());
                    }
                }

                getActivity().stopManagingCursor(countryCursor);
                countryCursor.close();
            }
            database.close();

            ArrayAdapter shahrestanAdapter = new ShahrestanSpinnerAdapter2(this, getActivity(), android.R.layout.simple_list_item_single_choice, shahrestanNames);
            shahrestanAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            shahrestanSpinner.setAdapter(shahrestanAdapter);
            shahrestanSpinner.setSelection(shahrestanIndex);
            // ***** end شهرستان

            //****** شهر
            shahrSpinner = (Spinner) rootView.findViewById(R.id.shahrSpinner);
            rootView.findViewById(R.id.shahrestanSpinner);

            database.open();

            System.out.println("shahrestan_position0" + shahrestanPosition);
            // The shahr lookup uses the shahrestan name at shahrestanIndex, the same entry the
            // shahrestan spinner was set to.
            String shahrestan_name_selected = shahrestanNames[shahrestanIndex].toString();

            countryCursor = database.getCitiesByCounty(shahrestan_name_selected);
            getActivity().startManagingCursor(countryCursor);

            if (countryCursor != null) {
                final int shahrcount = countryCursor.getCount();
                shahrNames = new String[countryCursor.getCount()];
                shahrCodes = new String[countryCursor.getCount()];
                System.out.println(countryCursor.getCount());
                if (countryCursor.moveToFirst()) {
                    if (shahrcount > 0) {
                        do {
                            try {
                                String ostan_code_string = countryCursor.getString(countryCursor.getColumnIndex("shahrcode"));
                                String ostan_name_string = countryCursor.getString(countryCursor.getColumnIndex("shahrname"));

                                shahrNames[countryCursor.getPosition()] = ostan_name_string;
                                shahrCodes[countryCursor.getPosition()] = ostan_code_string;

                                // shahrIndex marks the row whose shahrcode is 0. With several such
                                // rows the last one wins, and it stays 0 when none has that code.
                                if (Integer.parseInt(ostan_code_string) == 0) {
                                    shahrIndex = (int) countryCursor.getPosition();
                                }

                                System.out.println(ostan_name_string);
                            } catch (Exception ex1) {
                                // a malformed row is skipped
                            }
                        } while (countryCursor.moveToNext());
                    }
                }

                getActivity().stopManagingCursor(countryCursor);
                countryCursor.close();
            }
            database.close();

            ArrayAdapter shahrAdapter = new StandardSpinnerAdapter(this, getActivity(), android.R.layout.simple_list_item_single_choice, shahrNames);
            shahrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            shahrSpinner.setAdapter(shahrAdapter);
            shahrSpinner.setSelection(shahrIndex);
            // Exams load at start only when the code-0 row sits past position 0. For example,
            // codes 7, 0 and 3 give shahrIndex 1 and call loadStandardExams with "0". If that row
            // is first or absent, the prompt stays.
            if (shahrIndex > 0)
                loadStandardExams(shahrCodes[shahrIndex], token);
            // ***** end شهر
        }

        rootView.findViewById(R.id.ostanSpinner);
        rootView.findViewById(R.id.shahrestanSpinner);
        rootView.findViewById(R.id.shahrSpinner);

        return rootView;
    }

    /**
     * Called on an existing instance. It returns a new fragment but stores the context on the
     * instance it is called on, while token, the flags and database are static and so shared with
     * the returned fragment.
     */
    public final AzmoonFragment create(Context b, final int sectionNumber, String token) {
        AzmoonFragment fragment = new AzmoonFragment();
        Bundle args = new Bundle();
        args.putInt(null, sectionNumber);
        fragment.setArguments(args);

        this.context = b;

        System.out.print("tokenregister=" + token);

        this.token = token;

        System.out.print("tokenregister_tmp=" + this.token);

        connectionChecker = new ConnectionChecker(b);

        // Both static flags receive the result of one isConnected call, and the branch only logs
        // it.
        if (isConnected = connected = connectionChecker.isConnected()) {
            System.out.println("connected");
        } else {
            System.out.println("disconnected");
        }

        new DatabaseHelper(b);
        // Sets the static handle without opening it; each query block opens it itself.
        database = new AzmoonDatabase(b);
        return fragment;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Refills shahrestanNames and shahrestanCodes for the named ostan and leaves a
     * ShahrestanSpinnerAdapter in currentAdapter, unattached. shahrestanIndex keeps its old value.
     */
    public final void loadShahrestansByOstan(String ostan_name_selected) {
        database.open();

        Cursor countryCursor = database.getCountiesByProvince(ostan_name_selected);
        getActivity().startManagingCursor(countryCursor);

        if (countryCursor != null) {
            final int countrycount = countryCursor.getCount();
            shahrestanNames = new String[countryCursor.getCount()];
            shahrestanCodes = new String[countryCursor.getCount()];
            System.out.println(countryCursor.getCount());
            if (countryCursor.moveToFirst()) {
                if (countrycount > 0) {
                    do {
                        try {
                            String ostan_code_string = countryCursor.getString(countryCursor.getColumnIndex("shahrestancode"));
                            String ostan_name_string = countryCursor.getString(countryCursor.getColumnIndex("shahrestanname"));

                            shahrestanNames[countryCursor.getPosition()] = ostan_name_string;
                            shahrestanCodes[countryCursor.getPosition()] = ostan_code_string;

                            System.out.println(ostan_name_string);
                        } catch (Exception ex1) {
                            // a malformed row is skipped
                        }
                    } while (countryCursor.moveToNext());
                }
            }

            getActivity().stopManagingCursor(countryCursor);
            countryCursor.close();
        }
        database.close();

        // The adapter reads shahrestanNames when it draws, so it shows this fill until the next
        // refill.
        ArrayAdapter spinnerArrayAdapter2 = new ShahrestanSpinnerAdapter(this, getActivity(), android.R.layout.simple_list_item_single_choice, shahrestanNames);
        spinnerArrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        currentAdapter = spinnerArrayAdapter2;
    }

    /**
     * Fills the standard arrays from the azmoon_standard rows matching both codes, inserted
     * unquoted: arguments 5 and 12 give shahrcode=5 and azmoon_code=12. It opens and closes the
     * database itself, so it can follow another block's close.
     */
    public final void loadStandardExams(String lesson_code, String cyclecode2) {
        database.open();
        Cursor c = database.queryColumnsWhereClause("azmoon_standard", " shahrcode=" + lesson_code + " and azmoon_code=" + cyclecode2 + " ", "", "distinct id,name,code,jam,pishniaz,khname,file_upload,group_autoinc_id");
        System.out.println("db.select_global_order(");
        int count;
        if (c != null) {
            count = c.getCount();
            standardIds = new String[c.getCount()];
            standardNames = new String[c.getCount()];
            standardCodes = new String[c.getCount()];
            totalScores = new String[c.getCount()];
            khNames = new String[c.getCount()];
            prerequisites = new String[c.getCount()];
            groupIds = new String[c.getCount()];
            fileUploads = new String[c.getCount()];
            System.out.println("show_list========" + c.getCount());

            if (c.moveToFirst()) {
                if (count > 0) {
                    do {
                        try {
                            standardIds[c.getPosition()] = c.getString(c.getColumnIndex("id"));
                            standardNames[c.getPosition()] = c.getString(c.getColumnIndex("name"));
                            standardCodes[c.getPosition()] = c.getString(c.getColumnIndex("code"));
                            totalScores[c.getPosition()] = c.getString(c.getColumnIndex("jam"));
                            khNames[c.getPosition()] = c.getString(c.getColumnIndex("khname"));
                            prerequisites[c.getPosition()] = c.getString(c.getColumnIndex("pishniaz"));
                            groupIds[c.getPosition()] = c.getString(c.getColumnIndex("group_autoinc_id"));
                            fileUploads[c.getPosition()] = c.getString(c.getColumnIndex("file_upload"));
                        } catch (Exception ex1) {
                            // a malformed row is skipped
                        }
                    } while (c.moveToNext());
                }
            }

            getActivity().stopManagingCursor(c);
            c.close();
        } else {
            // A null cursor leaves count at 0, which leads to the no-exam branch.
            count = 0;
        }
        database.close();

        if (count > 0) {
            // The toast's fixed message embeds the row count.
            Toast.makeText(getActivity(), "\u062a\u0639\u062f\u0627\u062f " + count + " \u062d\u0631\u0641\u0647 \u06cc\u0627\u0641\u062a \u0634\u062f", Toast.LENGTH_LONG).show();
            // Items are standardIds, so the list shows one entry per distinct row read.
            StandardListAdapter adapter = new StandardListAdapter(this, getActivity(), android.R.layout.simple_list_item_1, standardIds);
            resultList.setAdapter(adapter);
            resultList.setOnTouchListener(new TouchParentListener2(this));
            resultList.setOnItemClickListener(new SelectionItemClickListener(this));
        } else {
            // This entry only gives the list one row; NoExamAdapter draws its own fixed text.
            String noExamMessages[] = new String[]{"\u0633\u0627\u0628\u0642\u0647\u200c\u0627\u06cc \u0628\u0631\u0627\u06cc \u0645\u0634\u0627\u0647\u062f\u0647 \u0646\u062a\u06cc\u062c\u0647 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!"};
            NoExamAdapter adapter = new NoExamAdapter(this, getActivity(), android.R.layout.simple_list_item_1, noExamMessages);
            resultList.setAdapter(adapter);
        }
    }

    /**
     * Refills shahrNames and shahrCodes for the given county and keeps the new adapter in
     * currentAdapter without attaching it; the lookup takes the value passed as a county name,
     * whatever the parameter's name suggests.
     */
    public final void loadShahrs(String shahrestan_code_string) {
        database.open();

        // Rows are stored by cursor position as in onCreateView. shahrIndex is not recomputed
        // here.
        Cursor cityCursor = database.getCitiesByCounty(shahrestan_code_string);
        getActivity().startManagingCursor(cityCursor);

        if (cityCursor != null) {
            final int citycount = cityCursor.getCount();
            shahrNames = new String[cityCursor.getCount()];
            shahrCodes = new String[cityCursor.getCount()];
            System.out.println(cityCursor.getCount());
            if (cityCursor.moveToFirst()) {
                if (citycount > 0) {
                    do {
                        try {
                            String city_code_string = cityCursor.getString(cityCursor.getColumnIndex("shahrcode"));
                            String city_name_string = cityCursor.getString(cityCursor.getColumnIndex("shahrname"));

                            shahrNames[cityCursor.getPosition()] = city_name_string;
                            shahrCodes[cityCursor.getPosition()] = city_code_string;

                            System.out.println("pg_id" + city_code_string);
                            System.out.println("lesson_name" + shahrNames[cityCursor.getPosition()]);
                        } catch (Exception ex1) {
                            // a malformed row is skipped
                        }
                    } while (cityCursor.moveToNext());
                }
            }

            getActivity().stopManagingCursor(cityCursor);
            cityCursor.close();
        }
        database.close();

        ArrayAdapter spinnerArrayAdapter2 = new ShahrSpinnerAdapter(this, getActivity(), android.R.layout.simple_list_item_single_choice, shahrNames);
        spinnerArrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        currentAdapter = spinnerArrayAdapter2;
    }

    /**
     * Casts the host, so it throws ClassCastException under any other activity and returns null
     * while detached.
     */
    MainActivity getHostActivity() {
        return (MainActivity) getActivity();
    }
}
