/*
 * Sends the selected exam registration and city to the server on a background thread and copies
 * the returned JSON rows into the local android_register table for the current token. It then
 * dismisses the progress dialog, reports the outcome and navigates on the UI thread. The outcome
 * travels through the fragment's pendingIndex field rather than the return value, which is "ok"
 * whenever sendRegistration finishes, because its outer catch absorbs every Exception. A reply row
 * whose needforreselect is "1" sets pendingOption, and the success path then asks the user to pick
 * the exam day again.
 */
package com.example.advari;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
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
import java.util.List;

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
import org.json.JSONObject;

public final class RegisterTask3 extends AsyncTask<Object, Object, Object> {
    /**
     * Fragment that supplies the activity and dialog and receives pendingIndex, pendingOption and
     * count.
     */
    private AzmoonLocationFragment f;
    /**
     * Status returned to onPostExecute, which then overwrites it with "no".
     */
    private String result;
    /**
     * Raw reply body, kept so that a parse failure can show it to the user in full.
     */
    private String response = "";

    public RegisterTask3(AzmoonLocationFragment frag) {
        this.f = frag;
    }

    /**
     * params must hold seven entries, in the order the click listener builds them.
     */
    private String sendRegistration(String[] params) {
		android.support.v4.app.FragmentActivity activity = this.f.getActivity();
		// Connectivity is checked again and stored in the fragment's static fields. The request
		// below is attempted either way, and onPostExecute branches on this snapshot.
		AzmoonLocationFragment.connectionChecker = new ConnectionChecker(activity);
		AzmoonLocationFragment.isConnected = AzmoonLocationFragment.connectionChecker.isConnected();
		AzmoonLocationFragment.connectedObj = AzmoonLocationFragment.isConnected;

		if (!AzmoonLocationFragment.isConnected)
			System.out.println("disconnected");
		else
			System.out.println("connected");

		// 0: ok, 1: request failed, 5: reading the reply failed, 6: parsing the reply failed
		this.f.pendingIndex = 0;

		String[] tables = new String[11];
		tables[0] = "android_register";

		int flag_update = 0;
		InputStream content = null;
		String result = "";

		try {
			try {
				HttpParams httpParams = new BasicHttpParams();
				// Both connecting and waiting on reads time out after 8000 ms; a timeout lands in
				// the catches below and sets code 1.
				HttpConnectionParams.setConnectionTimeout(httpParams, 8000);
				HttpConnectionParams.setSoTimeout(httpParams, 8000);
				DefaultHttpClient client = new DefaultHttpClient(httpParams);
				List list = new ArrayList();
				String tokenP;
				this.f.getActivity();
				tokenP = MainActivity.tokenP;
				list.add(new BasicNameValuePair("token_p", tokenP));
				System.out.println("1.bmmm");
				System.out.println("parvandeid= "+params[0]);
				System.out.println("pardakht= "+params[1]);

				HttpPost nvValuePairs;
				nvValuePairs = new HttpPost("https://registration.example/register/step3");
				String macAddress;
				android.support.v4.app.FragmentActivity v = this.f.getActivity();
				this.f.getActivity();
				WifiManager wifiManager = (WifiManager) v.getSystemService(Context.WIFI_SERVICE);
				WifiInfo wifiInfo = wifiManager.getConnectionInfo();
				macAddress = wifiInfo.getMacAddress();
				System.out.println("mac = "+macAddress);
				String st_stid    = params[0];
				list.add(new BasicNameValuePair("st_stid",st_stid));
				String st_herfe   = params[1];
				list.add(new BasicNameValuePair("st_herfe",st_herfe));
				String st_stcode  = params[2];
				list.add(new BasicNameValuePair("st_stcode",st_stcode));
				String st_samoozashi = params[3];
				list.add(new BasicNameValuePair("st_samoozashi",st_samoozashi));
				String st_khooshe = params[4];
				list.add(new BasicNameValuePair("st_khooshe",st_khooshe));
				// The token passed in is written back to the static field, which also keys the
				// local update below.
				AzmoonLocationFragment.token = params[5];
				String token = AzmoonLocationFragment.token;
				list.add(new BasicNameValuePair("token",token));
				String ctcode = params[6];
				list.add(new BasicNameValuePair("ctcode",ctcode));

				if (this.f.pendingIndex == 0) {
					// The form is encoded as UTF-8 so that non-ASCII names reach the server
					// intact.
					nvValuePairs.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
					content = client.execute(nvValuePairs).getEntity().getContent();
				}
			}
			catch (ConnectTimeoutException exTimeout)
			{
				// Every request failure sets code 1 and leaves content null, so the reply block is
				// skipped.
				this.f.pendingIndex = 1;
				Log.e("Timeout Exception: ", exTimeout.toString());
			}
			catch (SocketTimeoutException exTimeout)
			{
				this.f.pendingIndex = 1;
				Log.e("Timeout Exception: ", exTimeout.toString());
			}
			catch (UnsupportedEncodingException e) {
				this.f.pendingIndex = 1;
				e.printStackTrace();
			}
			catch (ClientProtocolException e) {
				this.f.pendingIndex = 1;
				e.printStackTrace();
			}
			catch (IOException e) {
				this.f.pendingIndex = 1;
				e.printStackTrace();
			}

			if (this.f.pendingIndex == 0) {

				try{
					// Lines are joined with no separator, which leaves the JSON intact; 32 is the
					// buffer size in chars.
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(content, "UTF-8"),
							32);
					StringBuilder builder = new StringBuilder();
					String line;

					while ((line = reader.readLine()) != null) {
						builder.append(line);
					}
					content.close();
					result = builder.toString();
					this.response = result;
					// A reply of exactly "[]" means there are no rows, so nothing is written
					// locally.
					if(!result.equalsIgnoreCase("[]"))
						flag_update = 1;

					else
						flag_update = 0;
					Log.e("log_tag_1111", result);
				}
				catch (Exception e){
					Log.e("log_tag", "Error converting result " + e.toString());
					flag_update = 1;
					// A read failure reports code 5 to onPostExecute.
					this.f.pendingIndex = 5;
				}

				try{

					if (!result.equalsIgnoreCase("[]")) {
						JSONArray jArray = new JSONArray(result);
						System.out.println("length = " +jArray.length());

						if (!result.equalsIgnoreCase("[]")) {
							for (int j1 = 0; j1 < jArray.length(); j1++) {

								// Each reply object must carry every column in reservationColumns
								// plus needforreselect. A missing key throws JSONException and
								// sets code 6, while rows already written stay written.
								String[] colname = AzmoonLocationFragment.database.reservationColumns;
								ContentValues values = new ContentValues();
								JSONObject json_data = jArray.getJSONObject(j1);
								for (int p = 0; p < colname.length; p++) {
									values.put(colname[p],
											json_data.getString(colname[p]));
								}

								String needforreselect = json_data.getString("needforreselect");
								if(needforreselect.equalsIgnoreCase("1"))
									this.f.pendingOption=1;

								// The database is opened and closed around each row. Every element
								// updates the same rows (those whose token equals the escaped
								// current token), so with two elements the second one's values are
								// what remain.
								AzmoonLocationFragment.database.open();
								AzmoonLocationFragment.database.updateRows(
										tables[0], values,"token="+DatabaseUtils.sqlEscapeString(AzmoonLocationFragment.token));
								values.clear();
								AzmoonLocationFragment.database.close();
							}
						}
					}
				}
				catch (JSONException e) {
					Log.e("log_tag", "Error parsing data " + e.toString());
					this.f.pendingIndex = 6;
				}
			}
		}
		catch (Exception e){
		}
		System.out.println("flag_update = " +this.f.pendingIndex);
		System.out.println("flag_update_new = " +flag_update);

