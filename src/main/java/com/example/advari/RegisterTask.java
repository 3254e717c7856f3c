/*
 * Sends a student registration form to a remote endpoint on a background thread, then mirrors the
 * submitted fields into local database tables. onPreExecute shows a blocking progress dialog,
 * doInBackground hands the 25 positional strings to register, and onPostExecute picks a toast and
 * the next fragment from the status register left. State is shared through the
 * RegistrationFragment instance passed to the constructor and through RegistrationFragment's
 * static connection flags and dbHelper. The dbHelper is opened and closed around each query or
 * write rather than held open.
 */
package com.example.advari;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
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
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;

public final class RegisterTask extends AsyncTask<String, Object, String> {
	/**
	 * Fragment that receives the outcome: register sets requestStatus, lastValue and
	 * progressDialog on it, and onPostExecute reads them back.
	 */
	private RegistrationFragment state;
	private String result;
	/**
	 * Stays empty when no personal row with parent='1' exists, and is sent as the second token_p
	 * value in that case.
	 */
	private String personal_token = "";

	public RegisterTask(RegistrationFragment myState) {
		state = myState;
	}

	private String register(String... Info) {

		ArrayList<NameValuePair> postParameters;
		// The connection result is stored in RegistrationFragment's static fields so onPostExecute
		// can read it later; register itself goes on to send even when disconnected.
		Context context = state.getHostActivity();
		RegistrationFragment.connectionChecker = new ConnectionChecker(context);
		RegistrationFragment.connectedObj = RegistrationFragment.connectionChecker.isConnected();
		RegistrationFragment.connected = RegistrationFragment.connectedObj;//Check the connection
	    if(RegistrationFragment.connected)
	    	System.out.println("connected");
	    else
	    	System.out.println("disconnected");
	    int flag_update = 0;
		// Status codes used below: 0 success, 1 any thrown failure, 5 reading the response failed,
		// 6 the response was not a JSON array.
		state.requestStatus = 0;
		String DATABASENAME[] = {"android_register" , "android_param" , "android_register_personal"};
		String REGISTER_KEY[];
		RegistrationFragment.dbHelper.open();
		// Each matching row overwrites personal_token, so with several parent='1' rows the last
		// one the cursor returns wins.
		Cursor c0 = RegistrationFragment.dbHelper.queryWhere(DATABASENAME[2], "parent='1'");
		int x0 = c0.getCount();
		if (c0.moveToFirst()) {
			if (x0 > 0) {
				do {
					try {
						personal_token = c0.getString(c0.getColumnIndex("token_p"));
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} while (c0.moveToNext());
			}
		}
		System.out.println("User_id = "+0);
		c0.close();
		RegistrationFragment.dbHelper.close();
		DefaultHttpClient httpClient;
		HttpPost httpPost;
		android.content.ContentValues values;
		int a_r_p_id = 0;
		int personalCount = 0;
		int f = 0;
		int j;
		try {
	
		HttpParams httpParameters = new BasicHttpParams();
	    //Set the timeout in milliseconds until a connection is established.
	    int timeoutConnection = 8000;
	    HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
	    //Set the default socket timeout (SO_TIMEOUT) 
	    //in milliseconds which is the timeout for waiting for data.
	    int timeoutSocket = 8000;
	    HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

	    String myUrl = "https://portal.example/api/advari_register/step1";
		httpClient = new DefaultHttpClient(httpParameters);
		postParameters = new ArrayList<NameValuePair>();
		String access_token = MainActivity.tokenP;
		Context context_ap =  state.getHostActivity();
		
			postParameters.add(new BasicNameValuePair("token_p", access_token));	
		
		j = 0;
		// Each break X skips the rest of the block, and control falls through to the logging and
		// the "ok" return, so callers learn of a failure only through requestStatus.
		X:{		
		System.out.println("1.bmmm");
			System.out.println("parvandeid= " +Info[0]);
		System.out.println("pardakht= "+Info[1]);
		System.out.println("token_tmp= "+RegistrationFragment.token);
		
		httpPost = new HttpPost(myUrl);
		WifiManager wm = (WifiManager) state.getHostActivity().getSystemService(Context.WIFI_SERVICE);
		// The MAC address is only printed and is not added to the form.
		String macAdd = wm.getConnectionInfo().getMacAddress();
		System.out.println("mac = "+macAdd);
		// Info is read by position and must hold at least 25 entries, indexes 0 to 24; a shorter
		// array throws ArrayIndexOutOfBoundsException, which the last catch turns into status 1.
		postParameters.add(new BasicNameValuePair("st_fname", Info[j++]));
		postParameters.add(new BasicNameValuePair("st_lname", Info[j++]));
		postParameters.add(new BasicNameValuePair("st_father", Info[j++]));
		postParameters.add(new BasicNameValuePair("st_nid", Info[j++]));	
		postParameters.add(new BasicNameValuePair("token_p", personal_token));
		postParameters.add(new BasicNameValuePair("function", "step1"));
		RegistrationFragment.dbHelper.open();
		// Looks up an existing personal row by national ID (Info[3]); a_r_p_id ends up as the id
		// of the last match, and personalCount later chooses between insert and update.
		Cursor c = RegistrationFragment.dbHelper.queryWhere(DATABASENAME[2], "st_nid="+DatabaseUtils.sqlEscapeString(String.valueOf(Info[3])));
		state.getHostActivity().startManagingCursor(c);
		if (c != null) {
			personalCount = c.getCount();
			if (c.moveToFirst()) {
				if (c.getCount() > 0) {
					do {
						try {
							System.out.println("c.getCount()_1" + c.getCount());
							a_r_p_id = Integer.parseInt(c.getString(c.getColumnIndex("id")));
							System.out.println("a_r_p_id = "+a_r_p_id);
						} catch (Exception ex) {
						}
					} while (c.moveToNext());
				}
			}
		}
		state.getHostActivity().stopManagingCursor(c);
		c.close();
		RegistrationFragment.dbHelper.close();
		
			// j is 4 here, so this block sends Info[4] to Info[6], then Info[8] for nationality
			// and Info[9] onward.
			postParameters.add(new BasicNameValuePair("st_iid", Info[j++]));	
			postParameters.add(new BasicNameValuePair("st_passport", Info[j++]));	
			postParameters.add(new BasicNameValuePair("st_brcity", Info[j++]));
			postParameters.add(new BasicNameValuePair("st_nationality", Info[j+1]));
			j += 2; // Info[7] is not sent
			postParameters.add(new BasicNameValuePair("st_mobile", Info[j++]));
			postParameters.add(new BasicNameValuePair("st_hphone", Info[j++]));	
			postParameters.add(new BasicNameValuePair("st_hphonepish", Info[j++]));	
			postParameters.add(new BasicNameValuePair("st_haddress", Info[j++]));	
			postParameters.add(new BasicNameValuePair("st_zipcode", Info[j++]));	
			System.out.println("tokenct = "+Info[j]);
			postParameters.add(new BasicNameValuePair("token", Info[j++]));	
			postParameters.add(new BasicNameValuePair("sid", Info[j++]));	
			String brdate = Info[j++];
			String brmonth = Info[j++];
			String brday = Info[j++];
			// Single-digit parts get a leading zero, so brdate "1370", month "3", day "5" give
			// "13700305", while "07" parses to 7 and becomes "07" again; a non-numeric value
			// throws NumberFormatException and ends as status 1.
			if(Integer.parseInt(brday)<=9){brday="0"+Integer.parseInt(brday);}
			if(Integer.parseInt(brmonth)<=9){brmonth="0"+Integer.parseInt(brmonth);}
			postParameters.add(new BasicNameValuePair("st_brdate", String.valueOf(brdate)+brmonth+brday));
			System.out.println("ostan = "+Info[j]);
			postParameters.add(new BasicNameValuePair("st_ostan", Info[j++]));
			System.out.println("shahrestan = "+Info[j]);
			postParameters.add(new BasicNameValuePair("st_shahrestan", Info[j++]));
			System.out.println("shahr = "+Info[j]);
			postParameters.add(new BasicNameValuePair("st_shahr", Info[j++]));
			postParameters.add(new BasicNameValuePair("gradeid", Info[j++]));	
			postParameters.add(new BasicNameValuePair("st_educationstat", Info[j++]));	
			postParameters.add(new BasicNameValuePair("rid", Info[j++]));	
			
			InputStream is_remote = null;
			// If requestStatus is no longer 0 the request is not sent and the block is left with
			// the status unchanged.
			if(state.requestStatus==0){
				httpPost.setEntity(new UrlEncodedFormEntity(postParameters, "UTF-8"));
				HttpResponse response = httpClient.execute(httpPost);
				HttpEntity entity = response.getEntity();
				is_remote = entity.getContent();
			}
			else{
				break X;
			}
			//convert response to string
			String result_remote = "";
			try{
				if(state.requestStatus==0){
					// Lines are joined with no separator, which does not change the meaning of a
					// JSON body.
					BufferedReader reader = new BufferedReader( new InputStreamReader(is_remote,"UTF-8"), 32);
					StringBuilder sb = new StringBuilder();
					String line = null;
		            while ((line = reader.readLine()) != null) {
		                sb.append(line);
		            }
		
					is_remote.close();
					result_remote = sb.toString();
	
					
					// An empty array "[]" means no local writes; any other body sets flag_update
					// and goes to the JSON parser.
					if(!result_remote.equalsIgnoreCase("[]")){
						flag_update = 1;
					}
	                Log.e("log_tag_111133333", result_remote);
                  // Kept raw so the status 6 branch of onPostExecute can show the server's text.
                  state.lastValue = result_remote;
				}
            	}
        	catch(Exception e){
        		flag_update = 1;
        		// A read failure is reported as 5 instead of 1 so onPostExecute can show a server
        		// connection error.
        		state.requestStatus = 5;
        		Log.e("log_tag", "Error converting result "+e.toString());
        		break X;
        	}
        	
            	 //parse json data
           try{
                	
           	if(!result_remote.equalsIgnoreCase("[]")){
           		// Throws JSONException for a body that is not an array, such as an object or an
           		// HTML error page, which leads to status 6.
           		JSONArray jArray = new JSONArray(result_remote);
           		System.out.println("length = "+jArray.length());
           		if(!result_remote.equalsIgnoreCase("[]")){
           		String token1 = "";
           		int a_r_id = 0;
           		// Array elements are never read; the loop runs the same local upsert once per
           		// element, and an array of length 0 does nothing.
           		for(int i=0;i<jArray.length();i++){
           			REGISTER_KEY = RegistrationFragment.dbHelper.reservationColumns;
    				values = new android.content.ContentValues();
				
				//insert or update personal info
    				System.out.println("injaaaaaaaaaaaaaaaaa = " +0);
    					RegistrationFragment.dbHelper.open();		
						// f counts android_register rows for the current
						// RegistrationFragment.token and decides below whether that row is
						// inserted or updated; a_r_id takes the id of the last match.
						c = RegistrationFragment.dbHelper.queryWhere(DATABASENAME[0],"token="+DatabaseUtils.sqlEscapeString(String.valueOf(RegistrationFragment.token)));
						state.getHostActivity().startManagingCursor(c);	
						if (c != null) {
							f = c.getCount();
							if (c.moveToFirst()) {
								if (c.getCount() > 0) {
									do {
										try {
											System.out.println("c.getCount()_1aaaaaaaaaaaa_rrrrrrrrrrrr_iddddddd" + c.getCount());
											a_r_id = Integer.parseInt(c.getString(c.getColumnIndex("id")));
											System.out.println("a_r_id = "+a_r_id);
										} catch (Exception ex) {
										}
									} while (c.moveToNext());
								}
							}
						}
						
						
						state.getHostActivity().stopManagingCursor(c);
						c.close();
						RegistrationFragment.dbHelper.close();
						if(state.requestStatus ==  0){
    								values = new android.content.ContentValues();
    								// Same index walk as the network block, with j reset to 0, so
    								// the stored fields match the sent ones: token1 takes
    								// Info[14], sid Info[15], the date parts Info[16] to Info[18]
    								// and rid Info[24].
    								j = 0;
			    					values.put("st_fname", Info[j]);
			    					j++;
			    					values.put("st_lname", Info[j]);
			    					j++;
			    					values.put("st_father", Info[j]);	
			    					j++;
			    					values.put("st_nid", Info[j]);	
			    					j++;
			    					values.put("st_iid", Info[j]);	
			    					j++;
			    					values.put("st_passport", Info[j]);
				    				j++;
									values.put("st_brcity", Info[j]);
									j++;	
		        					values.put("st_nationality", Info[j+1]);
		        					j += 2; // Info[7] is not stored
		        					values.put("st_mobile", Info[j]);
		        					j++;
		        					values.put("st_hphone", Info[j]);	
		        					j++;
		        					values.put("st_hphonepish", Info[j]);	
		        					j++;
		        					values.put("st_haddress", Info[j]);	
		        					j++;
		        					values.put("st_zipcode", Info[j]);	
		        					j++;
		        					System.out.println("tokenct = "+Info[j]);
		        					token1 = Info[j];
		        					values.put("sid", Info[j+1]);	
		        					
		        					j += 2;
		        					brdate = Info[j];
		        					j++;
		        					brmonth = Info[j];	
		        					j++;
		        					brday = Info[j];
		        					if(Integer.parseInt(brday)<=9){brday="0"+Integer.parseInt(brday);}
		        					if(Integer.parseInt(brmonth)<=9){brmonth="0"+Integer.parseInt(brmonth);}
		        					values.put("st_brdate", String.valueOf(brdate)+brmonth+brday);
		        					j++;
		        					System.out.println("ostan = "+Info[j]);
		        					values.put("st_ostan", Info[j]);	
		        					j++;
		        					System.out.println("shahrestan = "+Info[j]);
		        					values.put("st_shahrestan", Info[j]);	
		        					j++;
		        					System.out.println("shahr = "+Info[j]);
		        					values.put("st_shahr", Info[j]);	
		        					j++;
		        					System.out.println("gradeid = "+Info[j]);
		        					values.put("gradeid", Info[j]);	
		        					j++;
		        					values.put("st_educationstat", Info[j]);	
		        					j++;
		        					values.put("rid", Info[j]);
		        					// personalCount comes from the query before the request, so
		        					// when no row had this national ID the insert's returned id
		        					// becomes a_r_p_id for the register row below.
		        					if(personalCount == 0){RegistrationFragment.dbHelper.open(); a_r_p_id = RegistrationFragment.dbHelper.insertRow(DATABASENAME[2], values); values.clear(); RegistrationFragment.dbHelper.close();}
			        				else{RegistrationFragment.dbHelper.open(); RegistrationFragment.dbHelper.updateRows(DATABASENAME[2],values, "id"+"="+"'"+a_r_p_id+"'"); values.clear(); RegistrationFragment.dbHelper.close();}//update data
    						}
						// values was cleared after the personal write (or is still empty when that
						// write was skipped), so the register row gets only the link id and
						// token1.
						values.put("a_r_p_id", a_r_p_id);
        				values.put("token", token1);        				
        				// The update matches on a quoted id, for example id='12', using the a_r_id
        				// found above.
        				if(f == 0){RegistrationFragment.dbHelper.open(); a_r_id = RegistrationFragment.dbHelper.insertRow(DATABASENAME[0], values); values.clear(); RegistrationFragment.dbHelper.close();}
        				else{RegistrationFragment.dbHelper.open(); RegistrationFragment.dbHelper.updateRows(DATABASENAME[0],values, "id"+"="+"'"+a_r_id+"'"); values.clear(); RegistrationFragment.dbHelper.close();}
        			
        			}
           			}
           		}
           	
           
        }//try
        catch(JSONException e1){
        	Log.e("log_tag", "Error parsing data "+e1.toString());
        	state.requestStatus = 6;  
        break X;
        }

		}

		}//try
		catch(ConnectTimeoutException e){
			state.requestStatus = 1;
			Log.e("Timeout Exception: ", e.toString());
		}
		catch(SocketTimeoutException e){
			state.requestStatus = 1;
			Log.e("Timeout Exception: ", e.toString());
		}
		catch(UnsupportedEncodingException e){
			state.requestStatus = 1;
			e.printStackTrace();
		}
		catch(ClientProtocolException e){
			state.requestStatus = 1;
			e.printStackTrace();
		}
		catch(IOException e){
			state.requestStatus = 1;
			e.printStackTrace();
		}
		catch(Exception e2){
			state.requestStatus = 1;
			Log.e("log_tag", "Error registering "+e2.toString());
		}


        System.out.println("flag_update = "+state.requestStatus);
  	  	System.out.println("flag_update_new = "+flag_update);
  		System.out.println("flag_update"+state.requestStatus);
		// Always "ok", even after a failure; onPostExecute branches on requestStatus, not on this
		// value.
		result = "ok";
		return result;
		
		
	}
	
	/*some stuff that we go along with it when the task starts to run*/
	@Override protected final void onPreExecute() {
		// The dialog cannot be cancelled by the user and gets a reference to this task; any
		// failure while building or showing it is ignored, and the task still runs.
		try {
			state.progressDialog = new RegisterProgressDialog(this, state.getHostActivity());
			state.progressDialog.setMessage(ArabicShaper.shape("لطفا صبر نمایید ..."));
			state.progressDialog.setCancelable(false);
			state.progressDialog.setIndeterminate(true);
			state.progressDialog.show();	
		}//exc
		catch(Exception e) {}
	}


	/*what the executor should do with each param that is passed to his bottom-half via params.*/
	@Override
	protected final String doInBackground(String... params) {
		// Runs on the worker thread, so register must not touch views directly; it only reads the
		// host activity and services.
		return register(params);
	}



	/*some stuff that we go along with it after the task runs*/
	@Override public final void onPostExecute(String value) {
		// The connection check from the start of register takes priority: when it failed, the
		// network error toast is shown whatever requestStatus holds.
		if(RegistrationFragment.connected){
    		// On success pendingIndex is set to 1 and the content frame is replaced by the picture
    		// step for the next page type, passing the current registration token.
    		if(value.equalsIgnoreCase("ok") && state.requestStatus ==  0){
    			Toast.makeText(state.getHostActivity(), "مشخصات با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();

				try{
				    state.pendingIndex = 1;
				    state.progressDialog.dismiss();
				    // Create instance for fragment manager
				    android.support.v4.app.FragmentManager fmA = state.getHostActivity().getSupportFragmentManager();
					// Create instance for fragment		
				    PictureFragment pic_fragment = new PictureFragment();
				    // Create instance for fragment transaction
				    android.support.v4.app.FragmentTransaction fragmentTransaction = fmA.beginTransaction();  
				    // Replace the content of fragment to the main container
				    fragmentTransaction.replace(R.id.content_frame, pic_fragment.create(state.getHostActivity().getApplicationContext(), state.pageType+1, RegistrationFragment.token)).commit();
				}
				catch(Exception er){

				}

    			this.result = "no";
    			this.result = "no";
    		}

    		else if(value.equalsIgnoreCase("ok") && state.requestStatus== 5){
    			// Status 5 only dismisses the dialog and keeps the current form on screen.
    			Toast.makeText(state.getHostActivity(),"خطا در  اتصال به سرور", Toast.LENGTH_SHORT).show();

    			try{ state.progressDialog.dismiss();   	}catch(Exception er){} 

    			this.result = "no";
    			this.result = "no";
    		}
    		else if(value.equalsIgnoreCase("ok") && state.requestStatus== 1){
    			Toast.makeText(state.getHostActivity(),"خطایی اتفاق افتاده است!", Toast.LENGTH_SHORT).show();
    			
    			try{state.progressDialog.dismiss();   	}catch(Exception er){} 
    			
    			this.result = "no";
    			this.result = "no";
    		}
    		else if(value.equalsIgnoreCase("ok") && state.requestStatus== 6){
    			// Status 6 also passes the raw server response kept in lastValue to
    			// MainActivity.showMessage; the cast assumes the host activity is a MainActivity,
    			// and a failure there is ignored.
    			Toast.makeText(state.getHostActivity(),"خطایی اتفاق افتاده است!", Toast.LENGTH_SHORT).show();
    			 try{state.progressDialog.dismiss();   
    		    		((MainActivity) state.getHostActivity()).showMessage(state.rootView, "", "", 1,state.lastValue);}catch(Exception er){} 
    			
    			
    			this.result = "no";
    			this.result = "no";
    		}
    			
    		else{
    			// Reached for any status other than 0, 5, 1 or 6; the form is rebuilt by replacing
    			// the content frame with a new RegistrationFragment.
    			Toast.makeText(state.getHostActivity(),"خطایی اتفاق افتاده است!", Toast.LENGTH_SHORT).show();
    			
    			try{state.progressDialog.dismiss();
    			android.support.v4.app.FragmentManager fm = state.getHostActivity().getSupportFragmentManager();
    			RegistrationFragment r = new RegistrationFragment();    
    			// Create instance for fragment transaction
    			android.support.v4.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();  
    			Context hostContext = state.context;
    			// Replace the content of fragment to the main container
    			fragmentTransaction.replace(R.id.content_frame, RegistrationFragment.newInstance()).commit();}
				catch(Exception er){} 
    			
    			
    			this.result = "no";
    		}
		
		}
		else{
			try{state.progressDialog.dismiss();   	}catch(Exception er){} 
			Toast.makeText(state.getHostActivity(), "خطا در اتصال به شبکه", Toast.LENGTH_LONG).show();
			this.result = "no";
		}
	}
	/**
	 * register never calls publishProgress, so this has nothing to handle.
	 */
	@Override protected final void onProgressUpdate(Object... values) {}
}
