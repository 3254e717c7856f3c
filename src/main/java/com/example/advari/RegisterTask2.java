/*
 * Sends the registration/activation request off the UI thread. onPreExecute shows a blocking
 * progress dialog, doInBackground calls register, and onPostExecute reads the shared Activate
 * fields to pick the message and the next screen. register records connectivity in static Activate
 * fields and builds a form POST from positional args, the device MAC and the token of the stored
 * parent row. It then writes the returned token and the entered fields into
 * android_register_personal. State passes through the Activate instance (pd, requestStatus,
 * msgdialog, dbversion, editmode) and Activate's static dbHelper, con and flag. AsyncTask runs
 * onPostExecute only after register returns.
 */
package com.example.advari;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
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
import org.json.JSONObject;

/**
 * Registration task: posts the form fields to the activation endpoint and mirrors the reply into
 * the local android_register_personal row. Outcome is signalled through activity.requestStatus (0
 * success, 1 network/protocol failure, 5 unreadable response, 6 unparseable JSON).
 */
public final class RegisterTask2 extends AsyncTask<String, Object, Object>
{
	 private Activate activity;
	 /**
	  * Every onPostExecute branch sets this field to "no". register declares its own local result,
	  * so the server reply never lands here.
	  */
	 private String   result;
	 /**
	  * Filled from token_p of the stored parent='1' row and posted back as token_p. It stays empty
	  * when no such row exists.
	  */
	 private String   token = "";

	 public RegisterTask2(Activate activity)
	 {
		  this.activity = activity;
	 }

	 @Override
	 protected final void onPreExecute()
	 {
		  try
		  {
			   // Any failure while building or showing the dialog is swallowed, so the task still
			   // runs. The dialog is not cancelable and is dismissed in onPostExecute.
			   activity.pd = new LoadingDialog12(this, activity);
			   activity.pd.setMessage(ArabicShaper.shape("" + "لطفا صبر نمایید ..."));
			   activity.pd.setCancelable(false);
			   activity.pd.setIndeterminate(true);
			   activity.pd.show();
		  }
		  catch (Exception e)
		  {
		  }

	 }

	 @Override
	 protected final void onProgressUpdate(Object... items)
	 {
	 }

	 /**
	  * Runs on the UI thread after register returns. Every branch shows a toast and sets result to
	  * "no". Only the requestStatus 0 branch leaves this screen by starting MainActivity.
	  */
	 @Override
	 public final void onPostExecute(Object message)
	 {
		  // Activate.flag is set in register() from the connectivity check, so this branch
		  // split reflects whether a connection existed before the request.
		  if(Activate.flag==true)
		  {
		  // doInBackground always returns "ok", so the real outcome is carried only by
		  // requestStatus; the final else runs for any requestStatus not handled above.
		  if (message.toString().equalsIgnoreCase("ok") && activity.requestStatus==0)
		  {
			  
			   try
			   {
			   
			    activity.dbversion = 1;
				activity.pd.dismiss();
				
				
				
				// editmode 0 is a first registration, which opens MainActivity with step=2. Any
				// other value is an edit, which opens it with activation=1.
				if(activity.editmode==0)
				{
					Toast.makeText(activity, "مشخصات با موفقیت ثبت شد",Toast.LENGTH_SHORT).show();
					Toast.makeText(activity, "برنامه با موفقیت فعال گشت",Toast.LENGTH_LONG).show();
			    	   Intent startMain = new Intent(activity, MainActivity.class);
			    	  
			    	   startMain.putExtra("step", "2");
			    	   
			    	   activity.startActivity(startMain);
				}
				else
				{
					Toast.makeText(activity, "مشخصات با موفقیت ویرایش شد",Toast.LENGTH_SHORT).show();
					  Intent startMain = new Intent(activity, MainActivity.class);
					  
					  startMain.putExtra("activation", "1");
					  
			    	   activity.startActivity(startMain);
				}
				   
		  }
			   catch(Exception ex)
			   {
				   
			   }
				   result = "no";
		  }
		  else if (message.toString().equalsIgnoreCase("ok") && activity.requestStatus == 5)
		  {
			  Toast.makeText(activity, "خطا در  اتصال به سرور",Toast.LENGTH_SHORT).show();
			  try
			  {
				  activity.pd.dismiss();
			  }
			  catch(Exception ex)
			  {
				  
			  }
			  result = "no";
		  }
		  else if (message.toString().equalsIgnoreCase("ok") && activity.requestStatus == 1)
		  {
			  Toast.makeText(activity, "خطایی اتفاق افتاده است!",Toast.LENGTH_SHORT).show();
			  try
			  {
				  activity.pd.dismiss();
			  }
			  catch(Exception ex)
			  {
				  
			  }
			  result = "no";
		  }
		  else if (message.toString().equalsIgnoreCase("ok") && activity.requestStatus == 6)
		  {
			  Toast.makeText(activity, "خطایی اتفاق افتاده است!",Toast.LENGTH_SHORT).show();
			  try
			  {
				  activity.pd.dismiss();
				  // activity.msgdialog holds the raw server body stored during register(), shown
				  // here because it could not be parsed as JSON.
				  activity.showMessagePopup("", "", 1, activity.msgdialog);
			  }
			  catch(Exception ex)
			  {
				  
			  }
			  result = "no";
		  }
		  else
		  {
			  Toast.makeText(activity, "خطایی اتفاق افتاده است!",Toast.LENGTH_SHORT).show();
			  result = "no";
		  }
		  }
		  else
		  {
			  try
			  {
				  
				  activity.pd.dismiss();
			  }
			  catch(Exception ex)
			  {
				  
			  }
			  Toast.makeText(activity, 
			    "خطا در اتصال به شبکه",
			    Toast.LENGTH_LONG)
			    .show();
			   result = "no";
		  }
	 }

