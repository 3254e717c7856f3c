/*
 * Shows the app's menu as a two-column grid of icon cells that a text search can narrow.
 * filterItems builds the visible titles, icons and the posarr index map from a fresh MenuData. It
 * installs IconListAdapter, or EmptyResultAdapter4 on a single column when nothing matches, and
 * reattaches GridItemClickListener. onCreateView wires the search field's watcher and the open and
 * close buttons, then shows the unfiltered grid. The static viewmode, set by the open and close
 * listeners, lets a recreated view come back with the search field already shown.
 */
package com.example.advari;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

public final class OperationsGridFragment extends Fragment {
	private static ConnectionChecker cc;
	private static final String ARG_SECTION_NUMBER = null;
	private static Boolean isConnected = Boolean.valueOf(false);
	private static boolean connected = false;
	static int viewmode = 0;
	@Override
	public final void onAttach(Activity paramActivity) {
		super.onAttach(paramActivity);
	}
	/**
	 * For each shown cell, the index of its entry in MenuData's full title list.
	 * GridItemClickListener switches on these values.
	 */
	int[] posarr;
	private GridView lv;
	private ArrayAdapter adapter = null;
	private MenuData list;

	/**
	 * Must run after onCreateView has set lv, because it ends by calling methods on it.
	 */
	public final void filterItems(String pattern) {

		this.list = new MenuData();
		
		
		String[] ball;
		int[] baicons;
		// An empty pattern takes the else branch and shows every entry in menu order. This
		// emptiness check ignores case, but the indexOf match below is case-sensitive.
		if (!pattern.equalsIgnoreCase("")) {
			this.list = new MenuData();
			// marks which menu titles contain the pattern
			this.list.sectionIcons = new int[this.list.appTitles.length];
			int s = 0;
			for (int index = 0; index < this.list.appTitles.length; index++) {

				if (this.list.appTitles[index].indexOf(pattern) != -1) {
					s++;
					this.list.sectionIcons[index] = 1;
				} else {
					this.list.sectionIcons[index] = 0;
				}

			}
			ball = new String[s];
			baicons = new int[s];
            posarr = new int[s];
			s = 0;

			// Example: titles {"ab", "c", "abc"} with pattern "b" give flags {1, 0, 1}, so s = 2,
			// ball = {"ab", "abc"} and posarr = {0, 2}.
			for (int index = 0; index < this.list.appTitles.length; index++) {

				if (this.list.sectionIcons[index] == 1) {
					ball[s] = this.list.appTitles[index];
					baicons[s] = this.list.appIcons[index];
                    posarr[s] = index;
					s++;
				}

			}
		} else {
			this.list = new MenuData();
			ball = new String[this.list.appTitles.length];
			baicons = new int[this.list.appTitles.length];
		    posarr = new int[this.list.appTitles.length];
			int s = 0;
			for (int index = 0; index < this.list.appTitles.length; index++) {

				ball[s] = this.list.appTitles[index];
				baicons[s] = this.list.appIcons[index];
                posarr[s] = index;
				s++;

			}
		}
		if (ball.length>0)
		try {
			this.adapter = new IconListAdapter(this, this.getActivity(),
					android.R.layout.simple_list_item_1, ball, ball, baicons);
		} catch (Exception e) {
			e.printStackTrace();

		}
		else{
			// The one-element array only makes the adapter report a single row;
			// EmptyResultAdapter4 shows its own message instead of this text.
			String[] ballnew = new String[1];
			ballnew[0] = "سابقه‌ای یافت نشد";
			this.adapter = new EmptyResultAdapter4(
					this, this.getActivity(), android.R.layout.simple_list_item_1,
					ballnew);
		}
		
		try {
			// With zero matches the grid drops to one column, so the placeholder is a single
			// full-width cell.
			if (ball.length == 0)
				this.lv.setNumColumns(1);
			else
				this.lv.setNumColumns(2);
			
			this.lv.setAdapter(adapter);
		} catch (Exception localException1) {
			localException1.printStackTrace();
		}

		// A new listener is set on every call. It reads posarr from this fragment at click time,
		// so it always sees the arrays from the latest filter.
		lv.setOnItemClickListener(new GridItemClickListener(this));

	}

	@SuppressWarnings("deprecation")
	public final OperationsGridFragment newInstance(Context ctx, int sectionNumber) {
		final OperationsGridFragment cNew = new OperationsGridFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, 0);
		cNew.setArguments(args);
		cc = new ConnectionChecker(ctx);
		isConnected = Boolean.valueOf(cc.isConnected());
		connected = isConnected.booleanValue();
		if (isConnected.booleanValue()) {
			System.out.println("connected");
		} else {
			System.out.println("disconnected");
		}
		new DatabaseHelper(ctx);
		AzmoonDatabase database = new AzmoonDatabase(ctx);
      return cNew;
    }
    @Override 
    public final View onCreateView(LayoutInflater win, ViewGroup parent, Bundle state)
    {
  	this.setHasOptionsMenu(true);
    final View rootView = win.inflate(R.layout.kharid_from_barandroid, parent,false);
  	
  	this.lv = ((GridView)rootView.findViewById(R.id.gridView));
    TextView tvactionbar = (TextView)rootView.findViewById(R.id.actionbar_text);
	Typeface tf = Typeface.createFromAsset(this.getActivity().getAssets(), "fonts/font4.ttf");

	tvactionbar.setTypeface(tf,Typeface.BOLD);
	tvactionbar.setTextSize(24);
	tvactionbar.setText("عملیات انجام شده در یک نگاه");
	
	EditText filter = (EditText)rootView.findViewById(R.id.search_input);
    // Every edit calls filterItems with the whole current text, rebuilding the adapter each time.
    filter.addTextChangedListener(new SearchTextWatcher6(this, filter));
    
    String pattern = "";
    
    filterItems(pattern);
	ImageButton showSearch = (ImageButton)rootView.findViewById(R.id.search);
	ImageButton hideSearch = (ImageButton)rootView.findViewById(R.id.search_hide);
	
	// viewmode is static, so if search was open when this view was last left, the field and close
	// button are shown again and the title is hidden. The grid itself still starts unfiltered.
	if (this.viewmode==1){
		hideSearch.setVisibility(View.VISIBLE);
		showSearch.setVisibility(View.GONE);
		filter.setVisibility(View.VISIBLE);
		tvactionbar.setVisibility(View.GONE);
	}
    showSearch.setOnClickListener(new SearchOpenListener2(this,hideSearch,showSearch,filter,tvactionbar));
    hideSearch.setOnClickListener(new SearchCloseListener(this,hideSearch,showSearch,filter,tvactionbar));
   
    
    
    EditText sp1 = filter;
    EditText[] sparr = new EditText[1];
    sparr[0] = sp1;
	 // sparr holds only the search field, so this loop styles just that one view.
	 for(EditText sp:sparr){
    	sp.setTypeface(tf);
    	sp.setTextSize(22);
    	
    }
    this.list = new MenuData();
    return rootView;
    }
}
