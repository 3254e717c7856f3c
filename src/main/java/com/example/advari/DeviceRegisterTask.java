/*
 * Posts a registration token to a remote server on a background thread, writes the date fields
 * from the JSON reply into the local android_register table, then moves the UI on or reports an
 * error. onPreExecute shows a blocking wait dialog on the host fragment. sendRegistration then
 * sends the request, reads and parses the reply, and updates rows that match the fragment's static
 * token. The outcome travels through shared state rather than the return value: statusCode,
 * pendingToken and the static connection flags are set in the background, and onPostExecute reads
 * them to pick a toast and the next fragment.
 */
package com.example.advari;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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

public final class DeviceRegisterTask extends AsyncTask {
    private String status;

    /**
     * Host fragment whose fields (statusCode, pendingToken, progressDialog, selectedIndex,
     * entryId) are written on the worker thread and read on the UI thread. This task therefore
     * depends on the fragment staying attached for its whole run.
     */
    private RegistrationDetailFragment host;

    public DeviceRegisterTask(RegistrationDetailFragment fragment) {
        super();
        host = fragment;
    }

    /**
     * Returns "ok" whenever it reaches its end, whatever the outcome. Callers must read
     * host.statusCode for the result, and onPostExecute does exactly that.
     */
    private String sendRegistration(String... parameters) {
        InputStream is = null;
        String result = "";
        int flag_update = 0;

        FragmentActivity activity = host.getActivity();
        RegistrationDetailFragment.connectionChecker = new ConnectionChecker(
                activity);
        // The chained assignment stores the same check result in both static flags. onPostExecute
        // later branches on isConnected, but the request below is attempted whether or not a
        // connection was reported.
        if (RegistrationDetailFragment.isConnected = RegistrationDetailFragment.connectedFlag = RegistrationDetailFragment.connectionChecker
                .isConnected()) {
            System.out.println("connected");
        } else
            System.out.println("disconnected");
        // statusCode: 1 request failed, 5 reading the response failed, 6 parsing failed
        host.statusCode = 0;
        String[] tables = new String[11];
        tables[0] = "android_register";
        boolean requestAborted = false;
        try {
            HttpParams httpParameters = new BasicHttpParams();
            // Both the connect timeout and the socket read timeout are 8000 ms, so a stalled
            // server fails after about 8 seconds with statusCode 1.
            int timeoutConnection = 8000;
            HttpConnectionParams.setConnectionTimeout(httpParameters,
                    timeoutConnection);
            int timeoutSocket = 8000;
            HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
            DefaultHttpClient httpclient = new DefaultHttpClient(httpParameters);
            List<NameValuePair> users = new ArrayList();
            // token_p comes from MainActivity's static tokenP, while the second field, token,
            // comes from the first execute argument.
            String androidId = MainActivity.tokenP;
            users.add(new BasicNameValuePair("token_p", androidId));

            System.out.println("1.bmmm");

            // The caller must pass at least one String. With none, this index throws, the generic
            // catch below sets statusCode to 1, and reading is skipped.
            String token_tmp = parameters[0];
            System.out.println("parvandeid= " + token_tmp);
            System.out.println("token_tmp= "
                    + RegistrationDetailFragment.token);

            HttpPost httppost = new HttpPost(
                    "https://register-server.example/app/advari_register/step4");

            // The MAC address is read only to be logged; it is not added to the posted form.
            WifiManager wifiManager = (WifiManager) host.getActivity().getSystemService("wifi");
            WifiInfo wInfo = wifiManager.getConnectionInfo();
            String macAddress = wInfo.getMacAddress();
            System.out.println("mac = " + macAddress);


            String token = parameters[0];
            users.add(new BasicNameValuePair("token", token));
            // The request is sent only while statusCode is still the 0 set above.
            if (host.statusCode == 0) {
                UrlEncodedFormEntity myEntity = new UrlEncodedFormEntity(users,
                        "UTF-8");
                httppost.setEntity(myEntity);
                // This blocking call runs on the AsyncTask worker thread. Its timeout and IO
                // failures land in the catches below, and each one sets statusCode to 1.
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity entity = response.getEntity();
                is = entity.getContent();
            }
        } catch (ConnectTimeoutException ex) {
            host.statusCode = 1;
            Log.e("Timeout Exception: ", ex.toString());
        } catch (SocketTimeoutException ex) {
            host.statusCode = 1;
            Log.e("Timeout Exception: ", ex.toString());
        } catch (UnsupportedEncodingException e) {
            host.statusCode = 1;
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            host.statusCode = 1;
            e.printStackTrace();
        } catch (IOException e) {
            host.statusCode = 1;
            e.printStackTrace();
        } catch (Exception e) {
            // any other failure skips reading and parsing
            host.statusCode = 1;
            requestAborted = true;
        }
        // Reading happens only when the request succeeded. Specific exceptions leave statusCode at
        // 1, and the generic catch also sets requestAborted, so either one skips both try blocks.
        if (!requestAborted && host.statusCode == 0) {
            try {
                // Lines are appended without separators. JSON is unaffected, but a multi-line body
                // arrives as one joined string.
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        is, "UTF-8"), 32);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                is.close();
                result = sb.toString();
                // A reply of exactly [] counts as having nothing to update. Any other text,
                // including an empty body, counts as an update.
                if (!result.equalsIgnoreCase("[]")) {
                    flag_update = 1;
                } else {
                    flag_update = 0;
                }
                Log.e("log_tag_111133333", result);
                // The raw body is kept on the host so that the parse-failure branch of
                // onPostExecute can hand it to MainActivity.showMessage.
                host.pendingToken = result;
            } catch (Exception e) {
                Log.e("log_tag", "Error converting result " + e.toString());
                flag_update = 1;
                host.statusCode = 5;
            }
            try {
                // An empty array skips parsing entirely and leaves statusCode at 0. Text that is
                // not a JSON array makes the JSONArray constructor throw, which sets statusCode to
                // 6.
                if (!result.equalsIgnoreCase("[]")) {
                    JSONArray jArray = new JSONArray(result);
                    System.out.println("length = " + jArray.length());
                    String date_tmp;

                    String time_tmp;

                    if (!result.equalsIgnoreCase("[]")) {

                        // The loop runs once per array element, but each pass reads the object at
                        // index 0. A two-element reply therefore writes the same four values
                        // twice.
                        for (int i = 0; i < jArray.length(); i++) {
                            String[] columns = RegistrationDetailFragment.dbHelper.reservationColumns;
                            ContentValues values = new ContentValues();
                            JSONObject json_data = jArray.getJSONObject(0);
                            // getString throws JSONException if any of the four keys is missing,
                            // which ends the loop and sets statusCode to 6.
                            date_tmp = json_data.getString("date_tmp");
                            System.out.println("date_tmp=" + date_tmp);
                            time_tmp = json_data.getString("time_tmp");
                            System.out.println("time_tmp=" + time_tmp);
                            String fdate = json_data.getString("from_date_tmp");
                            String rdate = json_data.getString("reserved_date");

                            values.put("from_date_tmp", fdate);
                            values.put("reserved_date", rdate);
                            values.put("date_tmp", date_tmp);
                            values.put("time_tmp", time_tmp);

                            System.out
                                    .println("injaaaaaaaaaaaaaaaaa = "
                                            + 0);
                            // The helper is opened and closed around each update, so no connection
                            // stays open between passes or after the loop.
                            RegistrationDetailFragment.dbHelper.open();
                            // Rows are matched on the fragment's static token, not on
                            // parameters[0]. sqlEscapeString quotes the value and doubles inner
                            // single quotes, so ab'c becomes 'ab''c'.
                            RegistrationDetailFragment.dbHelper.updateRows("android_register", values,
                                    "token=" + DatabaseUtils.sqlEscapeString(RegistrationDetailFragment.token));
                            values.clear();

                            RegistrationDetailFragment.dbHelper.close();
                        }

                    }
                }
            } catch (JSONException e) {
                Log.e("log_tag", "Error parsing data " + e.toString());
                host.statusCode = 6;
            } catch (Exception e) {

            }
        }
        System.out.println("flag_update = " + host.statusCode);
        System.out.println("flag_update_new = " + flag_update);
        System.out.println("flag_update" + host.statusCode);

        status = "ok";
        return status;
    }

    @Override
    protected final Object doInBackground(Object... paramVarArgs) {
        // The cast succeeds only if the argument array passed to execute is itself a String[]. A
        // plain Object[] throws ClassCastException here.
        return sendRegistration((String[]) paramVarArgs);
    }

    @Override
    public final void onPostExecute(Object paramObject) {
        String paramString = (String) paramObject;
        if (RegistrationDetailFragment.isConnected) {
            // On success it marks selectedIndex as 1 and replaces content_frame with
            // RegistrationFragment2. That fragment is set up with the next entry id (entryId + 1)
            // and the static token. A toast duration of 0 is Toast.LENGTH_SHORT.
            if (paramString.equalsIgnoreCase("ok") && host.statusCode == 0) {
                Toast.makeText(host.getActivity(), "مشخصات با موفقیت ثبت شد", 0)
                        .show();
                try {
                    host.selectedIndex = 1;
                    host.progressDialog.dismiss();
                    FragmentManager localA2 = host.getActivity()
                            .getSupportFragmentManager();
                    FragmentTransaction localK2 = localA2.beginTransaction();
                    RegistrationFragment2 ClinicsFragment2 = new RegistrationFragment2();
                    localK2.replace(
                            R.id.content_frame,
                            ClinicsFragment2.setup(
                                    host.getActivity()
                                            .getApplicationContext(), host.entryId + 1,
                                    RegistrationDetailFragment.token)).commit();
                } catch (Exception ex) {

                }
                status = "no";
                status = "no";
            } else if (paramString.equalsIgnoreCase("ok") && host.statusCode == 5) {
                Toast.makeText(host.getActivity(),
                        "خطا در  اتصال به سرور", 0).show();
                try {
                    host.progressDialog.dismiss();
                } catch (Exception ex) {

                }
                status = "no";
                status = "no";
            } else if (paramString.equalsIgnoreCase("ok") && host.statusCode == 1) {
                Toast.makeText(host.getActivity(),
                        "خطایی اتفاق افتاده است!", 0).show();
                try {
                    host.progressDialog.dismiss();
                } catch (Exception ex) {

                }
                status = "no";
                status = "no";
            } else if (paramString.equalsIgnoreCase("ok") && host.statusCode == 6) {
                Toast.makeText(host.getActivity(),
                        "خطایی اتفاق افتاده است!", 0).show();
                try {
                    host.progressDialog.dismiss();

                    ((MainActivity) host.getActivity()).showMessage(host.rootView, "", "", 1, host.pendingToken);
                } catch (Exception ex) {

                }
                status = "no";
                status = "no";
            } else {
                // Any other combination, such as a status code this task never sets, reloads
                // content_frame with a fresh RegistrationDetailFragment from newInstance.
                Toast.makeText(host.getActivity(),
                        "خطایی اتفاق افتاده است!", 0).show();
                try {
                    host.progressDialog.dismiss();
                    FragmentManager localA2 = host.getActivity()
                            .getSupportFragmentManager();
                    RegistrationDetailFragment Fragment2 = new RegistrationDetailFragment();
                    localA2.beginTransaction()
                            .replace(R.id.content_frame,
                                    RegistrationDetailFragment.newInstance())
                            .commit();
                } catch (Exception ex) {

                }
                status = "no";
            }
        } else {
            try {
                // With no connection, only the dialog is dismissed and a long toast (duration 1,
                // Toast.LENGTH_LONG) is shown. The user stays on the current screen.
                host.progressDialog.dismiss();

            } catch (Exception ex) {

            }
            Toast.makeText(host.getActivity(),
                    "خطا در اتصال به شبکه", 1).show();
            status = "no";
        }
    }

    @Override
    protected final void onPreExecute() {
        try {
            // The dialog is stored on the host so that every onPostExecute branch can dismiss it.
            // It is non-cancelable, so it blocks the UI until one of them does.
            host.progressDialog = new WaitDialog(this, host.getActivity());
            host.progressDialog.setMessage(ArabicShaper.shape("لطفا صبر نمایید ..."));
            host.progressDialog.setCancelable(false);
            host.progressDialog.setIndeterminate(true);
            host.progressDialog.show();
        } catch (Exception ex) {
        }
    }

    @Override
    protected final void onProgressUpdate(Object[] paramVarArgs) {
    }
}
