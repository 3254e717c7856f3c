/*
 * Lists the guide booklets stored in the local "manual_book" table, filters them by name, and lets
 * the user download a booklet as a PDF and open it in an external viewer. One of the newInstance
 * methods must run first, because only they assign the static database helper and the connectivity
 * flags. onCreateView then wires the search bar, the update button and the list, and calls
 * searchBooks. searchBooks fills three parallel arrays that BookListAdapter reads by row position.
 * startDownload hands a name and URL to DownloadTask, which shares progressDialog and
 * downloadStatus with this fragment and calls openPdf when it finishes.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public final class BookGuideFragment extends Fragment {
	
	/**
	 * Overwritten by BookListAdapter.getView with the position of each row it draws, so it holds
	 * the last row rendered.
	 */
	int selectedIndex;
	/**
	 * bookNames, bookIds and bookPaths are parallel: searchBooks sizes all three to the cursor
	 * count and writes index i from cursor row i.
	 */
	String[] bookNames;
	String[] bookIds;
	String[] bookPaths;
	private View rootView;
	/**
	 * Static and assigned only in newInstance; searchBooks calls open and close on it, so it must
	 * be set before the view is created.
	 */
	static AzmoonDatabase dbHelper;
	/**
	 * connected and online are set together here and again by DownloadTask;
	 * DownloadTask.onPostExecute reads online to choose its branch.
	 */
	static Boolean connected = false;
	static int startMode = -1;
	/**
	 * Set to 1 by the show-search listener and 0 by the hide-search listener; being static, it
	 * survives view recreation, and onCreateView restores the search bar when it is 1.
	 */
	static int searchMode = 0;
	private String[] OPTIONS2;
	private ArrayAdapter listAdapter;
	/**
	 * Created and shown by DownloadTask.onPreExecute; dismissed when the download ends, or by
	 * searchBooks when a search finds rows.
	 */
	ProgressDialog progressDialog = null;
	private int flagX = 0;
	ConnectionChecker networkChecker;
	/**
	 * DownloadTask resets this to 0 before each download and sets it to 1 in any of its catch
	 * blocks; onPostExecute opens the PDF only while it is still 0.
	 */
	int downloadStatus = 0;
	private int pendingCount = 0;
	private ListView listView;
	private static final String bundleKey = null;
	static ImageView iconView;
	static ImageView badgeView;
	static boolean online = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.setHasOptionsMenu(true);
		rootView = inflater.inflate(R.layout.book_guide_fragment, container,
				false);
		
		ListView bookListView = (ListView) (rootView
				.findViewById(R.id.bg1_listview));
		// Stops parent views from intercepting touches, so the list can scroll inside a scrolling
		// parent.
		bookListView.setOnTouchListener(new ListTouchListener(this));
		this.setListViewHeightBasedOnChildren(bookListView);
		
		listView = (ListView) rootView.findViewById(R.id.bg1_listview);	
		Button button_download = (Button) rootView.findViewById(R.id.button1);
		button_download.setOnClickListener(new DownloadClickListener(this));	
		String fontpath = "fonts/font1.ttf";
		Typeface font = Typeface.createFromAsset(getActivity().getAssets(), fontpath);
		TextView search_filter_result_textview = (TextView) rootView
				.findViewById(R.id.bg1_main_button1);
		search_filter_result_textview.setTypeface(font, Typeface.BOLD);
		search_filter_result_textview.setTextSize(20);
		search_filter_result_textview.setText("دفترچه راهنما");
		search_filter_result_textview.setPadding(5, 5, 5, 5);
		final EditText search_filter_editText = (EditText) rootView
				.findViewById(R.id.editText1);
		search_filter_editText
				.addTextChangedListener(new SearchTextWatcher5(this,
						search_filter_editText));
		
		// An empty term builds the pattern '%%', which matches every name; show_msg 0 also shows
		// the count toast.
		this.searchBooks("", 0);
		final ImageButton bg1_search_button0 = (ImageButton) rootView
				.findViewById(R.id.bg1_search_button0);
		final ImageButton bg1_search_button1 = (ImageButton) rootView
				.findViewById(R.id.bg1_close_button1);
		
		// Restores the open-search layout when the fragment is recreated while search was active.
		if (searchMode == 1) {			
			bg1_search_button1.setVisibility(View.VISIBLE);
			bg1_search_button0.setVisibility(View.GONE);			
			search_filter_editText.setVisibility(View.VISIBLE);					
			
			search_filter_result_textview.setVisibility(View.GONE);
		}

		// Both listeners take the close button first and the search button second; their field
		// names follow that order.
		bg1_search_button0.setOnClickListener(new ShowSearchClickListener2(this,
				bg1_search_button1, bg1_search_button0, search_filter_editText,
				search_filter_result_textview));
		
		bg1_search_button1.setOnClickListener(new HideSearchClickListener(this,
				bg1_search_button1, bg1_search_button0, search_filter_editText,
				search_filter_result_textview));
		
		EditText[] my_edittext1 = { search_filter_editText };
		for (int i = 0; i < my_edittext1.length; i++) {
			my_edittext1[i].setTypeface(font);
			my_edittext1[i].setTextSize(22);
		}

		return rootView;
	}

	/***********  Resize the list so that all of its rows fit *******************/	
	private void setListViewHeightBasedOnChildren(ListView listview0) {

		// Sums each row's natural height plus one divider between each pair of rows; for example,
		// 3 rows of 60 px with 2 px dividers give 180 + 2*2 = 184. Returns without resizing when
		// no adapter is attached.
		ListAdapter listAdapter = listview0.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, listview0);
			// Passing 0 for both measure specs means UNSPECIFIED, so each row reports its own
			// natural height.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listview0.getLayoutParams();
		int totalDividerHeight = listview0.getDividerHeight()*(listAdapter.getCount()-1);
		params.height = totalHeight + totalDividerHeight;				
		listview0.setLayoutParams(params);
	}

	
	/**
	 * Assigns the static fields that searchBooks and DownloadTask read, and returns a new
	 * fragment; startMode -1 marks this two-argument form, and the three-argument form sets it to
	 * 1.
	 */
	public BookGuideFragment newInstance(Context context, int index) {
		
		BookGuideFragment fragment = new BookGuideFragment();
		startMode = -1;
		Bundle args = new Bundle();
		args.putInt(bundleKey, 0);
		fragment.setArguments(args);
		networkChecker = new ConnectionChecker(context);
		if (networkChecker.isConnected()) {
			System.out.println("connected");
			online = true;
			connected = true;
		} else {
			System.out.println("disconnected");
			online = false;
			connected = false;
		}
		new DatabaseHelper(context);
		dbHelper = new AzmoonDatabase(context);
		return fragment;
	}

	public BookGuideFragment newInstance(Context context, int index,
			int startOnline) {
		
		BookGuideFragment fragment = new BookGuideFragment();		
		Bundle args = new Bundle();
		args.putInt(bundleKey, 0);
		fragment.setArguments(args);
		
		networkChecker = new ConnectionChecker(context);
		if (networkChecker.isConnected()) {
			System.out.println("connected");
			online = true;
			connected = true;
		} else {
			System.out.println("disconnected");
			online = false;
			connected = false;
		}

		new DatabaseHelper(context);
		dbHelper = new AzmoonDatabase(context);
		startMode = 1;
		return fragment;
	}	
		
	/***********  Open the pdf using external viewer applications *******************/	
	
	public void openPdf(String bookName) {

		 getActivity();
		 // Builds <storagePath>/advari/manual_book/<bookName>.pdf, the same path DownloadTask
		 // writes to.
		 String path = String.valueOf(MainActivity.storagePath);
		  // The file lives at <MainActivity.storagePath>/advari/manual_book/<bookName>.pdf, the same path
		  // DownloadTask writes to.
		  File file = new File(path+"/advari/manual_book"+"/"+bookName+".pdf");
		  System.out.println(path+"/advari/manual_book"+"/"+bookName+".pdf");	
		  Intent target = new Intent(Intent.ACTION_VIEW);
		  target.setDataAndType(Uri.fromFile(file),"application/pdf");
		  // NO_HISTORY keeps the viewer out of the back stack; the chooser lets the user pick
		  // among the installed PDF apps.
		  target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		  Intent intent = Intent.createChooser(target, "Open File");
		  // When no app can handle the intent, the exception is swallowed and nothing opens.
		  try 
		  {
			 startActivity(intent);
		  } 
		  catch (ActivityNotFoundException e) 
		  {
		  }
	}

	/***********  Search the book according to Book name (String Matching Algorithm) *******************/
	
	public void searchBooks(String con, int show_msg) {
		
		// Queries manual_book for names containing the term, copies id, name and path into the
		// parallel arrays, then attaches either BookListAdapter or a one-row EmptyListAdapter.
		Cursor opt = null;
		dbHelper.open();
		/* quotes in the search text are doubled so they stay inside the SQL literal */
		opt = dbHelper.queryWhereClause("manual_book", "1=1 and name like'%" + (con == null ? null : con.replace("'", "''")) + "%'", "");
		// Paired with stopManagingCursor before close, so the activity stops tracking the cursor
		// before it is closed.
		getActivity().startManagingCursor(opt);
		
		System.out.println("db.select_global_order(");			
		int cc = 0;
		if (opt != null) {			
			    
				cc = opt.getCount();
			    bookIds = new String[opt.getCount()];
			    bookNames = new String[opt.getCount()];
			    bookPaths = new String[opt.getCount()];
			    
				String[] s0 = new String[opt.getCount()];				
				String[] s1 = new String[opt.getCount()];
				String[] s2 = new String[opt.getCount()];
				String[] s3 = new String[opt.getCount()];
				String[] s4 = new String[opt.getCount()];				
				
				/* Copy the paths of Books into an array */
				OPTIONS2 = new String[opt.getCount()];
				
				/* Total number of Books */
				System.out.println("show_list========" + opt.getCount());
				
				/* Book Found */
				if (show_msg == 0) {
					// Only calls with show_msg 0 show the count toast; the text watcher and the
					// hide-search listener pass 1.
					Toast.makeText(getActivity(), "تعداد "
							+ opt.getCount() + " دفترچه یافت شد", Toast.LENGTH_SHORT).show();
				}
				// A row whose read throws is skipped silently and leaves null entries at its index
				// in the arrays.
				if (opt.moveToFirst() && cc > 0) {
					do {
						try {
							flagX = 1;
							System.out.println("show_list flag_x="+flagX);
							System.out.println("show_list flag_y=0");
							bookIds[opt.getPosition()] = opt.getString(opt.getColumnIndex("id"));
							bookNames[opt.getPosition()] = opt.getString(opt.getColumnIndex("name"));							
							bookPaths[opt.getPosition()] = opt.getString(opt.getColumnIndex("path"));							
							OPTIONS2[opt.getPosition()]= opt.getString(opt.getColumnIndex("path"));
						} catch (Exception e) {
						}
					} while (opt.moveToNext());
				}
				getActivity().stopManagingCursor(opt);
				opt.close();
		}		
		
		// Closed after every search and reopened at the start of the next one.
		dbHelper.close();
	   
		/* Book found */	    	
	    if (cc > 0) {
			// bookIds only sets the row count here; each row reads names, paths and ids from the
			// fragment by position.
			listAdapter = new BookListAdapter(this, getActivity(), android.R.layout.simple_list_item_1,
					bookIds
		    );
			listView.setAdapter(listAdapter);			
			listView.setOnItemClickListener(new BookListItemClickListener(this));
			// Dismisses any dialog left open by a download once the list is refreshed.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		} else {
			/* No Book found */
			final String[] menu_items = { "دفترچه\u200cای یافت نشد" };		
			// On a silent search (show_msg 1), an empty result only swaps in the placeholder list,
			// without the message asking the user to press the update button.
			if (show_msg == 0) {				
				((MainActivity) getActivity()).showMessage(rootView, "", "", 1, "دفترچه\u200cهای راهنمای ثبت نام یافت نشدند، دکمه بروزرسانی دفترچه\u200cها را فشار دهید تا لیست دفترچه\u200cها بروز شود");
			}
		    // The single menu item gives exactly one placeholder row.
		    EmptyListAdapter my_deafult_list_adapter = new EmptyListAdapter(
		    		this, getActivity(),
					android.R.layout.simple_list_item_1, menu_items);
			listView.setAdapter(my_deafult_list_adapter);
		}
	}
	
	/***********  Download the Book with the given name from the given URL *******************/	
	public void startDownload(String bookName, String url) {
		// DownloadTask reads the name as params[0] and the URL as params[1], so the order matters.
		new DownloadTask(this).execute(new String[] { bookName, url });
	}

	/**
	 * The cast assumes the host activity is a MainActivity.
	 */
	MainActivity getHostActivity() {
		return (MainActivity) getActivity();
	}
}
