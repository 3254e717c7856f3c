/*
 * Checks a payment card against a remote register service in the background and stores the
 * returned records in local tables. onPreExecute opens a blocking progress dialog on the host
 * fragment. registerCard posts the file id, payment code and phase, then parses the JSON reply
 * into pay_card, android_register_personal and android_register rows. It reports how the request
 * ended through the host's requestStatus. onPostExecute reads that status and the static
 * connection flag, closes the dialog and shows the matching toast, and continues registration only
 * when the status is 0.
 */
package com.example.advari;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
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

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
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
 * Raw AsyncTask whose one host fragment is shared state: it holds the progress dialog,
 * requestStatus and the rootView and activity used for messages.
 */
public  final class CardRegisterTask extends AsyncTask
{
	/**
	 * Raw reply text. It is kept so that the status 6 branch of onPostExecute can show it through
	 * showMessage.
	 */
	private String responseBody = "";
	private ResultFragment host;
	/**
	 * Last st_nationality read from the reply. The value "2" selects lookup and update by st_id
	 * instead of st_nid.
	 */
	private String nationality = "";
	public CardRegisterTask(ResultFragment x){
		host = x;
	}
	private String result;

	@Override
	protected final Object doInBackground(Object... args) 
    {
		// Copies the Object varargs into a String array for registerCard; an element that is not a
		// String throws ArrayStoreException. Callers pass file id, payment code and phase in that
		// order.
		return registerCard(java.util.Arrays.copyOf(args, args.length, String[].class));
	}
    
    @Override
	public final void onPostExecute(Object re) { 
    	// registerCard always returns "ok", so the branch taken below is decided only by
    	// ResultFragment.connected and host.requestStatus.
    	String result = (String)re;
			
    	// The connected flag was set by registerCard on the worker thread before the request.
    	if (ResultFragment.connected) {
				
				// Status 0 means the reply was parsed and stored with no error. This is the only
				// branch that calls submitRegistration, and it does so after the dialog is closed.
				if (result.equalsIgnoreCase("ok") && host.requestStatus == 0) {
					CharSequence text = "کارت معتبر است";
					int duration = Toast.LENGTH_SHORT;
					Toast toast = Toast.makeText(host.getActivity(), text, duration);
					toast.show();
					try {
						host.progressDialog.dismiss();
						host.submitRegistration();
					} catch (Exception ex) {
					}
					this.result = "no";
					this.result = "no";
				} else if (result.equalsIgnoreCase("ok")
						&& host.requestStatus == 5) {
					CharSequence text = "خطا در  اتصال به سرور";
					int duration = Toast.LENGTH_SHORT;
					Toast toast = Toast.makeText(host.getActivity(), text, duration);
					toast.show();
					try {
						host.progressDialog.dismiss();
					} catch (Exception ex) {
					}
					this.result = "no";
					this.result = "no";
				} else if (result.equalsIgnoreCase("ok")
						&& host.requestStatus == 7) {
					CharSequence text = "عدم اعتبار کارت اعتباری";
					int duration = Toast.LENGTH_SHORT;
					Toast toast = Toast.makeText(host.getActivity(), text, duration);
					toast.show();
					try {
						host.progressDialog.dismiss();
					} catch (Exception ex) {
					}
					this.result = "no";
					this.result = "no";
				} else if (result.equalsIgnoreCase("ok")
						&& host.requestStatus == 1) {
					CharSequence text = "کارت نامعتبر است";
					int duration = Toast.LENGTH_SHORT;
					Toast toast = Toast.makeText(host.getActivity(), text, duration);
					toast.show();
					try {
						host.progressDialog.dismiss();
					} catch (Exception ex) {
					}
					this.result = "no";
					this.result = "no";
				} else if (result.equalsIgnoreCase("ok")
						&& host.requestStatus == 6) {
					CharSequence text = "خطایی اتفاق افتاده است!";
					int duration = Toast.LENGTH_SHORT;
					Toast toast = Toast.makeText(host.getActivity(), text, duration);
					toast.show();
					try {
						host.progressDialog.dismiss();
						((MainActivity) host.getActivity()).showMessage(host.rootView,
								"", "", 1, responseBody);
					} catch (Exception ex) {
					}
					this.result = "no";
				} else {
					CharSequence text = "خطایی اتفاق افتاده است!";
					int duration = Toast.LENGTH_SHORT;
					Toast toast = Toast.makeText(host.getActivity(), text, duration);
					toast.show();
					host.progressDialog.dismiss();
					this.result = "no";
				}
			} else {
				// When offline, the dialog is closed and a longer toast is shown, whatever
				// requestStatus holds.
				try {
					host.progressDialog.dismiss();
				} catch (Exception ex) {
				}
				CharSequence text = "خطا در اتصال به شبکه";
				int duration = Toast.LENGTH_LONG;
				Toast toast = Toast.makeText(host.getActivity(), text, duration);
				toast.show();
				this.result = "no";
			}
			return;
		}


