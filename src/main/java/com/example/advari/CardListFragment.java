/*
 * Lists the payment cards stored for one order. newInstance records the order id and display mode
 * in static fields and creates the database object. It must run before the view is created,
 * because onCreateView calls buildAdapter, which queries the pay_card table for that order id.
 * buildAdapter copies each cursor row into parallel arrays indexed by row position, and
 * CardListAdapter2 reads those arrays back when drawing rows. Because the order id, mode and
 * database are static, a later newInstance call changes what any instance shows when it next
 * builds its view.
 */
package com.example.advari;

import android.app.Activity;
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
import android.widget.TextView;

public final class CardListFragment extends Fragment
{
  private static AzmoonDatabase database;
  private static ConnectionChecker cc;
  private static String orderId;
  private static final String ARG_SECTION_NUMBER = null;
  private static Boolean isConnected = Boolean.valueOf(false);
  private static boolean connected = false;
  /**
   * Read by CardListAdapter2 to decide whether the delete icon is shown.
   */
  static String filterMode = "";
  @Override
public final void onAttach(Activity paramActivity)
  {
    super.onAttach(paramActivity);
  }

  private ListView lv;
  private ArrayAdapter adapter = null;
  /**
   * Parallel arrays: entry i of each holds one column of the i-th cursor row. buildAdapter fills
   * them and CardListAdapter2 reads them at the same position.
   */
  String[] odidarr;String[] serialarr;
  String[] parvandearr;String[] pardakhtidarr;
  String[] isdashtearr;String[] my2arr;
  String[] khusharr;
  private String[] promidarr;
  private String[] refarr;
  private ArrayAdapter buildAdapter() {
	  int size;
	  database.open();
	  // Selects distinct pay_card rows whose od_id equals the static orderId, which is
	  // concatenated into the condition as it stands, so newInstance must have set it first.
	  Cursor localObject = database.queryColumnsWhere("pay_card","od_id="+orderId,"distinct pay_card.*");
	  System.out.println("db.select_global_order(");
	  if (localObject != null) {
		  size = localObject.getCount();
		  // Every array gets the cursor's row count. For example, 3 matching rows give arrays of
		  // length 3, and an empty result gives arrays of length 0 and so an empty list.
		  this.serialarr = new String[localObject.getCount()];
		  this.parvandearr = new String[localObject.getCount()];
		  this.promidarr = new String[localObject.getCount()];
		  this.odidarr = new String[localObject.getCount()];
		  this.pardakhtidarr = new String[localObject.getCount()];
		  this.isdashtearr = new String[localObject.getCount()];
		  this.refarr = new String[localObject.getCount()];
		  this.my2arr = new String[localObject.getCount()];
		  this.khusharr = new String[localObject.getCount()];
		  System.out.println("show_list========" + localObject.getCount());
		  if ((localObject.moveToFirst()) && (size > 0))
			  do {
				  // Values are stored at the cursor's own position, not at a separate counter, so
				  // all arrays line up by row. If reading a column throws, the exception is
				  // swallowed, and that column and the later ones stay null for that row only.
				  try {
					  System.out.println("f...-1");
					  System.out.println("azmoon_id===" + localObject.getString(localObject.getColumnIndex("id")));
					  this.serialarr[localObject.getPosition()] = localObject.getString(localObject.getColumnIndex("serial"));
					  this.parvandearr[localObject.getPosition()] = localObject.getString(localObject.getColumnIndex("parvandeid"));
					  this.pardakhtidarr[localObject.getPosition()] = localObject.getString(localObject.getColumnIndex("pardakht"));
					  this.odidarr[localObject.getPosition()] = localObject.getString(localObject.getColumnIndex("od_id"));
					  this.promidarr[localObject.getPosition()] = localObject.getString(localObject.getColumnIndex("od_nid"));
					  this.isdashtearr[localObject.getPosition()] = localObject.getString(localObject.getColumnIndex("is_deleted"));
					  this.refarr[localObject.getPosition()] = localObject.getString(localObject.getColumnIndex("RefNo"));
					  this.my2arr[localObject.getPosition()] = localObject.getString(localObject.getColumnIndex("od_type"));
					  this.khusharr[localObject.getPosition()] = localObject.getString(localObject.getColumnIndex("khusheid"));
					  System.out.println("f...0");
				  }
				  catch (Exception localException)
				  {
				  }
			  }
			  while (localObject.moveToNext());
		  // The cursor is released from the activity's management before it is closed, so the
		  // activity will not requery or close it again later.
		  getActivity().stopManagingCursor(localObject);
		  localObject.close();
	  }
      database.close();
      System.out.println("f...1");
	CardListAdapter2 localObject1 = null;
	  try {
		  // The order ids are the adapter's items, which gives one list row per cursor row.
		  // CardListAdapter2 ignores the resource argument passed here.
		  localObject1 = new CardListAdapter2(this, this.getActivity(), android.R.layout.simple_list_item_1,odidarr);
      return localObject1;
	  } catch (Exception e) {
		  e.printStackTrace();
	  }

      return localObject1;
  }
  @SuppressWarnings("deprecation")
  public final CardListFragment newInstance(Context ctx, int sectionNumber,String mode,String odid)
  {
    CardListFragment cNew = new CardListFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_SECTION_NUMBER, sectionNumber);
    cNew.setArguments(args);
    cc = new ConnectionChecker(ctx);
    isConnected = Boolean.valueOf(cc.isConnected());
    connected = isConnected.booleanValue();
    if (isConnected.booleanValue()) {
      System.out.println("connected");
    } else {
      System.out.println("disconnected");}
    new DatabaseHelper(ctx);
    database = new AzmoonDatabase(ctx);
	  filterMode = mode;
	  orderId = odid;

    return cNew;
  }
  @Override 
  public final View onCreateView(LayoutInflater win, ViewGroup parent, Bundle state)
  {
	this.setHasOptionsMenu(true);
	Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/font1.ttf");
	  
	View rootView = win.inflate(R.layout.simple_drawer_text, parent,false);
	((MainActivity) getActivity()).showMessage(rootView, "", "", 1, "مشخصات کارت‌های اعتباری خود را بعدا می‌توانید از قسمت بانک کارت اعتباری نیز مشاهده نمایید");
	this.lv = ((ListView)rootView.findViewById(R.id.listView));
	TextView actionbartv = (TextView)rootView.findViewById(R.id.actionbar_text);
	actionbartv.setTypeface(tf,Typeface.BOLD);
	actionbartv.setTextSize(20);
	actionbartv.setPadding(5, 5, 5, 5);
	actionbartv.setText("کارت اعتباری ثبت‌نام");
	// The adapter is built synchronously while the view is created, so the database query runs
	// every time the view is recreated.
	this.adapter = buildAdapter();
	  this.lv.setAdapter(this.adapter);
      
      return rootView;
  }
}
