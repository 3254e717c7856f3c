/*
 * Downloads the manual-book list for one name and replaces the local manual_book table with it,
 * behind a blocking progress dialog. onPreExecute creates the dialog on the host fragment.
 * doInBackground records connectivity in the host, posts token_p and the name, and on a non-empty
 * JSON array clears the table and inserts one row per object. The outcome travels in
 * host.downloadStatus (0 for success or an empty reply, 1 for request or parse failures).
 * onPostExecute turns that status into a list refresh or a toast and dismisses the dialog.
 */
package com.example.advari;

import android.content.ContentValues;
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

public final class ManualBookSyncTask extends AsyncTask {
	/**
	 * Owns the dialog, the online flags and downloadStatus; both the worker thread and the
	 * UI-thread callbacks read and write it.
	 */
	private BookGuideFragment host;
	private String result;
	private String bookName="";

	public ManualBookSyncTask(BookGuideFragment fragment) {host=fragment;}
	/**
	 * The dialog is stored on the host so onPostExecute can dismiss it; it cannot be cancelled,
	 * and errors while creating it are ignored.
	 */
	protected final void onPreExecute() {
		try {
			host.progressDialog = new ManualBookProgressDialog(this, host.getHostActivity());
			// The message text passes through ArabicShaper before display.
			host.progressDialog.setMessage(ArabicShaper.shape("لطفا صبر نمایید ..."));
			host.progressDialog.setCancelable(false);
			host.progressDialog.setIndeterminate(true);
			host.progressDialog.show();
		} catch(final Exception ignored){}
    }
	public final void onPostExecute(Object obj2)
    {
         // doInBackground always returns ok, so the branches are chosen by downloadStatus and the
         // online flag.
         String s3 = (String)obj2;
         // online was set in doInBackground from the connectivity check; offline goes to the last
         // branch.
         if (BookGuideFragment.online) {
         if (s3.equalsIgnoreCase("ok") && host.downloadStatus == 0){
              // Success: reload the book list with an empty string and 0.
              try{host.searchBooks("",0);}
              catch(final Exception ex3) {}
              result = "no";
         }
         else if (s3.equalsIgnoreCase("ok") && host.downloadStatus == 5) {
             Toast.makeText(host.getHostActivity().getApplicationContext(),"خطا در  اتصال به سرور",0).show();
             try{host.progressDialog.dismiss();}
             catch(final Exception ignored) {}
             result = "no";
         }
         else if (s3.equalsIgnoreCase("ok") && host.downloadStatus == 1) {
             Toast.makeText(host.getHostActivity().getApplicationContext(),"کارت نامعتبر هست", 0).show();
             try{host.progressDialog.dismiss();}
             catch(final Exception ignored) {}
             result = "no";
         }
         else {
           Toast.makeText(host.getHostActivity().getApplicationContext(),"محتوای دوره دانلود شد", 0).show();
           try{host.progressDialog.dismiss();}
           catch(final Exception ignored) {}
           result = "no";
         }
         }
         else
         {
             // Offline: dismiss and reload inside the try, then show the network error toast
             // outside it so it appears even if those calls fail.
             try {
                 host.progressDialog.dismiss();
                 host.searchBooks("",0);
             }
             catch(final Exception ignored) {}
             Toast.makeText(host.getHostActivity().getApplicationContext(),"خطا در اتصال به شبکه", Toast.LENGTH_LONG).show();
             result = "no";
         }
         if (host.downloadStatus != 3 && host.downloadStatus != 1);
         host.progressDialog.dismiss();

     }
	/**
	 * Expects a String[] whose first element is the book name; the request runs even when the
	 * connectivity check fails.
	 */
	protected final Object doInBackground(final Object[] obj2) {
		final String[] array = (String[]) obj2;
		host.networkChecker=new ConnectionChecker(host.getHostActivity().getApplicationContext());
		// The chained assignment stores the same connectivity result in both online and connected.
		if(host.online=host.connected=host.networkChecker.isConnected())System.out.println("connected"); else System.out.println("disconnected");
        InputStream inputStream1= null;
		int j1;
		// Reset so the status reflects only this run.
		host.downloadStatus =0;
		final String[] tbl={"manual_book"};
		int flag_update_new=0;
		int j2;
		String result = "";
		// set when the request fails with an unexpected exception; the response is then skipped
		boolean requestFailed = false;
		try {
			  final String s = array[0];
			  final BasicHttpParams basicHttpParams = new BasicHttpParams();
		         HttpConnectionParams.setConnectionTimeout(basicHttpParams, 8000);
		         HttpConnectionParams.setSoTimeout(basicHttpParams, 8000);
		         final DefaultHttpClient defaultHttpClient = new DefaultHttpClient(basicHttpParams);
	  	         final ArrayList<BasicNameValuePair> postParameters = new ArrayList<BasicNameValuePair>();

                host.getHostActivity();
                {final String tokenP= MainActivity.tokenP; postParameters.add(new BasicNameValuePair("token_p", tokenP));}

			        System.out.println("1.b" +
			        		"mmm");
	  	         System.out.println("parvandeid= " + s);
	  	         final HttpPost httpPost = new HttpPost("https://server.example/api/advari_register/get_manual");
	  	         System.out.println("mac = ");
	  	         bookName=s;
	  	         // The name is sent as the name form field alongside token_p taken from
	  	         // MainActivity.
	  	         postParameters.add(new BasicNameValuePair("name", bookName));

	  	        // downloadStatus was just reset to 0, so this request is always sent.
	  	        if(host.downloadStatus == 0)
	  	        {
				httpPost.setEntity(new UrlEncodedFormEntity(postParameters, "UTF-8"));
	            inputStream1 = defaultHttpClient.execute(httpPost).getEntity().getContent();
	  	        }

		} catch (ConnectTimeoutException e) {
            // Timeouts (8 s each) and I/O errors set status 1, which skips reading the reply.
            host.downloadStatus = 1;
            Log.e("Timeout Exception: ", e.toString());
        } catch(final SocketTimeoutException e) {
            host.downloadStatus = 1;
            Log.e("Timeout Exception: ", e.toString());
        } catch(final UnsupportedEncodingException ignored) {
            host.downloadStatus = 1;
  	         ignored.printStackTrace();
        } catch(final ClientProtocolException ignored) {
            host.downloadStatus = 1;
  	         ignored.printStackTrace();
        } catch(final IOException ignored) {
            host.downloadStatus = 1;
  	         ignored.printStackTrace();
        } catch(final Exception ignored) {
            // Any other exception skips the response handling and sets status 1.
            host.downloadStatus = 1;
            requestFailed = true;
        }
		if (!requestFailed && host.downloadStatus == 0) {
		          try {
                      BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream1, "UTF-8"), 32);
                      final StringBuilder stringBuilder = new StringBuilder();
                      String line;
                      while ((line = bufferedReader.readLine()) != null) {
                          stringBuilder.append(line);
                      }
                  inputStream1.close();
		          result = stringBuilder.toString();
                if (!result.equalsIgnoreCase("[]")) {flag_update_new=1;} else {flag_update_new=0;}
		          Log.e("log_tag_1111", result);
		          } catch (Exception e) {
		        	  Log.e("log_tag", "Error converting result " + e.toString());
		        	  flag_update_new=1;

                      // A failed read sets status 5, but result stays empty, so the parse below
                      // throws and the status ends as 1.
                      host.downloadStatus=5;

		          }
		          try {
		          if (!result.equalsIgnoreCase("[]")) {
			          final JSONArray jArray = new JSONArray(result);
			          System.out.println("length = " + jArray.length());
			          if (!result.equalsIgnoreCase("[]")) {
			        	  BookGuideFragment.dbHelper.open();
			          // The table is emptied before rows are parsed, so a bad object mid-array
			          // leaves only the rows before it.
			          BookGuideFragment.dbHelper.clearTable(tbl[0]);
			          BookGuideFragment.dbHelper.close();
				          for(j1 = 0; j1 < jArray.length(); j1++) {
					           // Every fileColumns name must be a key in each object; getString
					           // throws JSONException otherwise, which sets status 1.
					           final String[] data_array = BookGuideFragment.dbHelper.fileColumns;
					           ContentValues insert_values = new ContentValues ();
					           final JSONObject jObject = jArray.getJSONObject(j1);
						          for(j2 = 0; j2 < data_array.length; j2++){
							           final String string = jObject.getString(data_array[j2]);
							           insert_values.put(data_array[j2],string);
						         }

						          // The helper is opened and closed around each insert.
						          BookGuideFragment.dbHelper.open();
						          BookGuideFragment.dbHelper.insert(tbl[0], insert_values);
						          insert_values.clear();
						          
						          BookGuideFragment.dbHelper.close();
				          }
                          }
			          }
		          } catch (JSONException e) {
				      Log.e("log_tag", "Error parsing data " + e.toString());
                       host.downloadStatus = 1;
				  } catch(Exception ignored) {}


		}
		System.out.println("flag_update = " + host.downloadStatus);
		System.out.println("flag_update_new = " + flag_update_new);
		System.out.println("flag_update" + host.downloadStatus);
		// Always ok; the outcome is carried by downloadStatus.
		this.result="ok";
		return this.result;
	}

	protected final void onProgressUpdate(final Object... arg0){}
}