	@Override
	protected final void onPreExecute() {
			
			try {
				// The dialog is created on the UI thread before doInBackground starts and is
				// stored on the host, so onPostExecute can dismiss it. Any failure here is
				// swallowed and leaves the task running without a dialog.
				host.progressDialog = new WaitProgressDialog(this,host.getActivity());
				host.progressDialog.setMessage(ArabicShaper.shape("لطفا صبر نمایید ..."));
				// The dialog cannot be cancelled by the user, so it stays up until onPostExecute
				// dismisses it.
				host.progressDialog.setCancelable(false);
				host.progressDialog.setIndeterminate(true);
				host.progressDialog.show();
			}
			catch (Exception e) {}
			
		return;
		}
			
			

	@Override
	protected final void onProgressUpdate(Object... values) {
			
		}
    
		private String registerCard(String... arg0) 
	    {
		


	// Connectivity is checked here and published in static fields on ResultFragment. The POST
	// below is still attempted when offline; a failure then sets status 1.
	ResultFragment.netChecker = new ConnectionChecker(host.getActivity());
	ResultFragment.connected = ResultFragment.netChecker.isConnected();

	if (ResultFragment.connected) {
		System.out.println("connected");
		ResultFragment.connectedBoxed = true;
	} else {
		System.out.println("disconnected");
		ResultFragment.connectedBoxed = false;
	}

	int i1 = 0;
	
				new DatabaseHelper(host.getActivity());
				ResultFragment.dbHelper = new AzmoonDatabase(host.getActivity());
				int flag_update_new = 0;
				// Resets the status for this run. Every later failure overwrites it with a nonzero
				// code, so a later step's error replaces an earlier one.
				host.requestStatus = 0;
				String [] table = new String[11];
				
				// table[0] names the table being written next. Inside the loop it switches between
				// android_register_personal and android_register.
				table[0]="android_register";
				InputStream is = null;
				String result = "";
				try {
					
						BasicHttpParams params = new BasicHttpParams();
						// Both connect and read timeouts are 8000 ms. Exceeding either lands in
						// the timeout catches below with status 1.
						HttpConnectionParams.setConnectionTimeout(params, 8000);
						HttpConnectionParams.setSoTimeout(params, 8000);
						
						DefaultHttpClient httpclient = new DefaultHttpClient(
								params);
						ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
						// Form fields sent: token_p from MainActivity, then arg0[0] as parvandeid,
						// arg0[1] as pardakht and arg0[2] as phase. Fewer than three arguments
						// throws ArrayIndexOutOfBoundsException, which is caught as status 4.
						nameValuePairs.add(new BasicNameValuePair("token_p",MainActivity.tokenP));
						System.out.println("1.bmmm");
						
						System.out.println("parvandeid= "+arg0[0]);
						System.out.println("pardakht= "+arg0[1]);
						System.out.println("phase= "+arg0[2]);
						
						HttpPost httppost = new HttpPost(
								"http://api.example/app/advari_register/checkcard");
						
						WifiManager wifiManager = (WifiManager) host.getActivity().getSystemService(host.getActivity().WIFI_SERVICE);
						WifiInfo wInfo = wifiManager.getConnectionInfo();
						String macAddress = wInfo.getMacAddress();	
						System.out.println("mac = "+macAddress);
						
						nameValuePairs.add(new BasicNameValuePair("parvandeid",arg0[0]));
						nameValuePairs.add(new BasicNameValuePair("pardakht",arg0[1]));
						nameValuePairs.add(new BasicNameValuePair("phase", arg0[2]));
						
						// requestStatus was set to 0 above, so this check always passes at this
						// point.
						if(host.requestStatus==0){
								httppost.setEntity(new UrlEncodedFormEntity(
										nameValuePairs));
								HttpResponse response = null;
								response = httpclient.execute(httppost);
								HttpEntity entity = null;
								entity = response.getEntity();
								is = entity.getContent();
						}
				}
				catch(ConnectTimeoutException HCE){
					// Every timeout, encoding, protocol and I/O failure maps to the same status 1.
					// Any other exception maps to status 4, and in both cases the read and parse
					// steps below are skipped.
					host.requestStatus = 1;
					Log.e("Timeout Exception: ", HCE.toString()); 
				}
				catch (SocketTimeoutException STE) {
					host.requestStatus = 1;
					Log.e("Timeout Exception: ", STE.toString()); 
				}catch (UnsupportedEncodingException e) {
					host.requestStatus = 1;
					e.printStackTrace();
				} catch (ClientProtocolException e) {
					host.requestStatus = 1;
					e.printStackTrace();
				} catch (IOException e) {
					host.requestStatus = 1;
					e.printStackTrace();
				}catch (Exception e) {
					host.requestStatus = 4;
				}
			
				if(host.requestStatus==0){
					try {
						// Reads the whole body as UTF-8 and joins its lines without line breaks.
						// The reader buffers 32 characters at a time.
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(is, "UTF-8"), 32);
						StringBuilder sb1 = new StringBuilder();
		
						String line = null;
						while ((line = reader.readLine()) != null) {
							sb1.append(line);
						}
		
						is.close();
						result = sb1.toString();
						responseBody = result;
						// flag_update_new becomes 1 for any non-empty reply or a read error; it is
						// only logged.
						if(!result.equalsIgnoreCase("[]"))
							flag_update_new = 1;
						Log.e("log_tag_1111", result);
					} catch (Exception e) {
						Log.e("log_tag", "Error converting result " + e.toString());
						flag_update_new = 1;
						// result is still "" after a read error, so the parse below throws
						// JSONException and status 6 replaces this 5.
						host.requestStatus = 5;
					}
		
					
					//parse json data
					
					parse:
					try
					{

						// An empty array means no card matched. Status 7 is set and the labelled
						// block is left before any table is touched.
						if(result.equalsIgnoreCase("[]")){
							host.requestStatus = 7;
							break parse;
						}
						
						
						// The reply must be a JSON array of objects. A non-array body throws
						// JSONException, which gives status 6.
						JSONArray jArray = new JSONArray(result);
						System.out.println("length = "+jArray.length());
	                    if(result.equalsIgnoreCase("[]")){
	                	
		                	break parse;
	                    }
	                    System.out.println("token######"+ResultFragment.pardakhtCode);
						
	                   String s1 = "",s2 = "";               
	                   // a_r_p_id carries the personal record id over to the android_register row
	                   int a1 = 0,a_r_p_id = 0;             
	                   System.out.println("lengthzzzzzzz = "+jArray.length());
	                
	                 ResultFragment.dbHelper.open();
	                 // pay_card is matched by both file id and payment code, with the values
	                 // escaped as SQL string literals. a1 is the number of matching rows, and 0
	                 // picks insert over update.
	                 Cursor c = ResultFragment.dbHelper.queryWhere("pay_card", "parvandeid=" + DatabaseUtils.sqlEscapeString(String.valueOf(arg0[0])) + " and pardakht=" + DatabaseUtils.sqlEscapeString(String.valueOf(arg0[1])));
	                 host.getActivity().startManagingCursor(c);
	                 if(c != null){
	                 	a1 = c.getCount();
		        		ContentValues values = new ContentValues();

						// Only the first array element feeds pay_card. It must contain serial,
						// parvandeid, pardakht, khusheid and is_deleted, or a JSONException ends
						// parsing with status 6.
						JSONObject json_data = jArray.getJSONObject(0);
					
							values.put("serial",json_data.getString("serial"));
							values.put("parvandeid",json_data.getString("parvandeid"));
							values.put("pardakht",json_data.getString("pardakht"));
							values.put("khusheid",json_data.getString("khusheid"));
							values.put("is_deleted",json_data.getString("is_deleted"));
							MainActivity.khusheid = json_data.getString("khusheid");
													
							if(a1 == 0)
								ResultFragment.dbHelper.insert("pay_card", values);
		        		  else
		        			  ResultFragment.dbHelper.updateRows("pay_card", values, "parvandeid=" + DatabaseUtils.sqlEscapeString(String.valueOf(arg0[0])) + " and pardakht=" + DatabaseUtils.sqlEscapeString(String.valueOf(arg0[1])));
	                 	
	                 	
	                 }
	                 host.getActivity().stopManagingCursor(c);
	                 c.close();
	                ResultFragment.dbHelper.close();
	
	               // For each element, a personal row is upserted first and then a register row is
	               // upserted and linked to it. A failure in either part sets status 2 or 3 and
	               // the loop goes on to the next step.
	               for(int i=0;i<jArray.length();i++)
		                	                
			        {	System.out.println("lengthyyyyyy = "+jArray.length());		
		                 System.out.println("iiiiiiiiiiiiii = "+Integer.toString(0));
						table[0] = "android_register_personal";
						String[] a_r_p_table_columns = ResultFragment.dbHelper.studentInfoColumns;
						
						try {
						System.out.println("token********0"+ResultFragment.pardakhtCode);
						ContentValues a_r_p_values = new ContentValues(); 
						System.out.println("token********1"+ResultFragment.pardakhtCode);		
						JSONObject json_data_1 = jArray.getJSONObject(i);
						System.out.println("token********2"+ResultFragment.pardakhtCode);
						// Every column named in studentInfoColumns must exist in the element,
						// because getString throws on a missing key. Such a throw jumps to the
						// status 2 catch with the personal row unsaved.
						for (int a = 0; a < a_r_p_table_columns.length; a++) {
							a_r_p_values.put(a_r_p_table_columns[a],json_data_1.getString(a_r_p_table_columns[a]));
							// Side values are captured while copying: st_nid into s1, st_id into
							// s2, pic into ResultFragment.parvandeId, token into both serialNo and
							// pardakhtCode, and st_nationality into the field.
							if (a_r_p_table_columns[a].equalsIgnoreCase("st_nid")) {
								System.out.println("token=====" + ResultFragment.pardakhtCode);
								s1=json_data_1.getString(a_r_p_table_columns[a]);
							}else if(a_r_p_table_columns[a].equalsIgnoreCase("st_id")) {
								s2=json_data_1.getString(a_r_p_table_columns[a]);
								System.out.println("st_id=====" + s2);
							}else if(a_r_p_table_columns[a].equalsIgnoreCase("pic")) {
								ResultFragment.parvandeId = json_data_1.getString(a_r_p_table_columns[a]);
								System.out.println("pic=====" + ResultFragment.parvandeId);
							}else if(a_r_p_table_columns[a].equalsIgnoreCase("token")) {
								ResultFragment.serialNo = json_data_1.getString(a_r_p_table_columns[a]);
								ResultFragment.pardakhtCode = json_data_1.getString(a_r_p_table_columns[a]);
								System.out.println("token_tmp=====" + ResultFragment.serialNo);
							}else if(a_r_p_table_columns[a].equalsIgnoreCase("st_nationality")) {
								nationality = json_data_1.getString(a_r_p_table_columns[a]);
								System.out.println("st_nationality=====" + nationality);
							}else {
								System.out.println("other=====" + ResultFragment.pardakhtCode);
								
							}
						}

							// An existing personal row is found by national id when one is
							// present. Otherwise, for nationality "2", it is found by st_id.
							if(!s1.equalsIgnoreCase("")){
								ResultFragment.dbHelper.open();
				                 c = ResultFragment.dbHelper.queryWhere("android_register_personal", "st_nid=" + DatabaseUtils.sqlEscapeString(s1));
				                 host.getActivity().startManagingCursor(c);
				                 if(c != null){
				                 	// i1 records the match count and drives the insert-or-update
				                 	// choice below. s1, s2, i1 and nationality are declared
				                 	// outside the loop, so an element that does not overwrite them
				                 	// keeps the previous element's values.
				                 	i1 = c.getCount();
				                     if (c.moveToFirst() ) {
										if (c.getCount() > 0) {
											do {
												try{
												System.out.println("c.getCount()_1"+c.getCount());
												// The do-while visits every match, so a_r_p_id ends
												// as the id of the last row returned. An id that
												// cannot be parsed is skipped silently.
												a_r_p_id = Integer.parseInt(c.getString(c.getColumnIndex("id")));
												System.out.println("a_r_p_id = "+a_r_p_id);
												}catch(Exception e) {
													
												}
											} while (c.moveToNext());
										}
				                	 
				                     }
				                 }
				                 host.getActivity().stopManagingCursor(c);
				                 c.close();
				                ResultFragment.dbHelper.close();
								
							}else if(nationality.equalsIgnoreCase("2")){
								s2=json_data_1.getString("st_id");
								ResultFragment.dbHelper.open();
				                 c = ResultFragment.dbHelper.queryWhere("android_register_personal", "st_id=" + DatabaseUtils.sqlEscapeString(s2));
				                 host.getActivity().startManagingCursor(c);
				                 if(c != null){
				                 	i1 = c.getCount();
				                     if (c.moveToFirst() ) {
										if (c.getCount() > 0) {
											do {
												try{
												System.out.println("c.getCount()_1"+c.getCount());
												a_r_p_id = Integer.parseInt(c.getString(c.getColumnIndex("id")));
												System.out.println("a_r_p_id = "+a_r_p_id);
												}catch(Exception e) {
													
												}
											} while (c.moveToNext());
										}
				                	 
				                     }
				                 }
				                 host.getActivity().stopManagingCursor(c);
				                 c.close();
				                ResultFragment.dbHelper.close();
							}
							
								// A new personal row is inserted only when no match was found and
								// the row has a key. insertRow returns the new id, which links the
								// register row below.
								if (i1 == 0 && !s1.equalsIgnoreCase("")) {
									ResultFragment.dbHelper.open();
									a_r_p_id = ResultFragment.dbHelper.insertRow(table[0], a_r_p_values);
									a_r_p_values.clear();
									ResultFragment.dbHelper.close();
		
								}else if(i1 == 0 && nationality.equalsIgnoreCase("2")) {
									ResultFragment.dbHelper.open();
									a_r_p_id = ResultFragment.dbHelper.insertRow(table[0], a_r_p_values);
									a_r_p_values.clear();
									ResultFragment.dbHelper.close();

								}else if(!s1.equalsIgnoreCase("")) {

									ResultFragment.dbHelper.open();
									ResultFragment.dbHelper.updateRows(table[0], a_r_p_values, "st_nid="
											+ DatabaseUtils.sqlEscapeString(s1));

									a_r_p_values.clear();

									ResultFragment.dbHelper.close();
		
								} else if(nationality.equalsIgnoreCase("2")){

									ResultFragment.dbHelper.open();
									ResultFragment.dbHelper.updateRows(table[0], a_r_p_values, "st_id="
											+ DatabaseUtils.sqlEscapeString(s2));
									a_r_p_values.clear();

									ResultFragment.dbHelper.close();
																				
								}

							} catch (Exception e) {
								Log.e("log_tag",
										"Error converting result " + e.toString());
								// Status 2 marks a failure in the personal-row step. The
								// register-row step still runs for the same element.
								host.requestStatus = 2;
							}
							
							
							
							String [] table_reservation = ResultFragment.dbHelper.reservationColumns;
							ContentValues values_reservation;
							try {

								table[0]="android_register";
								System.out.println("token********0"+ResultFragment.pardakhtCode);
								values_reservation = new ContentValues();
								System.out.println("token********1"+ResultFragment.pardakhtCode);		
								JSONObject json_data_m = jArray.getJSONObject(i);
								System.out.println("token********2"+ResultFragment.pardakhtCode);
								
								// Every column in reservationColumns is required in the element.
								// The token value is copied again into pardakhtCode and serialNo
								// and becomes the key of the register row.
								for (int a = 0; a < table_reservation.length; a++) {
										values_reservation.put(table_reservation[a],
												json_data_m.getString(table_reservation[a]));
										if (table_reservation[a].equalsIgnoreCase("token")) {
											ResultFragment.pardakhtCode = json_data_m.getString(table_reservation[a]);
											ResultFragment.serialNo = json_data_m.getString(table_reservation[a]);
											System.out.println("token=====" + ResultFragment.pardakhtCode);
										}else {
											System.out.println("other=====" + ResultFragment.pardakhtCode);
										}
								}
								ResultFragment.dbHelper.open();
				                 // The register row is matched by token. If a match exists, its
				                 // stored a_r_p_id replaces the id found or inserted above.
				                 c = ResultFragment.dbHelper.queryWhere("android_register", "token=" + DatabaseUtils.sqlEscapeString(String.valueOf(ResultFragment.pardakhtCode)));
				                 host.getActivity().startManagingCursor(c);
				                 if(c != null){
				                 	a1 = c.getCount();
				                 	System.out.println("c.getCount()_0"+c.getCount());
				                     if (c.moveToFirst() ) {
										if (c.getCount() > 0) {
											do {
												try{
												System.out.println("c.getCount()_1"+c.getCount());
												a_r_p_id = Integer.parseInt(c.getString(c.getColumnIndex("a_r_p_id")));
												System.out.println("a_r_p_id = "+a_r_p_id);
												}catch(Exception e) {
													
												}
											} while (c.moveToNext());
										}
				                	 
				                     }
				                 }
				                 host.getActivity().stopManagingCursor(c);
				                 c.close();
				                 ResultFragment.dbHelper.close();
	
				                 
				                 // Links the register row to the personal row and tags it with
				                 // MainActivity.marhale. For example, a token with no register row
				                 // yet and a new personal row with id 12 is inserted with a_r_p_id
				                 // 12.
				                 values_reservation.put("a_r_p_id", a_r_p_id);
				                 
				  				values_reservation.put("marhale", MainActivity.marhale);
				                
								// a1 is reused here to hold the register-row count for this token,
								// so 0 inserts and any other count updates by token.
								if (a1 == 0) {
									ResultFragment.dbHelper.open();
		
									ResultFragment.dbHelper.insert(table[0], values_reservation);
		
									values_reservation.clear();
									ResultFragment.dbHelper.close();
		
								} else {
									ResultFragment.dbHelper.open();
								
									ResultFragment.dbHelper.updateRows(table[0], values_reservation,"token=" + DatabaseUtils.sqlEscapeString(String.valueOf(ResultFragment.pardakhtCode)));
									values_reservation.clear();
			
									ResultFragment.dbHelper.close();
		
								}
				                 
							} catch (Exception e) {
								Log.e("log_tag",
										"Error converting result " + e.toString());
								// Status 3 marks a failure in the register-row step, and the loop
								// continues with the next element.
								host.requestStatus = 3;
								
							}
						
						
			        }
			        
			      }
			      catch(JSONException e)
	 		  {
	 			// Any JSON parse or missing-key error outside the per-element catches ends
	 			// processing with status 6.
	 			host.requestStatus = 6;
	 			Log.e("log_tag", "Error parsing data "+e.toString());
	 		  }catch (Exception e) {
				// Any other unexpected failure during parsing or storing gives status 4.
				host.requestStatus = 4;
				}
			  }

				System.out.println("flag_update = "+host.requestStatus);
				System.out.println("flag_update_new = "+flag_update_new);
				System.out.println("flag_update"+host.requestStatus);
				
	
			// The method returns "ok" on every path. The outcome is carried only by
			// host.requestStatus.
			result = "ok";
			
			return results(result);
	
		}
	
		/**
		 * Stores the given value as the task result and returns it.
		 */
		private String results(String _result) 
	    {
			// Records the value in the result field and hands it back unchanged as
			// doInBackground's return value.
			result = _result;
			
	    	
	    	
			return result;
		}
}