	 /**
	  * Runs on a worker thread; the returned string is handed to onPostExecute on the UI thread.
	  */
	 protected final Object doInBackground(String... args)
	 {

		  String re = register(args);
		  return re;
	 }

	private String register(String... args)
	{
		 // The connectivity check only sets Activate.flag and Activate.connected for onPostExecute
		 // to read. The request below is still attempted either way.
		 Activate.con=new ConnectionChecker(activity);
		 if(Activate.con.isConnected()==true)
		  {
			   Activate.flag=true;
			   Activate.connected=true;
			   System.out.println("connected");
		  }
		  else
		  {
			   Activate.flag=false;
			   Activate.connected=false;
			   System.out.println("disconnected");
			  
		  }
	 int updateastesn = 0;
		 // Reset at the start of each run, so a status left by an earlier task does not carry into
		 // this one.
		 activity.requestStatus=0;
	 StringBuilder sb = null;
	 InputStream is = null;
	 String[]columns=new String[11];
	 columns[0]="android_register";
	 int a_r_p_id=0;
	 int count_tmp=0;
	 Cursor cursor=null;
	 
	try
	{
		try
		{
			HttpParams p = new BasicHttpParams();
			// Applies to both connect and read; either timing out ends up as requestStatus 1.
			int timeout = 8000;
			HttpConnectionParams.setConnectionTimeout(p, timeout);
			HttpConnectionParams.setSoTimeout(p, timeout);

			HttpClient httpclient = new DefaultHttpClient(p);
			final List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			
			System.out.println("1.bmmm");
			System.out.println("parvandeid= " + args[0]);
			System.out.println("pardakht= " + args[1]);
			   HttpPost httppost = new HttpPost(
					    "https://registration.example/api/activate");
					  // The MAC of the current Wi-Fi connection is sent as "mac".
					  WifiManager wimanager = ((WifiManager) activity
					    .getSystemService(Context.WIFI_SERVICE));
					  String macAddress = wimanager.getConnectionInfo()
					    .getMacAddress();
					  System.out.println("mac = " + macAddress);
					 
				    // Positional args: 0 fname, 1 lname, 2 father, 3 nid, 4 iid, 5 passport, 6
				    // brcity, 8 nationality, 9 mobile, 15 sid, 16-18 birth year, month and day.
				    // Indexes 10-13 are only stored locally, so at least 19 values are needed.
				    nameValuePairs.add(new BasicNameValuePair("fname", args[0]));
	    nameValuePairs.add(new BasicNameValuePair("lname", args[1]));
	    nameValuePairs.add(new BasicNameValuePair("father", args[2]));
					 
	     nameValuePairs.add(new BasicNameValuePair("from", "portal"));
				    nameValuePairs.add(new BasicNameValuePair("nid", args[3]));
	
	 
	 try
	 {
		
			
			{
				// Reads every parent='1' row. id and token_p end up holding the values of the last
				// row visited. count_tmp keeps the row count, which later decides between insert
				// and update.
				Activate.dbHelper.open();
				cursor=Activate.dbHelper.queryWhere( "android_register_personal","parent='1'");
				activity.startManagingCursor(cursor);
				if(cursor!=null)
				{
					count_tmp=cursor.getCount();
				if(cursor.moveToFirst() && cursor.getCount()>0)
					do 
					{
						try
						{
							
							System.out.println("c.getCount()_1"+cursor.getCount());
							int colid = cursor.getColumnIndex("id");
							a_r_p_id= Integer.parseInt(cursor.getString(colid));
							int col_token_p = cursor.getColumnIndex("token_p");
							 this.token = cursor.getString(col_token_p);
							System.out.println("a_r_p_id = "+a_r_p_id);
						}
						catch(Exception ex)
						{
							
						}
				  }while(cursor.moveToNext());
				}
				activity.stopManagingCursor(cursor);
				cursor.close();
				Activate.dbHelper.close();			
				
			}	
		  }
			 catch(Exception ex)
			 {
				 ex.printStackTrace();
				 
			 }
	 try
				{
				    // These pairs sit in their own try. If an arg is missing or a date part is not
				    // numeric, the pairs after the failing one are skipped, but the POST is still
				    // sent.
				    nameValuePairs.add(new BasicNameValuePair("iid", args[4]));
				    nameValuePairs.add(new BasicNameValuePair("passport", args[5]));
				 
				    nameValuePairs.add(new BasicNameValuePair("brcity", args[6]));
				 
					    nameValuePairs.add(new BasicNameValuePair(
					        "nationality",args[8]));
				 
				    nameValuePairs.add(new BasicNameValuePair("mobile", args[9]));
				   	 
				
				   nameValuePairs.add(new BasicNameValuePair("mac", macAddress));
				   nameValuePairs.add(new BasicNameValuePair("token_p", this.token));
				   System.out.println("tokenct = "+args[15]);
				 nameValuePairs.add(new BasicNameValuePair("sid", args[15]));
				 String year = args[16];
				 String month = args[17];
				 String day= args[18];
				 // Day and month are zero-padded to two digits. For example, year 1370, month 5
				 // and day 12 give brdate 13700512, and "09" parses to 9 and becomes "09" again.
				 if(Integer.parseInt(day)<=9){
				  day="0"+Integer.parseInt(day);
				 }
				 if(Integer.parseInt(month)<=9){
				  month="0"+Integer.parseInt(month);
				 }
				 String date_tmp=""+year+month+day;
				 System.out.println("date_tmp==="+date_tmp);
				 nameValuePairs.add(new BasicNameValuePair("brdate", date_tmp));
				
				}
			 catch(Exception ex)
			 {
				 ex.printStackTrace();
				 
			 }
	 // Any exception listed below sets requestStatus to 1, so the read step skips parsing; an
	 // unlisted exception reaches the outer catch-all, which also sets requestStatus to 1.
	 if (activity.requestStatus == 0)
	 {

			// The form is encoded as UTF-8 so Persian field values are sent as UTF-8 bytes.
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			is = entity.getContent();
	 }
		}
	 catch (ConnectTimeoutException e)
	 {
	  activity.requestStatus = 1;
	  Log.e("Timeout Exception: ", e.toString());

	 }
	 catch(SocketTimeoutException e)
	 {
	  activity.requestStatus = 1;
	  Log.e("Timeout Exception: ", e.toString());
	 }catch (UnsupportedEncodingException e) {
	  activity.requestStatus = 1;
	    e.printStackTrace();
	   } catch (ClientProtocolException e) {
	 activity.requestStatus = 1;
	    e.printStackTrace();
	   } catch (IOException e) {
	 activity.requestStatus = 1;
	    e.printStackTrace();
	   }
	 
	 String result = "";
	 if (activity.requestStatus == 0)
	 {
	 try
	 {
	    // readLine drops line breaks, so a multi-line body is joined into one string. That string
	    // is also kept in activity.msgdialog for the status-6 popup.
	    BufferedReader reader = new BufferedReader(new InputStreamReader(
	      is, "UTF-8"), 32);
	    sb = new StringBuilder();
	    String line = null;
	    while ((line = reader.readLine()) != null) {
	      sb.append(line);
	    }
	    is.close();
	     result = sb.toString();
	     if(!result.equalsIgnoreCase("[]"))
	     {
	    	 updateastesn=1;
	     }
	    Log.e("log_tag_111133333", result);
	    activity.msgdialog = result;
	    
	   } catch (Exception e) {
	    Log.e("log_tag", "Error converting result " + e.toString());
	    updateastesn = 1;
		activity.requestStatus = 5;
	   }
	 try
	 {
	     // A reply of exactly "[]" writes nothing and leaves requestStatus at 0, so onPostExecute
	     // treats it as success.
	     if(!result.equalsIgnoreCase("[]"))
	     {
	    	  JSONArray jArray = new JSONArray(result);
				System.out.println("length = " + jArray.length());
				if (!result.equalsIgnoreCase("[]"))
				{
					for (int i = 0; i < jArray.length(); i++)
					{	 	
						
						// A count_tmp of -1 means a parent row turned up during this loop, so
						// later array elements are not written.
						if (count_tmp!=-1){
						 String[] columnarray = Activate.dbHelper.studentInfoColumns;
							String[] columnNames = Activate.dbHelper.studentInfoColumns;
							ContentValues values = new ContentValues();
						
							JSONObject jsonObject =  jArray.getJSONObject(i);

							for(int jj=0;jj<columnNames.length;jj++)
							{
								System.out.println("columnarray[jj] = "+columnNames[jj]);
							}
						
							try
							{
 								// The server's "token" is stored as token_p. If an element has no
 								// token, only that key is left out and the other columns are still
 								// written.
 								values.put("token_p",jsonObject.getString("token"));
 								
 								
							}
							catch (Exception ex)
							{
							  ex.printStackTrace();
							  }

						System.out.println("injaaaaaaaaaaaaaaaaa = 0");
						 // The entered fields are stored locally with parent fixed to "1",
						 // including home phone, prefix, address and zip (args 10-13), which the
						 // POST did not carry.
						 if (activity.requestStatus == 0)
					    {
			  				
						 try
					    {
						  values.put("st_fname",args[0]);
						  values.put("st_lname",args[1]);
						  values.put("st_father",args[2]);
						  values.put("st_nid",args[3]);
			  				
						
						  values.put("st_iid",args[4]);
					      values.put("st_passport",args[5]);
					      values.put("st_brcity",args[6]);
					      values.put("st_nationality",args[8]);
					      String mobile=args[9];
					      System.out.println("st_mobile===="+mobile);
					      values.put("st_mobile",mobile);
					      
					      values.put("st_hphone",args[10]);
					      values.put("st_hphonepish",args[11]);
					      values.put("st_haddress",args[12]);
					      values.put("st_zipcode",args[13]);
					      
					      System.out.println("tokenct = "+args[14]);
					      values.put("sid",args[15]);
					      String year = args[16];
							 String month = args[17];
							 String day= args[18];
							 if(Integer.parseInt(day)<=9){
							  day="0"+Integer.parseInt(day);
							 }
							 if(Integer.parseInt(month)<=9){
							  month="0"+Integer.parseInt(month);
							 }
							 String date_tmp=""+year+month+day;
							 values.put("st_brdate",date_tmp);
							 values.put("parent","1");
					      
						  
					    }
					    catch (Exception ex)
						 {
							 ex.printStackTrace();
							 
						 }
						 // count_tmp 0 means no parent row existed before the request, and the
						 // count is queried again before inserting. With a two-element reply and
						 // an empty table, the first element inserts; the second finds one row,
						 // sets count_tmp to -1 and writes nothing.
						 if(count_tmp==0)
						 {
							 Activate.dbHelper.open();
							 int existingCount=0;
								try
								{
								
								
		Activate.dbHelper.open();
		cursor=Activate.dbHelper.queryWhere( "android_register_personal","parent='1'");
		if(cursor!=null)
		{
			existingCount=cursor.getCount();
		}
		if(existingCount==0)
		 {
									a_r_p_id = Activate.dbHelper.insertRow("android_register_personal", values);

								values.clear();
		 }
		 else
		 {
			 // a record already exists, stop processing the remaining entries
			 count_tmp=-1;
		 }
								}
								catch (Exception ex)
								{
									 ex.printStackTrace();
									 
								}
		Activate.dbHelper.close();
						 }
						 else
						 {
							 // A parent row already existed, so it is updated in place using the
							 // id read at the start (from the last parent row visited).
							 Activate.dbHelper.open();
							 System.out.println("a_r_p_id==="+a_r_p_id);
							 Activate.dbHelper.updateRows("android_register_personal", values,"id='"+a_r_p_id+"'");
							 values.clear();
							 Activate.dbHelper.close();
						 }
						 }
							
					    } 
					}
					
				}
				
	     }

	   } catch (JSONException e) {
	    // A body that is not a JSON array sets status 6, and onPostExecute then shows the raw body
	    // from msgdialog.
	    Log.e("log_tag", "Error parsing data " + e.toString());
	 activity.requestStatus = 6;
	   }	
	 }
	}
	 catch (Exception ex)
	 {
	  activity.requestStatus = 1;
		 
	 }
	
	System.out.println("flag_update = "+activity.requestStatus);
	System.out.println("flag_update_new = "+updateastesn);
	System.out.println("flag_update"+activity.requestStatus);
	 // Always "ok"; the caller must look at requestStatus to tell success from failure.
	 result="ok";
	 return result;
	}
}
