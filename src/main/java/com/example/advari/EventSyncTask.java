/*
 * Pulls events for the registered parent from the server and merges them into the local event
 * table, reporting through the shared MyReceiver. doInBackground reads the stored credentials,
 * posts them with the Wi-Fi MAC address and parses the JSON array reply. For each object it
 * inserts a new row, or updates the stored row with the same message_id when its content changed.
 * Outcome codes go into receiver.stateFlag: 1 for network, read or parse errors, and 2 when no
 * error was flagged and no reply other than [] was read. The lookups and writes also feed
 * receiver.messageId. onPostExecute starts the receiver's check service when the last insert or
 * update returned a positive value.
 */
package com.example.advari;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Raw AsyncTask, so parameters, progress and result are untyped Objects, and doInBackground always
 * returns the string ok.
 */
public final class EventSyncTask extends AsyncTask {
    /**
     * Supplies the database helper and context, and receives stateFlag and messageId from the
     * background work.
     */
    private MyReceiver receiver;
    /**
     * Raw reply body; reset before each read and replaced with ok before returning.
     */
    private String result;
    private String macAddress="";
    /**
     * Stays 0 when no parent row exists; the request is still sent because of the i==0 clause
     * below.
     */
    private String userId="0";
    private String nationalId ="";
    private String token="";
    private String passport ="";
    private int newCount=0;
    private int errorCount=0;
    private int syncFlag=0;
    /**
     * Return value of the last insert, execAndInsert or update call; onPostExecute uses it to
     * decide whether to start the check service.
     */
    private int newEventCount =0;
    private int retryCount =0;

	 public EventSyncTask(MyReceiver myReceiver) {receiver=myReceiver;}

	 protected final void onPreExecute() {}

	 /**
	  * Logs how many stored events are still flagged new_event='1', using a local newCount that
	  * shadows the field, then passes newEventCount to the receiver when it is positive.
	  */
	 public final void onPostExecute(Object obj) {
		 receiver.database.open();
	        Cursor mcur = receiver.database.queryWhere("event","new_event='1'");
	        if (mcur != null) {
	        int newCount = mcur.getCount();
	        System.out.println("count of new ==========" + newCount);
	        }
	         
	         mcur.close();
	         receiver.database.close();
		if (newEventCount >0) retryCount++;
		if (newEventCount >0) {
            receiver.startCheckService(0,0,0, newEventCount);
        }
		 	// Resets all counters once the check-service decision has been made.
		 	newCount=0;errorCount=0;syncFlag=0; newEventCount =0;retryCount=0;
	 }
	 
	 protected final void onProgressUpdate(Object...arg0) {}

