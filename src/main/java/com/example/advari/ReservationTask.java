/*
 * Runs one request to the exam reservation server off the UI thread and hands the reply back to
 * the owning ExamListFragment. onPreExecute shows a non-cancelable progress dialog stored on the
 * fragment. doInBackground then posts form fields chosen by the action code in the sixth argument.
 * onPostExecute dismisses the dialog, passes the raw reply text to the fragment's _process and
 * shows a toast. The fragment's offset field carries the status from the background step to the UI
 * step, and a date selection is also written to the local android_register table.
 */
package com.example.advari;

import android.content.ContentValues;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;

public final class ReservationTask extends AsyncTask
{
	/**
	 * Reply body read on the background thread and consumed in onPostExecute; AsyncTask runs
	 * onPostExecute only after doInBackground returns, so the value is complete by then. It stays
	 * "" when the request or the read fails.
	 */
	private String responseText = "";
	private String lastResult;
	/**
	 * Copy of the reply kept so the parse-error branch can show the raw text.
	 */
	private String lastBody = "";
	private ExamListFragment owner;
	/**
	 * Set only for action "6"; used both for the database row and for the confirmation toast.
	 */
	private String selectedDate = "";
	/**
	 * Remembered from args[5] so onPostExecute, which does not receive the arguments, can choose
	 * its toast.
	 */
	private String action = "";
	
	public ReservationTask(ExamListFragment owner)
	{
		this.owner = owner;
	}
	@Override
	protected final Object doInBackground(Object... params) {
		// Copies the varargs into a String[] so sendRequest can index them. A non-String argument
		// makes the copy throw ArrayStoreException, and at least six values are needed because
		// args[5] is read first.
		return sendRequest(java.util.Arrays.copyOf(params, params.length, String[].class));	
	}
	
