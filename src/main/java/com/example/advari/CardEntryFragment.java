/*
 * Shows a card-details form with five text inputs and a list of card rows read from the local
 * azmoon_card table. newInstance refreshes the static connection flags and database helper, then
 * sets the shared selectedId. onCreateView looks up the inputs, the list and the title, and wires
 * the submit button and the contact image. loadCards fills parallel arrays, indexed by cursor
 * position, and binds firstNames to the list. loadCards, fillFields and the submit listener all
 * use views that onCreateView looks up, so onCreateView must run before any of them.
 */
package com.example.advari;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public final class CardEntryFragment extends android.support.v4.app.Fragment {

    /**
     * These fields are static, so every instance shares the connection state and dbHelper, and
     * each newInstance call replaces them.
     */
    static Boolean connectedFlag = false;
    static ConnectionChecker connectionInfo;
    static boolean connectedNow = false;
    static AzmoonDatabase dbHelper;
    private static final String ARG_SECTION_NUMBER = null;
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
    EditText firstNameInput;
    EditText lastNameInput;
    EditText nationalIdInput;
    EditText fatherNameInput;
    EditText stCodeInput;
    DialogHost submitTask;
    String unusedText = "";
    /**
     * selectedId is static, so the write through fragment.selectedId in newInstance sets one value
     * shared by all instances. SubmitClickListener5 sends it as its sixth parameter, and it is
     * "-1" when it was never set.
     */
    static int selectedId = -1;
    private ArrayAdapter adapter;
    private ListView cardList;

    /**
     * Reads every azmoon_card row whose st_nid equals uncCode into the arrays, so index i of each
     * array describes the same row. It opens and closes dbHelper itself, so newInstance must
     * already have assigned dbHelper.
     */
    public final void loadCards(String uncCode) {
        dbHelper.open();
        int rows = 0;
        Cursor c = null;

        // Single quotes are doubled inside the SQL literal, so O'Neil becomes O''Neil. A null
        // uncCode goes through String.valueOf and becomes the text null.
        c = dbHelper.queryColumnsWhere("azmoon_card", "st_nid='" + String.valueOf(uncCode).replace("'", "''") + "'", "distinct azmoon_card.*");
        System.out.println("db.select_global_order(");

        if (c != null) {
            rows = c.getCount();
            // Every array is sized to the cursor count, so an empty result gives zero-length
            // arrays and the list shows no rows.
            firstNames = new String[c.getCount()];
            stIds = new String[c.getCount()];
            lastNames = new String[c.getCount()];
            nationalIds = new String[c.getCount()];
            fathersNames = new String[c.getCount()];
            stCodes = new String[c.getCount()];
            scores = new String[c.getCount()];
            finalScores = new String[c.getCount()];
            answers = new String[c.getCount()];
            answers2 = new String[c.getCount()];
            finalResults = new String[c.getCount()];
            results = new String[c.getCount()];
            labels = new String[c.getCount()];
            stageIds = new String[c.getCount()];

            System.out.println("show_list========" + c.getCount());
            // Each row is written at c.getPosition(), which runs from 0 to count-1.
            if (c.moveToFirst()) {
                if (rows > 0) {
                    do {
                        // An exception on one row, such as getString on a column index of -1, is
                        // caught and ignored. That row's remaining slots stay null, and the loop
                        // goes on to the next row.
                        try {

                            System.out.println("f...-1");
                            System.out.println("azmoon_id===" + c.getString(c.getColumnIndex("id")));

                            firstNames[c.getPosition()] = c.getString(c.getColumnIndex("st_fname"));
                            stIds[c.getPosition()] = c.getString(c.getColumnIndex("st_id"));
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
                            labels[c.getPosition()] = "";
                            stageIds[c.getPosition()] = c.getString(c.getColumnIndex("marhaleid"));


                            System.out.println("f...0");


                        } catch (Exception e) {

                        }


                    } while (c.moveToNext());

                }
            }


            // stopManagingCursor comes before close, so the activity no longer tracks a cursor
            // that is about to be closed.
            getActivity().stopManagingCursor(c);
            c.close();
        }
        dbHelper.close();

        System.out.println("f...1");

        try {
            // The toast shows the row count, including zero.
            Toast.makeText(getActivity(), "تعداد " + rows + " مورد یافت شد", Toast.LENGTH_LONG).show();
            // If building the adapter throws, adapter keeps its previous value, which is null on
            // the first load, and is still set on the list below.
            adapter = new CardAdapter(this, getActivity().getApplicationContext(), android.R.layout.simple_list_item_1, firstNames);
        } catch (Exception e) {

            e.printStackTrace();
        }

        cardList.setAdapter(adapter);
        // The click and touch listeners are attached again on each load.
        cardList.setOnItemClickListener(new OpenFileItemListener(this));

        cardList.setOnTouchListener(new ScrollBlockTouchListener(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {
// Inflate the card details layout.
        setHasOptionsMenu(true);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/font1.ttf");

        View rootView = inflater.inflate(R.layout.card_details_view, container, false);
        this.rootView = rootView;
        TextView st_fname = (TextView) rootView.findViewById(R.id.st_title);
        TextView st_lname = (TextView) rootView.findViewById(R.id.st_lname);
        TextView st_nid = (TextView) rootView.findViewById(R.id.st_selected);
        TextView st_herfe = (TextView) rootView.findViewById(R.id.st_herfe);
        TextView st_stcode = (TextView) rootView.findViewById(R.id.st_stcode);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/font3.ttf");

        // Gives each of the five labels font1 at 17sp with zero padding, then the bold style (1 is
        // Typeface.BOLD).
        for (TextView txt : new TextView[]{st_fname, st_lname, st_nid, st_herfe, st_stcode}) {
            txt.setTypeface(font);
            txt.setTextSize(17);
            txt.setPadding(0, 0, 0, 0);
            txt.setTypeface(font, 1);
        }

        Button btn_submit = (Button) rootView.findViewById(R.id.btn_submit);

        firstNameInput = (EditText) rootView.findViewById(R.id.edit_first_name);
        lastNameInput = (EditText) rootView.findViewById(R.id.edit_last_name);
        nationalIdInput = (EditText) rootView.findViewById(R.id.edit_national_id);
        stCodeInput = (EditText) rootView.findViewById(R.id.edit_st_code);
        fatherNameInput = (EditText) rootView.findViewById(R.id.edit_father_name);
        cardList = (ListView) rootView.findViewById(R.id.card_list);

        TextView txt_page_title = (TextView) rootView.findViewById(R.id.txt_page_title);
        txt_page_title.setTypeface(font, 1);
        txt_page_title.setTextSize(20);
        txt_page_title.setPadding(5, 5, 5, 5);
        btn_submit.setOnClickListener(new SubmitClickListener5(this));


        ImageView contact_card = (ImageView) rootView.findViewById(R.id.contact_card);
        contact_card.setOnClickListener(new ContactCardClickListener(this));
        return rootView;
    }

    /**
     * Called on an existing instance and returns a new fragment that has sectionNumber in its
     * argument Bundle. context is stored on the calling instance, not on the returned fragment.
     */
    public CardEntryFragment newInstance(Context context, int sectionNumber, int selectedId) {
        final CardEntryFragment fragment = new CardEntryFragment();
        this.context = context;
        Bundle b = new Bundle();
        b.putInt(null, sectionNumber);
        fragment.setArguments(b);

        //check internet connection
        connectionInfo = new ConnectionChecker(context);
        // Both static flags receive the same isConnected result.
        connectedNow = connectedFlag = connectionInfo.isConnected();
        if (connectedNow) {
            System.out.println("connected");
        } else {
            System.out.println("disconnected");
        }

        new DatabaseHelper(context);
        dbHelper = new AzmoonDatabase(context);
        fragment.selectedId = selectedId;


        return fragment;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * The argument order differs from the submit order: stCode comes third, herfe fourth and nid
     * last.
     */
    public void fillFields(String fname, String lname, String stCode, String herfe, String nid) {

        firstNameInput.setText(fname);
        lastNameInput.setText(lname);
        stCodeInput.setText(stCode);
        fatherNameInput.setText(herfe);
        nationalIdInput.setText(nid);

    }

    /**
     * The cast throws ClassCastException if the host is not a MainActivity. It gives null when the
     * fragment is detached.
     */
    MainActivity getHostActivity() {
        return (MainActivity) getActivity();
    }
}