		System.out.println("flag_update"+this.f.pendingIndex);
		this.result = "ok";

	return this.result;

	}

	/**
	 * The cast works because the click listener passes a String[] as the varargs array, so the
	 * runtime array type is String[].
	 */
	protected final Object doInBackground(Object[] args) {
		return sendRegistration((String[]) args);
	}

	/**
	 * Runs on the UI thread. When disconnected, it dismisses the dialog and shows a network toast.
	 * Otherwise pendingIndex picks the branch: 0 moves on, 5 shows a server connection toast, 1
	 * and 6 show a generic error (6 also shows the raw reply), and any other code returns to
	 * RegistrationFragment.
	 */
	public final void onPostExecute(Object value){
		String status=(String)value;
		// isConnected is the static snapshot taken in sendRegistration.
		if(this.f.isConnected)
		{
			if((status.equalsIgnoreCase("ok")) && (this.f.pendingIndex == 0))
        	{

              	String str="مشخصات با موفقیت ثبت شد";
              	Toast.makeText(this.f.getActivity(),str,Toast.LENGTH_SHORT).show();
        		try {
                     System.out.println("needforreselect=" +this.f.pendingOption);
        			 this.f.count=1;
      	      		 // Everything from the dismiss to the fragment swap shares one try, so an
      	      		 // exception silently stops the rest after the success toast has shown.
      	      		 this.f.progressDialog.dismiss();
      	      		android.support.v4.app.FragmentManager manager = this.f.getActivity().getSupportFragmentManager();
      	      		this.f.getActivity();
          			if(MainActivity.examDaySelection.equalsIgnoreCase("1")){
                         System.out.println("needforreselect=" +this.f.pendingOption);
                         // pendingOption comes from a reply row's needforreselect; the notice is
                         // shown before the exam list opens.
                         if(this.f.pendingOption == 1){
                        	   try{
                        		   ((MainActivity)this.f.getActivity()).showMessage(f.mainView, "" ,  "" , 1, "با توجه به اینکه شهر محل آزمون خود را تغییر داده‌اید، لازم است روز آزمون خود را مجدد انتخاب نمایید!");
                        	   }
                        	    catch(Exception e){}
                         }

                  			ExamListFragment examListFragment = new ExamListFragment();
							// Both possible next screens get index+1 and the static token.
							manager.beginTransaction().replace(R.id.content_frame, examListFragment.newInstance(this.f.getActivity().getApplicationContext(),this.f.index+1,AzmoonLocationFragment.token)).commit();

          			}
          			else{
          				RegistrationDetailFragment detailFragment = new RegistrationDetailFragment();
    					manager.beginTransaction().replace(R.id.content_frame, detailFragment.createWithToken(this.f.getActivity().getApplicationContext(), this.f.index+1, AzmoonLocationFragment.token)).commit();
          			}
          			Intent intent = new Intent(this.f.getActivity(), MainActivity.class);

        		}
        	catch (Exception e){}
             
        	this.result="no";
        }
    	else if((status.equalsIgnoreCase("ok")) && (this.f.pendingIndex == 5))
    	{
    		String str1 = "خطا در  اتصال به سرور";
    		Toast.makeText(this.f.getActivity(), str1, Toast.LENGTH_SHORT).show();
    		try
    		{
                    this.f.progressDialog.dismiss();
                  }
    		catch (Exception e)
                      {
          }
    		this.result="no";
      }
    	else if((status.equalsIgnoreCase("ok")) && (f.pendingIndex == 1))
    	{
    		String str2 = "خطایی اتفاق افتاده است!";
    		Toast.makeText(this.f.getActivity(),str2,Toast.LENGTH_SHORT).show();
    		try
    		{
    			this.f.progressDialog.dismiss();
                }
    		catch (Exception e)
                  {
          }
    		this.result="no";
      }
    	else if((status.equalsIgnoreCase("ok")) && (this.f.pendingIndex == 6))
    	{
    		String str3 = "خطایی اتفاق افتاده است!";
    		Toast.makeText(this.f.getActivity(),str3,Toast.LENGTH_SHORT).show();
    		try
    		{
    			// Besides dismissing, this branch shows the raw reply kept in response as a
    			// message.
    			this.f.progressDialog.dismiss();
    			((MainActivity)this.f.getActivity()).showMessage(this.f.mainView, "", "", 1, this.response);
    		}
    		catch (Exception e)
			{
	    	}
        	this.result="no";
    	}
    	else{ 
        	String cc= "خطایی اتفاق افتاده است!";
          	Toast.makeText(this.f.getActivity(),cc,Toast.LENGTH_SHORT).show();
        	try {
      	      		this.f.progressDialog.dismiss();
      	      		android.support.v4.app.FragmentManager manager = this.f.getActivity().getSupportFragmentManager();
        			new RegistrationFragment();
      	      		manager.beginTransaction().replace(R.id.content_frame, RegistrationFragment.newInstance()).commit();
                 }
        	catch (Exception e)
			{
			}
        	result="no";
    	}
		if ((this.f.pendingIndex != 3) && (this.f.pendingIndex != 1))
			return;
	}
	else{
		try
		{
			// Each dismiss is wrapped so that a missing or detached dialog cannot stop the toast
			// that follows.
			this.f.progressDialog.dismiss();
		}
		catch (Exception e)
		{
		}
		String  message = "خطا در اتصال به شبکه";
		Toast.makeText(this.f.getActivity(), message, Toast.LENGTH_LONG).show();
		this.result="no";
	}
	}

	protected final void onPreExecute() {
		try {
			// The dialog is stored on the fragment so onPostExecute can dismiss it, and it is not
			// cancelable, so the user cannot back out while the request runs. Any exception here
			// is swallowed and the task continues without a dialog.
			this.f.progressDialog = new RegisterLoadingDialog(this,this.f.getActivity());
			this.f.progressDialog.setMessage(ArabicShaper.shape("لطفا صبر نمایید ..."));
			this.f.progressDialog.setCancelable(false);
			this.f.progressDialog.setIndeterminate(true);
			this.f.progressDialog.show();
			return;
		}

		catch (Exception e) {}
	}

	/**
	 * No progress is published, so this method stays empty.
	 */
	protected final void onProgressUpdate(Object[] values) {
	}
}