	// args[5] is the request type: "0" index, "1".."5" month/year navigation, "6" date selection
	private String sendRequest(String... args)
	{
		// Set to 1 for any non-"[]" reply or a read error, but only printed.
		int flag_update = 0;
		action = args[5];						
		// The connection result goes into static fields and is only logged here; the request is
		// attempted either way, and onPostExecute reads connectedFlag to pick its offline branch.
		ExamListFragment.connectionChecker = new ConnectionChecker(owner.getActivity());
		ExamListFragment.connectedValue = ExamListFragment.connectionChecker.isConnected();
		ExamListFragment.connectedFlag = ExamListFragment.connectedValue;
		if(ExamListFragment.connectedFlag)
		System.out.println("connected");
		else
		System.out.println("disconnected");		
		new DatabaseHelper(owner.getActivity());	
		// Shared static store used later by the action "6" branch to save the reservation.
		ExamListFragment.storeHelper = new AzmoonDatabase(owner.getActivity());		

		// offset holds the request status: 0 ok, 1 network error, 5 read error, 6 parse error
		owner.offset = 0;			
		String[] resultSet = new String[11];
		resultSet[0] = "";
		responseText = "";
	try{
			InputStream is = null;
			try{
				HttpParams boo = new BasicHttpParams();
				// Both connect and read timeouts are 8000 ms; a timeout lands in a catch that sets
				// offset to 1.
				HttpConnectionParams.setConnectionTimeout(boo, 8000);
				HttpConnectionParams.setSoTimeout(boo, 8000);			
				HttpClient httpclient = new DefaultHttpClient(boo);				
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();				
				String token_p = MainActivity.tokenP;
	             nameValuePairs.add(new BasicNameValuePair("token_p",token_p));
	             System.out.println("1.bmmm");
				HttpPost httppost = null;
				// Actions 1, 3 and 5 share one endpoint and 2 and 4 another; the posted type field
				// tells them apart. A code outside 0 to 6 leaves httppost null, so setEntity
				// throws a NullPointerException that only the outer catch takes. Offset then stays
				// 0 and onPostExecute processes empty text.
				if(args[5].equalsIgnoreCase("0"))
				{
					httppost = new HttpPost("http://exam-booking.example/index.php/reservation_mobile/index");
				}
				else if(args[5].equalsIgnoreCase("1"))
				{
					httppost = new HttpPost("http://exam-booking.example/index.php/reservation_mobile/date_nextorback");
				}
				else if(args[5].equalsIgnoreCase("2"))
				{
					httppost = new HttpPost("http://exam-booking.example/index.php/reservation_mobile/date_nextorback_year");
				}
				else if(args[5].equalsIgnoreCase("3"))
				{
					httppost = new HttpPost("http://exam-booking.example/index.php/reservation_mobile/date_nextorback");
				}
				
				else if(args[5].equalsIgnoreCase("4"))
				{
					httppost = new HttpPost("http://exam-booking.example/index.php/reservation_mobile/date_nextorback_year");
				}
				else if(args[5].equalsIgnoreCase("5"))
				{
					httppost = new HttpPost("http://exam-booking.example/index.php/reservation_mobile/date_nextorback");
				}
				else if(args[5].equalsIgnoreCase("6"))
				{
					httppost = new HttpPost("http://exam-booking.example/index.php/reservation_mobile/select_date");
					System.out.println("http://exam-booking.example/index.php/reservation_mobile/select_date");
				}				
				// The Wi-Fi MAC address is sent with every action along with token_p.
				WifiManager wifiMan = (WifiManager)owner.getActivity().getSystemService(owner.getActivity().WIFI_SERVICE);
				WifiInfo w = wifiMan.getConnectionInfo();
				String mac = w.getMacAddress();
				System.out.println("http://exam-booking.example/index.php/reservation_mobile/index");
					if(args[5].equalsIgnoreCase("0"))
					{
						nameValuePairs.add(new BasicNameValuePair("mac",mac));
						nameValuePairs.add(new BasicNameValuePair("token", args[0]));
					}
					// Actions 1 to 5 send the same token, year and month from args[0], args[1] and
					// args[2]. They differ only in type: "next" for 1 and 2, "back" for 3 and 4,
					// "current" for 5.
					if(args[5].equalsIgnoreCase("1"))
					{
						nameValuePairs.add(new BasicNameValuePair("mac",mac));
						nameValuePairs.add(new BasicNameValuePair("token", args[0]));						
						nameValuePairs.add(new BasicNameValuePair("year", args[1]));
						nameValuePairs.add(new BasicNameValuePair("month", args[2]));
						nameValuePairs.add(new BasicNameValuePair("type","next"));
					}
					if(args[5].equalsIgnoreCase("2"))
					{
						nameValuePairs.add(new BasicNameValuePair("mac",mac));
						nameValuePairs.add(new BasicNameValuePair("token", args[0]));						
						nameValuePairs.add(new BasicNameValuePair("year", args[1]));
						nameValuePairs.add(new BasicNameValuePair("month", args[2]));
						nameValuePairs.add(new BasicNameValuePair("type","next"));
					}					
					if(args[5].equalsIgnoreCase("3"))
					{
						nameValuePairs.add(new BasicNameValuePair("mac",mac));
						nameValuePairs.add(new BasicNameValuePair("token", args[0]));						
						nameValuePairs.add(new BasicNameValuePair("year", args[1]));
						nameValuePairs.add(new BasicNameValuePair("month", args[2]));
						nameValuePairs.add(new BasicNameValuePair("type","back"));
						
					}
					if(args[5].equalsIgnoreCase("4"))
					{
						nameValuePairs.add(new BasicNameValuePair("mac",mac));
						nameValuePairs.add(new BasicNameValuePair("token", args[0]));						
						nameValuePairs.add(new BasicNameValuePair("year", args[1]));
						nameValuePairs.add(new BasicNameValuePair("month", args[2]));
						nameValuePairs.add(new BasicNameValuePair("type","back"));
						
					}					
					if(args[5].equalsIgnoreCase("5"))
					{
						nameValuePairs.add(new BasicNameValuePair("mac",mac));
						nameValuePairs.add(new BasicNameValuePair("token", args[0]));						
						nameValuePairs.add(new BasicNameValuePair("year", args[1]));
						nameValuePairs.add(new BasicNameValuePair("month", args[2]));
						nameValuePairs.add(new BasicNameValuePair("type","current"));						
					}
					if(args[5].equalsIgnoreCase("6"))
					{
						// Action "6" uses a different layout: args[1] is the id, args[2] the year,
						// args[3] the month, and args[4] appears only in selectedDate and as
						// reserved_id.
						nameValuePairs.add(new BasicNameValuePair("mac",mac));
						nameValuePairs.add(new BasicNameValuePair("token", args[0]));						
						nameValuePairs.add(new BasicNameValuePair("year", args[2]));
						nameValuePairs.add(new BasicNameValuePair("month", args[3]));
						nameValuePairs.add(new BasicNameValuePair("id", args[1]));			
						// e.g. args[2..4] of "1400", "3" and "15" give "1400/3/15".
						selectedDate = String.valueOf(args[2])+"/"+args[3]+"/"+args[4];
						
						System.out.println("id"+args[1]);
						System.out.println("year"+args[2]);
						System.out.println("month"+args[3]);
						
					}				
					
				if(owner.offset == 0)
				{
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));				
					HttpResponse response = httpclient.execute(httppost);
					HttpEntity entity = response.getEntity();				
					is = entity.getContent();
				}
				else
				{
					is = null;
				}
						
			}catch(ConnectTimeoutException ee){owner.offset = 1;Log.e("Timeout Exception: ", ee.toString());}
			catch(SocketTimeoutException eee){owner.offset = 1;Log.e("Timeout Exception: ", eee.toString());}
			catch (UnsupportedEncodingException e) {owner.offset = 1;e.printStackTrace();} 
			catch (ClientProtocolException e) {owner.offset = 1;e.printStackTrace();} 
			catch (IOException e) {owner.offset = 1;e.printStackTrace();}	
			
