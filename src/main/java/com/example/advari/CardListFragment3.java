/*
 * Lists card rows from the local azmoon_card table, looked up by a token or by a national id.
 * newInstance stores the token and the mode in static fields shared by all instances. In mode "",
 * onCreateView starts LoadCardsTask on the token; in mode "glance" it calls loadCards directly.
 * loadCards chooses its query by mode and fills parallel arrays by cursor position. With at least
 * one row it binds CardImageAdapter, and with none it binds EmptyResultAdapter8 with a single
 * message row. The adapter and the click listener read these arrays and cardToken later, so they
 * must stay aligned with what the list shows.
 */
package com.example.advari;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public final class CardListFragment3 extends android.support.v4.app.Fragment {

    /**
     * This static reference is replaced each time onCreateView runs in mode "".
     */
    private static LoadCardsTask loadTask = null;

    static Boolean connectedFlag = false;
    static ConnectionChecker connectionInfo;
    static boolean connectedNow = false;
    static AzmoonDatabase dbHelper;
    static String cardToken = "";
    private static final String ARG_SECTION_NUMBER = null;
    /**
     * A mode other than "" or "glance" runs neither branch in onCreateView. In loadCards it leaves
     * the cursor null, giving zero rows.
     */
    private static String mode = "";
    ProgressDialog progressDialog;
    Context context;
    String[] firstNames;
    String[] stIds;
    private String[] lastNames;
    String[] nationalIds;
    private String[] fathersNames;
    private String[] stCodes;
    private String[] scores;
    private String[] finalScores;
    private String[] answers;
    private String[] answers2;
    private String[] results;
    private String[] finalResults;
    String[] labels;
    String[] stageIds;
    View rootView;

    int selectedIndex = 0;
    String responseText = "";
    private ArrayAdapter cardAdapter;
    private ListView cardList;

    /**
     * Creates dbHelper if no newInstance call has set it, then opens and closes it around the
     * query.
     */
    public final void loadCards() {
        if (dbHelper == null)
            dbHelper = new AzmoonDatabase(getActivity());
        dbHelper.open();
        int rows = 0;
        Cursor c = null;
        // Mode "" matches the token column. "glance" matches st_nid against the same cardToken
        // value.
        if (mode.equalsIgnoreCase("")) {
            // Single quotes are doubled inside the SQL literal, so a value containing ' cannot end
            // the string early.
            c = dbHelper.queryColumnsWhere("azmoon_card", "token='" + String.valueOf(cardToken).replace("'", "''") + "'", "distinct azmoon_card.*");
        } else if (mode.equalsIgnoreCase("glance")) {
            c = dbHelper.queryColumnsWhere("azmoon_card", "st_nid='" + String.valueOf(cardToken).replace("'", "''") + "'", "distinct azmoon_card.*");

        }
        System.out.println("db.select_global_order(");
        if (c != null) {
            rows = c.getCount();
            // Every array is sized to the cursor count, and each row is written at its cursor
            // position.
            firstNames = new String[c.getCount()];
            lastNames = new String[c.getCount()];
            nationalIds = new String[c.getCount()];
            fathersNames = new String[c.getCount()];
            stCodes = new String[c.getCount()];
            scores = new String[c.getCount()];
            finalScores = new String[c.getCount()];
            answers = new String[c.getCount()];
            answers2 = new String[c.getCount()];
            results = new String[c.getCount()];
            finalResults = new String[c.getCount()];
            labels = new String[c.getCount()];
            stIds = new String[c.getCount()];
            stageIds = new String[c.getCount()];


            System.out.println("show_list========" + c.getCount());
            if (c.moveToFirst()) {
                if (rows > 0) {
                    do {
                        // A failure while reading one row is ignored, leaving that row's later
                        // slots null.
                        try {

                            System.out.println("f...-1");
                            System.out.println("azmoon_id===" + c.getString(c.getColumnIndex("id")));

                            firstNames[c.getPosition()] = c.getString(c.getColumnIndex("st_fname"));
                            lastNames[c.getPosition()] = c.getString(c.getColumnIndex("st_lname"));
                            nationalIds[c.getPosition()] = c.getString(c.getColumnIndex("st_nid"));
                            fathersNames[c.getPosition()] = c.getString(c.getColumnIndex("st_herfe"));
                            stCodes[c.getPosition()] = c.getString(c.getColumnIndex("st_stcode"));
                            scores[c.getPosition()] = c.getString(c.getColumnIndex("nomre_"));
                            finalScores[c.getPosition()] = c.getString(c.getColumnIndex("nomre_final"));
                            answers[c.getPosition()] = c.getString(c.getColumnIndex("amali_"));
                            answers2[c.getPosition()] = c.getString(c.getColumnIndex("amali_2"));
                            finalResults[c.getPosition()] = c.getString(c.getColumnIndex("result_final"));
                            results[c.getPosition()] = c.getString(c.getColumnIndex("result_"));
                            stIds[c.getPosition()] = c.getString(c.getColumnIndex("st_id"));
                            stageIds[c.getPosition()] = c.getString(c.getColumnIndex("marhaleid"));
                            labels[c.getPosition()] = "";
                            System.out.println("f...0");


                        } catch (Exception e) {

                        }


                    } while (c.moveToNext());

                }
            }


            // stopManagingCursor comes before close, so the activity does not keep a closed
            // cursor.
            getActivity().stopManagingCursor(c);
            c.close();
        }
        dbHelper.close();
        // Only a non-empty result installs the image adapter and the touch and click listeners.
        if (rows > 0) {
            Toast.makeText(getActivity(), "تعداد " + rows + " مورد یافت شد", Toast.LENGTH_LONG).show();
            System.out.println("f...1");

            try {

                cardAdapter = new CardImageAdapter(this, getActivity().getApplicationContext(), android.R.layout.simple_list_item_1, firstNames);
            } catch (Exception e) {

                e.printStackTrace();
            }
            // Set the ArrayAdapter as the ListView's adapter.
            cardList.setAdapter(cardAdapter);
            // ParentTouchListener3 stops parent views from intercepting the list's touch gestures.
            cardList.setOnTouchListener(new ParentTouchListener3(this));
            cardList.setOnItemClickListener(new CardItemClickListener(this));


        } else {
            // A one-element array gives exactly one row. EmptyResultAdapter8 sets its own text
            // anyway and does not read this element.
            String[] emptyArray = new String[1];

            emptyArray[0] = "سابقه‌ای برای مشاهده کارت ورود به جلسه یافت نشد!";


            EmptyResultAdapter8 emptyResultAdapter = new EmptyResultAdapter8(this, getActivity(), android.R.layout.simple_list_item_1, emptyArray);


            // Set the ArrayAdapter as the ListView's adapter.
            cardList.setAdapter(emptyResultAdapter);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {
// Inflate the layout containing a title and the card list.
        setHasOptionsMenu(true);
        final View rootView = inflater.inflate(R.layout.azmoon_card_view, container, false);

        cardList = (ListView) rootView.findViewById(R.id.card_list);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/font1.ttf");
        TextView txt_page_title = (TextView) rootView.findViewById(R.id.txt_page_title);
        txt_page_title.setTypeface(font, 1);
        txt_page_title.setTextSize(20);
        txt_page_title.setPadding(5, 5, 5, 5);
        txt_page_title.setText("کارت ورود به جلسه");
        this.rootView = rootView;


        if (mode.equalsIgnoreCase("")) {


            loadTask = new LoadCardsTask(this);

            // On Honeycomb and later, THREAD_POOL_EXECUTOR lets this task run alongside other
            // AsyncTasks instead of waiting in the serial default queue.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{cardToken});
            } else {
                loadTask.execute(new String[]{cardToken});
            }
        } else if (mode.equalsIgnoreCase("glance")) {
            loadCards();
        }


        return rootView;
    }

    /**
     * Returns a new fragment with sectionNumber in its arguments. It refreshes the static
     * connection state and dbHelper, and overwrites the static cardToken and mode that every
     * instance reads.
     */
    public CardListFragment3 newInstance(Context context, int sectionNumber, String token, String mode) {
        final CardListFragment3 fragment = new CardListFragment3();
        this.context = context;
        Bundle b = new Bundle();
        b.putInt(null, sectionNumber);
        fragment.setArguments(b);

        //check internet connection
        connectionInfo = new ConnectionChecker(context);
        connectedNow = connectedFlag = connectionInfo.isConnected();
        if (connectedNow) {
            System.out.println("connected");
        } else {
            System.out.println("disconnected");
        }

        new DatabaseHelper(context);
        dbHelper = new AzmoonDatabase(context);
        cardToken = token;
        // mode is static, so this write reaches all instances, not only this one.
        this.mode = mode;

        return fragment;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
    }


}