	 /**
	  * Blocking network and database work; the database is opened and closed around each query or
	  * write rather than held open across the request.
	  */
	 protected final Object doInBackground(final Object...obj) {
     	receiver.database.open();
     	// Reads credentials from rows with parent='1'; with several rows the last one's values
     	// win, and with none the defaults (userId 0, empty strings) are sent.
     	Cursor c3 =receiver.database.queryWhere("android_register_personal", "parent='1'");
         int aCount = c3.getCount();
         if(c3.moveToFirst() && aCount>0){
 	         do{
		          try {
		               // A failing column read is printed and skipped, leaving the earlier row's
		               // values or the defaults in place.
		               userId = c3.getString(c3.getColumnIndex("id"));
                       nationalId = c3.getString(c3.getColumnIndex("st_nid"));
                       passport = c3.getString(c3.getColumnIndex("st_passport"));
                       token = c3.getString(c3.getColumnIndex("token_p"));
		            } catch(final Exception e) {e.printStackTrace();}
	           } while (c3.moveToNext());
         }
         
         System.out.println("User_id = "+userId);
        
         System.out.println("token = ***");
         c3.close();
         receiver.database.close();
     	
		// Only one table, so the loop below runs once with i=0.
		final String tbl[]={"event"};
	        int i=0;
	        int j;
	        int j2;
	        InputStream result1 = null;
	        int error=0;
	        System.out.println((new StringBuilder("android_pay_j-1")).toString());
	         System.out.println((new StringBuilder("android_user_j-1")).toString());
	 			            System.out.println("tbl.length = "+tbl.length);
	 			           // MAC address of the Wi-Fi interface, sent as the mac form field.
	 			           final WifiManager wifimgr= (WifiManager) receiver.context.getApplicationContext().getSystemService(receiver.context.getApplicationContext().WIFI_SERVICE);
	 			        macAddress=wifimgr.getConnectionInfo().getMacAddress();
	 			  
	 			       for (i=0; i<tbl.length;i++){
	 			    	   System.out.println("i = "+i);
	 			    	try {
	 			    		
		 			    	   // && binds tighter than ||, so i==0 alone makes this true and the
		 			    	   // first table is always requested.
		 			    	   if (tbl[i]!=null && !userId.equalsIgnoreCase("0") || i==0){
		 					    	   
			 			            final BasicHttpParams basicHttpParams = new BasicHttpParams();
			 			            // Eight-second limits for connecting and for waiting on data;
			 			            // hitting either lands in the timeout catches below.
			 			            HttpConnectionParams.setConnectionTimeout(basicHttpParams, 8000);
			 				        HttpConnectionParams.setSoTimeout(basicHttpParams, 8000);
			 			            final DefaultHttpClient defaultHttpClient= new DefaultHttpClient(basicHttpParams);
			 			            final ArrayList<BasicNameValuePair> postParameters = new ArrayList<BasicNameValuePair>();
			 			           System.out.println("1.b");
			 			            final HttpPost httpPost= new HttpPost("https://server.example/api/advari_register/event");
			 			           System.out.println("1.C");
			 			            postParameters.add(new BasicNameValuePair("user_id", String.valueOf(userId)));
			 			            System.out.println("1.D");
			 			            postParameters.add(new BasicNameValuePair("mac",macAddress));
			 			            System.out.println("1.E");
			 			            postParameters.add(new BasicNameValuePair("st_nid",nationalId));
			 			           System.out.println("1.F");
			 			           postParameters.add(new BasicNameValuePair("st_passport",passport));
			 			           System.out.println("1.G");
			 			           postParameters.add(new BasicNameValuePair("token",token));
			 			          System.out.println("1.H");
			 			           // Form-encoded body with user_id, mac, st_nid, st_passport and
			 			           // token.
			 			           httpPost.setEntity(new UrlEncodedFormEntity(postParameters));
			 			          System.out.println("1.I");
			 			           final HttpResponse response= defaultHttpClient.execute(httpPost);
			 			          System.out.println("1.L");
			 			        final HttpEntity httpEntity= response.getEntity();
			 			       System.out.println("1.M");
			 			           // The stream is read after this try; result1 stays null when
			 			           // execute throws.
			 			           result1= httpEntity.getContent();
			 		        
		 				        }
	 	         } catch (ConnectTimeoutException e) {
                     // Network errors mark the sync as failed but fall through to the read, which
                     // then fails on the null stream and is caught there.
                     receiver.stateFlag = 1;
                     Log.e("Timeout Exception: ", e.toString());
                 } catch(final SocketTimeoutException e) {
                     receiver.stateFlag = 1;
                     Log.e("Timeout Exception: ", e.toString());
                 } catch(final UnsupportedEncodingException ignored) {
                     receiver.stateFlag = 1;
 	 		         ignored.printStackTrace();
 	            } catch(final ClientProtocolException ignored) {
                     receiver.stateFlag = 1;
 	 		         ignored.printStackTrace();
 	            } catch(final IOException ignored) {
                     receiver.stateFlag = 1;
 	 		         ignored.printStackTrace();
 			     } catch(final Exception ignored) {
                     // Any other exception skips this table without setting stateFlag, so the
                     // final check can still report 2.
                     continue;
                 }
	 	        result="";
	 			try {
	 	            // Lines are concatenated without newlines, which the JSON parser tolerates.
	 	            final BufferedReader reader= new BufferedReader(new InputStreamReader(result1, "UTF-8"), 32);
	 	            final StringBuilder builder = new StringBuilder();
	 	            String line;
	 	            while ((line = reader.readLine()) != null)
	 	                builder.append(line);
	 	            result1.close();
	 	            result = builder.toString();
	 	            // Any body other than exactly [] sets error, which keeps stateFlag from
	 	            // becoming 2 at the end.
	 	            if (!result.equalsIgnoreCase("[]")) error=1;
	 	           Log.e("log_tag_1111", result);
	 			}
	 	     catch (Exception e) {
	              try {
	                  Log.e("log_tag", "Error converting result " + e.toString());
	                  receiver.stateFlag = 1;
	              } catch (Exception ignored) {
	                  continue;
	              }
	 	     }
	 	     try {
	 	          // An empty result left by a failed read is not valid JSON, so this throws and
	 	          // stateFlag becomes 1.
	 	          final JSONArray jArray= new JSONArray(result);
	 	          System.out.println("length = "+jArray.length());
	 	         if(!result.equalsIgnoreCase("[]")){        
	 	          // Column names expected in every object; a missing key makes getString throw,
	 	          // which ends processing of the rest of the array.
	 	          final String dt[]=receiver.database.messageColumns;
	 	          for(j = 0; j < jArray.length(); j++) {
	 	        	  userId="";
	 	           if (i!=-1){
	 		           final ContentValues insert_values = new ContentValues ();
	 			      
	 		          final JSONObject jObject= (JSONObject)jArray.getJSONObject(j);
			 	         String messageId = "";
			 	         String messageType = "";
			 	         String messageType_title = "";
			 	         String message_t = "";

				             // Copies each listed column into the row and keeps the four message
				             // fields for the duplicate checks.
				             for(j2 = 0; j2 < dt.length; j2++){
					            final String val=jObject.getString(dt[j2]);
					            insert_values.put(dt[j2], val);
			                    if (dt[j2].equalsIgnoreCase("message_id")) {
				                    messageId = jObject.getString("message_id");
					            System.out.println("User_id@@!! = " + messageId);
			                    }
				            	else if (dt[j2].equalsIgnoreCase("message_type")) {
					            messageType = jObject.getString("message_type");
					            System.out.println("User_id@@!! = " + messageId);
				            	}
			                    else if (dt[j2].equalsIgnoreCase("message")) {
                                    message_t = jObject.getString("message");
					            System.out.println("User_id@@!! = " + messageId);
			                    }
			                    else if (dt[j2].equalsIgnoreCase("message_type_title")) {
                                    messageType_title = jObject.getString("message_type_title");
                                    System.out.println("User_id@@!! = " + messageId);
			                    }
				                  }

                          int eFlaq = 0;

                          // id of the stored event with the same message_id
                          int mId = 0;

                          receiver.database.open();

                          // First lookup: eFlaq counts stored events with the same message_id,
                          // with quotes doubled so the value stays inside the SQL literal; mId
                          // ends as the id of the last matching row.
                          Cursor c = receiver.database.queryWhere("event", "message_id='" + messageId.replace("'", "''") + "'");
                          if (c != null) {
                              eFlaq = c.getCount();

                              if (c.moveToFirst() && c.getCount() > 0) {
                                  do {
                                      try {
                                          System.out.println("c.getCount()_1aaaaaaaaaaaa_rrrrrrrrrrrr_iddddddd" + c.getCount());

                                          // An id that fails to parse is skipped, leaving mId at
                                          // its previous value.
                                          mId = Integer.parseInt(c.getString(c.getColumnIndex("id")));
                                          receiver.messageId =mId;
                                          System.out.println("a_r_id = " + mId);
                                      } catch (final Exception ignored) {
                                      }
                                  } while (c.moveToNext());

                              }
                          }

                          c.close();
                          receiver.database.close();

                          receiver.database.open();

                          // Second lookup: eFlaq1 counts stored events identical in message_id,
                          // type, text and type title.
                          Cursor c1 = receiver.database.queryWhere("event", "message_id='" + messageId.replace("'", "''") + "' and message_type='" + messageType.replace("'", "''") + "' and message='" +message_t.replace("'", "''")+"' and message_type_title='" +messageType_title.replace("'", "''")+"'" );
                          int eFlaq1 = 0;
                          if (c1 != null) {
                              eFlaq1 = c1.getCount();

                              if (c1.moveToFirst() && c1.getCount() > 0) {
                                  do {
                                      try {
                                          System.out.println("c.getCount()_1aaaaaaaaaaaa_rrrrrrrrrrrr_iddddddd" + c1.getCount());

                                          Integer.parseInt(c1.getString(c1.getColumnIndex("id")));
                                          // receiver.messageId is set from mId of the first
                                          // lookup, not from this row's id.
                                          receiver.messageId = mId;
                                          System.out.println("a_r_id = " + mId);

                                      } catch (final Exception ignored) {
                                      }
                                  } while (c1.moveToNext());

                              }
                          }

                          c1.close();
                          receiver.database.close();

                          System.out.println("eflag="+eFlaq+"and eflag1="+eFlaq1+"e_id="+mId);


                          // New message_id: insert. Known id with changed content (eFlaq>0,
                          // eFlaq1==0): update row mId. Identical row: nothing is written.
                          // Example: stored message_id 7 with text a, reply has 7 with text b, so
                          // eFlaq=1, eFlaq1=0 and row mId is updated.
                          if (eFlaq == 0) {

                              receiver.database.open();
                              // Type 5 events go through execAndInsert with the message text as
                              // first argument and are not flagged new_event; every other type is
                              // inserted with new_event='1'.
                              if (messageType.equalsIgnoreCase("5"))
                                  this.newEventCount = receiver.database.execAndInsert(message_t, tbl[i], insert_values);
                              else {
                                  insert_values.put("new_event", "1");
                                  this.newEventCount = receiver.database.insertRow(tbl[i], insert_values);
                              }
                              // The write's return value is kept both here and in newEventCount
                              // for onPostExecute.
                              receiver.messageId = this.newEventCount;
                              insert_values.clear();

                              receiver.database.close();
                          } else if (eFlaq > 0 && eFlaq1==0) {

                              insert_values.put("new_event", "1");


                              receiver.database.open();
                              // Updates by the id from the first lookup; new_event='1' makes the
                              // row count in onPostExecute's new-event query.
                              this.newEventCount = receiver.database.updateRowCount(tbl[i], insert_values, " id='" + mId + "'");
                              insert_values.clear();

                              receiver.database.close();


                          }



	 		          }
	 	         }
	 	         }
	 	          } catch (JSONException e) {
	 	  	      Log.e("log_tag", "Error parsing data " + e.toString());
                      // A parse error marks the sync as failed, and the check below keeps it.
                      receiver.stateFlag = 1;
	 	  	  } catch(Exception ignored) {}
	 	          
	 	        }
	 					 
	         // An empty response ends as status 2 unless a network or parse error set status 1.
	         if (error==0 && receiver.stateFlag != 1) receiver.stateFlag = 2;
		// Always returns ok; callers must read receiver.stateFlag for the outcome.
		result="ok";
		return result;
	}

}