			System.out.println("flag_update======="+owner.offset);
			// Reading happens only when the request step succeeded; with offset 1 the body stays
			// "" and the parse step below is skipped too.
			if(owner.offset == 0)
			{
					try{
						// Lines are read as UTF-8 and joined without separators, which is harmless
						// for a JSON body.
						BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 32);
						 StringBuilder sb = new StringBuilder();
						 String line = null;
						 while ((line = reader.readLine()) != null) {
						 sb.append(line);
						 }
						    // responseText is assigned only after the stream closes, so a failure
						    // while reading or closing leaves it "".
						    is.close();
						    responseText = sb.toString();	
						    lastBody = responseText;
						    if(!responseText.equalsIgnoreCase("[]"))
						    flag_update = 1;
						    Log.e("log_tag_1111",responseText);
					} catch(Exception e){Log.e("log_tag","Error converting result "+e.toString());flag_update=1;owner.offset = 5;flag_update=1;}
					
					try{					
						// An empty array "[]" skips both parsing and the database write, so a
						// selection answered with "[]" is not stored locally.
						if(!responseText.equalsIgnoreCase("[]"))
						{
			    			// Parsing only checks that the reply is a JSON array; its contents are
			    			// not read here, and _process gets the raw text. A JSONException sets
			    			// offset to 6.
			    			JSONArray jArray = new JSONArray(responseText);
			    			System.out.println("length = "+jArray.length());
							if(!responseText.equalsIgnoreCase("[]"))
							{
				                	System.out.println("lengthzzzzzzz = "+jArray.length());
				                		// The local write happens only for action "6", and only
				                		// after the reply parsed as a non-empty JSON array.
				                		if(args[5].equalsIgnoreCase("6"))
					                	{
					                		
					                		ContentValues values = new ContentValues();
					                		values.put("reserved_date", selectedDate);
					                		values.put("reserved_id", args[4]);
					                		ExamListFragment.storeHelper.open();
					                		// Updates the android_register rows whose token equals
					                		// ExamListFragment.token; the store is opened just for
					                		// this update and closed afterwards.
					                		ExamListFragment.storeHelper.updateRows("android_register", values, "token='"+ExamListFragment.token+"'");
					                		values.clear();
					                		ExamListFragment.storeHelper.close();
					                		
					                	}				                		
								
							} 
			    				    			
			    			}
					}catch(JSONException e){Log.e("log_tag","Error parsing data "+e.toString());owner.offset = 6;}
					    			
			}	
	} catch(Exception e){};		
	
	System.out.println("flag_update = "+owner.offset);
	System.out.println("flag_update_new = "+flag_update);
	System.out.println("flag_update"+owner.offset);
	
	// Every run that gets past the setup returns "ok", so onPostExecute decides by offset, not by
	// this value.
	lastResult = "ok";	
	return lastResult;
	
	}
	
	@Override
    public final void onPostExecute(Object result) {
		String rs = (String) result;
		
		// connectedFlag was set during the background step, before the request was made.
		if(ExamListFragment.connectedFlag)
		{
			// Success path: errors thrown by _process are swallowed so the toast and the dialog
			// dismissal still happen.
			if(rs.equalsIgnoreCase("ok")&&owner.offset == 0)		
			{				
				try {
					
					owner._process(responseText);
							
				} catch (Exception e) {}
				
				if(action.equalsIgnoreCase("6"))
				{
					Toast.makeText(owner.getActivity(), " تاریخ" + MainActivity.toPersianDate(selectedDate) +" انتخاب شد", Toast.LENGTH_SHORT).show();
				}
				else
				{
					// Non-selection actions toast MainActivity's act value converted by
					// toPersianDate.
					Toast.makeText(owner.getActivity()," "+MainActivity.toPersianDate(((MainActivity)owner.getActivity()).act), Toast.LENGTH_SHORT).show();
				}
				
				lastResult = "no";	
				owner.progressDialog.dismiss();
				lastResult = "no";
			}
			else if((rs.equalsIgnoreCase("ok")&&owner.offset == 5))
			{							
				owner._process(responseText);
				Toast.makeText(owner.getActivity(), "خطا در  اتصال به سرور", Toast.LENGTH_SHORT).show();
				try {	
							owner.progressDialog.dismiss();
							} catch (Exception e) {}
				lastResult = "no";	
				lastResult = "no";
				
			}	
			else if((rs.equalsIgnoreCase("ok")&&owner.offset == 6))
			{										
				// Offset 6 means the body was not a JSON array; lastBody, the raw reply, is passed
				// to showMessage after the dialog closes.
				Toast.makeText(owner.getActivity(), "خطایی اتفاق افتاده است!", Toast.LENGTH_SHORT).show();
				try {	
							owner.progressDialog.dismiss();
							((MainActivity)owner.getActivity()).showMessage(owner.rootView,"","",1,lastBody);
							
							} catch (Exception e) {}
				lastResult = "no";	
				lastResult = "no";
				
			}
			else if((rs.equalsIgnoreCase("ok")&&owner.offset == 1))
			{							
				owner._process(responseText);
				Toast.makeText(owner.getActivity(), "خطایی اتفاق افتاده است!", Toast.LENGTH_SHORT).show();
				try {	
							owner.progressDialog.dismiss();
							} catch (Exception e) {}
				lastResult = "no";	
				lastResult = "no";
				
			}
			else
			{					
				owner._process(responseText);
				Toast.makeText(owner.getActivity(), "خطایی اتفاق افتاده است!", Toast.LENGTH_SHORT).show();
				try {	
							owner.progressDialog.dismiss();
							} catch (Exception e) {}
				lastResult = "no";
			}
			
			if(owner.offset == 3||owner.offset == 1)
			{
			}
		}
		else if(ExamListFragment.connectedFlag == false)
		{			
			// Offline case: the fragment still gets responseText, which may hold a reply if the
			// request went through anyway.
			owner._process(responseText);
			try {	
				owner.progressDialog.dismiss();
				} catch (Exception e) {}
			Toast.makeText(owner.getActivity(), "خطا در اتصال به شبکه", Toast.LENGTH_LONG).show();
			lastResult = "no";
		}
		
	}
    
	@Override
	final protected void onPreExecute() {
		try{
		// The dialog is kept on the fragment so onPostExecute can dismiss it. Any failure while
		// building or showing it is swallowed, and the task runs without a dialog.
		owner.progressDialog = new LoadingDialog10(this,owner.getActivity());
		owner.progressDialog.setMessage(ArabicShaper.shape("لطفا صبر نمایید ..."));
		owner.progressDialog.setCancelable(false);
		// Not cancelable and indeterminate, so it stays up with no progress value until
		// onPostExecute dismisses it.
		owner.progressDialog.setIndeterminate(true);
		owner.progressDialog.show();
		}catch(Exception ee){}
    }
 
	/**
	 * No progress is published during the request, so this does nothing.
	 */
	@Override
	final protected void onProgressUpdate(Object... values){
    }

}
