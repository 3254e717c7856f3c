/*
 * Lists public or personal messages from the local event table and filters them as the user types.
 * newInstance stores the requested type in the new fragment's arguments. onCreateView copies that
 * type into the static messageType, sets the title from it, wires the search watcher and the
 * show/hide search buttons, and loads the list. loadMessages uses message_type '4' for "public"
 * and '6' for any other type. It fills messageIds and messageTexts at matching positions and hands
 * them to MessageListAdapter, which reads the texts back through the fragment.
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

public final class MessageListFragment extends android.support.v4.app.Fragment {
	private static final String ARG_SECTION_NUMBER = null;



	private static Boolean connectedFlag = false;
	private static boolean connected = false;

	private static ConnectionChecker network;

	/**
	 * 1 while the search box is open, 0 otherwise; it is static so a rebuilt view reopens the
	 * search layout.
	 */
	static int searchMode = 0;
	int pageIndex = 0;

	private static AzmoonDatabase db;

	/**
	 * Parallel arrays sized from one cursor count; index i in both refers to the same event row.
	 */
	String[] messageIds;
	String[] messageTexts;

	/**
	 * Static, so the last newInstance call sets it; each fragment puts back its own type from its
	 * arguments when its view is built.
	 */
	private static String messageType;

	private ArrayAdapter adapter;

	private ListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		setHasOptionsMenu(true);
		// getArguments() must hold a bundle, as newInstance sets, and its message_type must be
		// non-null, because the title choice below and loadMessages call equalsIgnoreCase on it.
		messageType = getArguments().getString("message_type");

		getActivity();
		MainActivity.messageCategory = "Public";
		View rootView = inflater.inflate(R.layout.fragment_exam_message_list, container,
				false);

		listView = (ListView) rootView.findViewById(R.id.listView1);

		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/font1.ttf");

		TextView txtTitle = (TextView) rootView.findViewById(R.id.txtTitle1);

		txtTitle.setTypeface(tf, Typeface.BOLD);
		txtTitle.setTextSize(20);
		txtTitle.setPadding(5, 5, 5, 5);


		// The check ignores case, so "Public" or "PUBLIC" also gets the public title; any other
		// value gets the personal title.
		if(this.messageType.equalsIgnoreCase("public")){
			txtTitle.setText("پیام\u200cهای عمومی");
		} else {
			txtTitle.setText("پیام\u200cهای شخصی");
		}

		EditText text = (EditText)rootView.findViewById(R.id.txtSearch);
		text.addTextChangedListener(new MessageSearchTextWatcher(this,text));


		// Runs before the search-mode restore below, so the list starts unfiltered even when the
		// search box is reopened.
		loadMessages("");

		ImageButton imgBtnShow = (ImageButton)rootView.findViewById(R.id.imgBtnShow);
		ImageButton imgBtnHide = (ImageButton)rootView.findViewById(R.id.imgBtnHide);

		// searchMode outlives the view, so a view rebuilt during a search starts with the search
		// box shown and the title hidden.
		if(searchMode==1){
			imgBtnHide.setVisibility(View.VISIBLE);
			imgBtnShow.setVisibility(View.GONE);
			text.setVisibility(View.VISIBLE);
			txtTitle.setVisibility(View.GONE);
		}

		imgBtnShow.setOnClickListener(new ShowMessageSearchClickListener(this,imgBtnHide, imgBtnShow, text,txtTitle));	
		imgBtnHide.setOnClickListener(new HideMessageSearchClickListener(this,imgBtnHide, imgBtnShow, text,txtTitle));

		for (EditText e : new EditText[] { 
				(EditText) text }) {
			e.setTypeface(tf);
			e.setTextSize(22);

		}


		return rootView;
	}

	/**
	 * Sets statics and returns a new fragment, whose arguments keep messageType.
	 */
	public MessageListFragment newInstance(Context context, int time, String messageType) {
		MessageListFragment f = new MessageListFragment();
		pageIndex = 0;

		// Supply index input as an argument.
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, 0);
		args.putString("message_type", messageType);
		f.setArguments(args);

		// Check connectivity
		network = new ConnectionChecker(context);

		// The connectivity result is written to statics shared by every instance, so the latest
		// check overwrites earlier ones.
		if (network.isConnected()) {
			connectedFlag = connected = true;
			System.out.println("connected");
		} else {
			connectedFlag = connected = false;
			System.out.println("disconnected");
		}

		new DatabaseHelper(context);
		// Each call replaces the shared static handle that loadMessages later opens.
		db= new AzmoonDatabase(
				context);

		this.messageType = messageType;

		return f;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	/**
	 * filter is matched as a substring of either message_type_title or message; for "ab" with a
	 * public type the clause is message_type='4' and (message_type_title like '%ab%' or message
	 * like '%ab%').
	 */
	public void loadMessages(String filter){

		// Escape quotes so the search text stays inside the SQL string literal
		String escapedFilter = filter == null ? null : filter.replace("'", "''");

		// Creates the handle from the host activity if newInstance has not yet set the static db.
		if (db == null)
			db = new AzmoonDatabase(getActivity());
		db.open();
		Cursor cursor;
		// The test ignores case, and any type other than "public" selects type '6'.
		if(messageType.equalsIgnoreCase("public")){
			cursor = db.queryColumnsWhereClause("event","message_type='4' and (message_type_title like '%"+escapedFilter+"%' or message like '%"+escapedFilter+"%')", "","distinct event.*");
		} else {
			cursor = db.queryColumnsWhereClause("event","message_type='6' and (message_type_title like '%"+escapedFilter+"%' or message like '%"+escapedFilter+"%')", "","distinct event.*");
		}
		int length =0;
		System.out.println("db.select_global_order(");
		if(cursor!=null){
			length = cursor.getCount();
			// The arrays are reallocated for each non-null cursor, so results from an earlier
			// search do not linger.
			messageIds = new String[cursor.getCount()];
			messageTexts = new String[cursor.getCount()];
			System.out.println("show_list========"+cursor.getCount());
			if (cursor.moveToFirst()) {

				if(length>0){

					do {
						// A row whose read throws is skipped without notice, and its slots stay
						// null.
						try{

							System.out.println("f...-1");

							messageIds[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex("id"));
							messageTexts[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex("message"));
							System.out.println("f...0");

						} catch ( Exception e) {

						}
					} while (cursor.moveToNext());
				}
			}	

			// The activity stops managing the cursor before it is closed here.
			getActivity().stopManagingCursor(cursor);
			cursor.close();

		}

		db.close();

		System.out.println("f...1");
		try {


			// Unlike the stage list, this adapter is set even when no rows match, so an empty
			// search shows an empty list with no placeholder row.
			adapter = new MessageListAdapter(this, getActivity().getApplicationContext(), android.R.layout.simple_list_item_1, messageIds);

		} catch (Exception e) {

			e.printStackTrace();
		}

		listView.setAdapter(adapter);


		// Makes the list ask its parent not to intercept touches, so the list handles its own
		// scrolling.
		listView.setOnTouchListener(new MessageListTouchListener(this));

		// Click event for single list row
		listView.setOnItemClickListener(new ListItemClickListener(this));


	}



}
