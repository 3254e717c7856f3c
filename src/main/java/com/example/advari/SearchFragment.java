/*
 * Shows a home-screen grid of menu sections from MenuData, five shortcut images and a search box
 * that narrows the grid as the user types. onCreateView wires up the views and calls filter with
 * an empty query, which lists every section. Each later edit goes through FragmentQueryWatcher
 * back into filter. filter rebuilds the adapter, records in positions which MenuData index each
 * grid cell came from, and shows a one-column placeholder when nothing matches. newInstance stores
 * the network state in static fields before the fragment is shown.
 */
package com.example.advari;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;

public final class SearchFragment extends android.support.v4.app.Fragment
{
  private static final String searchTag = null;
  private GridView gridView;
  /**
   * These three fields are static, so the connection result from the latest newInstance call is
   * shared by every SearchFragment.
   */
  private static ConnectionChecker connection = null;
  private static Boolean connectionStatus = Boolean.valueOf(false);
  private static boolean isConnected = false;
  private ArrayAdapter adapter = null;
  private MenuData itemData;
  /**
   * Maps each grid cell to its index in MenuData's arrays and is rebuilt by every filter call. For
   * example, if cell 1 holds section 2, then positions[1] == 2.
   */
  int[] positions;
  /**
   * Static, so it survives the fragment being recreated. When it is 1, onCreateView reopens the
   * search controls.
   */
  static int searchMode = 0;
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    setHasOptionsMenu(true);
    getActivity();
    MainActivity.currentPage = "Home";
    View rootView = inflater.inflate(R.layout.search, container, false);
    Typeface font_default = Typeface.createFromAsset(getActivity().getAssets(), 
      "fonts/NAZANIN.TTF");
    this.gridView = ( (GridView) rootView.findViewById(R.id.gridView1));
    
    ImageView OnlineExamShortcut = (ImageView)rootView.findViewById(R.id.OnlineExamShortcut);
    ImageView onlineConsultShortcut = (ImageView)rootView.findViewById(R.id.onlineConsultShortcut);
    ImageView verifyEstekhdamShortcut = (ImageView)rootView.findViewById(R.id.verifyEstekhdamShortcut);
    ImageView verifyKhorooj = (ImageView)rootView.findViewById(R.id.verifyKhorooj);
    ImageView verifyMadarek = (ImageView)rootView.findViewById(R.id.verifyMadarek);
    
    
    EditText searchText = (EditText)rootView.findViewById(R.id.searchText);
    String[] color = { 
      "#88fd0765", 
      "#88c8f7e3", 
      "#88bda565", 
      "#88dd98b8", 
      "#88cfd076", 
      "#88f7eac8", 
      "#88c598dd", 
      "#8854ad49", 
      "#88d08576", 
      "#88f7eac8", 
      "#88eeeeee", 
      "#88fd0765", 
      "#88f7eac8", 
      "#88c8f7e3", 
      "#88eeeeee", 
      "#88fd0765", 
      "#88f7eac8", 
      "#88c8f7e3" };
    
    searchText.addTextChangedListener(new FragmentQueryWatcher(this, searchText));
    // Fills the grid with every section. This call must stay after the gridView lookup, because
    // filter sets the adapter on that view.
    filter("");
    ImageButton searchOpenButton = (ImageButton)rootView.findViewById(R.id.searchOpenButton);
    ImageButton searchCloseButton = (ImageButton)rootView.findViewById(R.id.searchCloseButton);
    // Restores the open search state when the static flag says search was active. Otherwise the
    // layout's default visibility stands.
    if (searchMode == 1)
    {
      searchCloseButton.setVisibility(View.VISIBLE);
      searchOpenButton.setVisibility(View.GONE);
      searchText.setVisibility(View.VISIBLE);
    }
    searchOpenButton.setOnClickListener(new SearchToggleClickListener(this, 
                                                                      searchCloseButton, searchOpenButton, searchText));
    
    OnlineExamShortcut.setOnClickListener(new ShortcutClickListener4(this));
    onlineConsultShortcut.setOnClickListener(new ShortcutClickListener9(this));
    verifyEstekhdamShortcut.setOnClickListener(new ShortcutClickListener7(this));
    verifyKhorooj.setOnClickListener(new ShortcutClickListener8(this));
    verifyMadarek.setOnClickListener(new ShortcutClickListener0(this));
    
    searchCloseButton.setOnClickListener(new SearchCancelListener(this, searchCloseButton, searchOpenButton, searchText));
    EditText[] textViews = { searchText };
    for (EditText tv : textViews)
    {
      tv.setTypeface(font_default);
      tv.setTextSize(22.0F);
    }
    
    return rootView;
  }
  
  /**
   * Builds a fresh fragment and, along the way, checks connectivity and stores the result in the
   * static fields. type_id is not used.
   */
  public final SearchFragment newInstance(Context context, int type_id)
  {
    SearchFragment fragment = new SearchFragment();
    Bundle args = new Bundle();
    args.putInt(searchTag, 0);
    fragment.setArguments(args);
    connection = new ConnectionChecker(context);
    if (connection.isConnected())
    {
      isConnected = true;
      connectionStatus = Boolean.valueOf(true);
      
      System.out.println("connected");
    }
    else
    {
      isConnected = false;
      connectionStatus = Boolean.valueOf(false);
      System.out.println("disconnected");
    }
    new DatabaseHelper(context);
    new AzmoonDatabase(context);
    
    return fragment;
  }
  
  @Override
  public final void onAttach(Activity activity)
  {
    super.onAttach(activity);
  }
  
  public final void filter(String query)
  {
    itemData = new MenuData();
    String[] layout;
    int[] imageIds;
    // An empty query keeps every section. Any other query keeps the sections whose title contains
    // it as a case-sensitive substring.
    if (!query.equalsIgnoreCase(""))
    {
      itemData = new MenuData();
      itemData.matches = new int[itemData.sectionTitles.length];
      int itemCount = 0;
      // The first pass marks matches with 1 and counts them so the result arrays can be sized
      // exactly. For example, titles {"A B","C","B"} with query "B" give matches {1,0,1} and an
      // itemCount of 2.
      for (int index = 0; index < itemData.sectionTitles.length; index++) {
        if (itemData.sectionTitles[index].indexOf(query) != -1)
        {
          itemCount++;
          itemData.matches[index] = 1;
        }
        else
        {
          itemData.matches[index] = 0;
        }
      }
      layout = new String[itemCount];
      imageIds = new int[itemCount];
      this.positions = new int[itemCount];
      int idx = 0;
      // The second pass copies matching titles and icons in order. For the example above, layout
      // becomes {"A B","B"} and positions becomes {0,2}.
      for (int index = 0; index < itemData.sectionTitles.length; index++) {
        if (itemData.matches[index] != 1) {
          continue;
        }
        layout[idx] = itemData.sectionTitles[index];
        imageIds[idx] = itemData.sectionIcons[index];
        this.positions[idx] = index;
        idx++;
      }
    }
    else
    {
      itemData = new MenuData();
      int itemCount = itemData.sectionTitles.length;
      layout = new String[itemCount];
      imageIds = new int[itemCount];
      this.positions = new int[itemCount];
      int idx = 0;
      for (int index = 0; index < itemData.sectionTitles.length; index++)
      {
        layout[idx] = itemData.sectionTitles[index];
        imageIds[idx] = itemData.sectionIcons[index];
        this.positions[idx] = index;
        idx++;
      }
    }
    if (layout.length > 0) {
      try
      {
        // If building the adapter throws, the stack trace is printed and the previous adapter
        // stays in place.
        this.adapter = new ColoredIconAdapter(this, getActivity(), 
                                              android.R.layout.simple_list_item_1, 
                                              (String[])layout, (String[])layout, (int[])imageIds);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    } else {
      // With no match, the grid gets a single placeholder row carrying a Persian "no record found"
      // message.
      String[] emptyMessage = new String[] { "سابقه\u200cای یافت نشد" };
      this.adapter = new EmptyResultAdapter3(this, getActivity(), 
                                             android.R.layout.simple_list_item_1, emptyMessage);
    }
    try
    {
      // One column lets the single placeholder row span the grid; results use two columns.
      if (layout.length == 0) {
        this.gridView.setNumColumns(1);
      } else {
        this.gridView.setNumColumns(2);
      }
      this.gridView.setAdapter(this.adapter);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // A new click listener is installed on each call and replaces the previous one.
    this.gridView.setOnItemClickListener(new FragmentItemClickListener(this));
  }

    /**
     * Casts the host activity, so this throws ClassCastException if the fragment is attached to
     * any other activity. It returns null when the fragment is detached.
     */
    MainActivity getHostActivity() {
        return (MainActivity) getActivity();
    }
}
