/*
 * Uploads the picture held in PictureFragment.imageStream as a multipart POST on a background
 * thread, then stores each returned step in the local android_register table and drives the UI
 * from the outcome. doInBackground hands its arguments to requestStep as a String array: the first
 * is the case id, the second the token used as file name, type part and database key. requestStep
 * reports its outcome only through host.retryCount (0 success, 1 request failure, 5 read failure,
 * 6 parse failure, 7 empty case id), because its return value is always "ok". onPreExecute shows
 * the host's progress dialog. onPostExecute dismisses it, shows a toast and, on success, swaps in
 * the next PictureFragment; state passes between the threads through the host and static
 * PictureFragment fields.
 */
package com.example.advari;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentActivity;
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
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONException;

public final class RegisterStepTask extends AsyncTask
{
  /**
   * Set to "ok" at the end of requestStep and to "no" in onPostExecute; onPostExecute decides from
   * its parameter, not from this field.
   */
  private String result;
  /**
   * Fragment whose activity, progress dialog, retryCount, mode and step index this task reads and
   * writes from both the background and UI threads.
   */
  private PictureFragment host;
  /**
   * Raw response body, kept so that a parse failure (code 6) can pass it to
   * MainActivity.showMessage.
   */
  private String json = "";
  /**
   * Case id from the first argument; copied to PictureFragment.selectedPicturePath after a
   * successful upload.
   */
  private String caseId = "";

  public RegisterStepTask(PictureFragment pictureFragment)
  {
    host = pictureFragment;
  }

  private String requestStep(String[] target)
  {
    InputStream sresponse = null;
    int j = 0;
    caseId = target[0];
    FragmentActivity hostActivity = host.getActivity();
    // Refreshes the shared connectivity flags; onPostExecute reads connectedState to choose
    // between the status branches and the network-error toast.
    PictureFragment.connectionChecker = new ConnectionChecker(hostActivity);
    PictureFragment.connectedValue = PictureFragment.connectionChecker.isConnected();
    PictureFragment.connectedState = PictureFragment.connectedValue;
    if (PictureFragment.connectedState)
      System.out.println("connected");
    else
      System.out.println("disconnected");
    // Resets the status code so a value left by an earlier run cannot decide this run's result.
    host.retryCount = 0;
    // An empty case id skips the request entirely and is reported as code 7.
    if (!target[0].equalsIgnoreCase(""))
    {
      String tableName = "android_register";
      int i = 0;
      String str2 = "";
      request:
      {
        try
        {
          try
          {
            BasicHttpParams localObject = new BasicHttpParams();
            // Connecting and waiting for data each time out after 8000 ms, surfacing as the
            // timeout exceptions caught below.
            HttpConnectionParams.setConnectionTimeout(localObject, 8000);
            HttpConnectionParams.setSoTimeout(localObject, 8000);
            DefaultHttpClient localHttpClient = new DefaultHttpClient(localObject);
            ArrayList<NameValuePair> localArrayList = new ArrayList<>();
            host.getActivity();
            String str4 = MainActivity.tokenP;
            localArrayList.add(new BasicNameValuePair("token_p", str4));
            System.out.println("1.bmmm");
            System.out.println("parvandeid= " + target[0]);
            HttpPost localHttpPost = new HttpPost("https://server.example/register/step2");

            FragmentActivity activity = host.getActivity();
            host.getActivity();
            String str8 = ((WifiManager) activity.getSystemService("wifi")).getConnectionInfo().getMacAddress();
            System.out.println("mac = " + str8);

            // The second argument serves as the token, as the uploaded file's base name and type
            // part, and as the row key in the update below; for example "front" uploads front.jpg.
            String str9 = target[1];
            localArrayList.add(new BasicNameValuePair("token", str9));

            if (host.retryCount == 0)
            {
              MultipartBody localMultipartBody;
              try
              {
                localMultipartBody = new MultipartBody();
              }
              catch (Exception e)
              {
                e.printStackTrace();
                localMultipartBody = null;
              }
              try
              {
                String str21 = String.valueOf(target[1]);
                String str22 = str21 + ".jpg";
                // Each part is added in its own try, so a failure here is only printed and the
                // request still goes out with whatever parts were added.
                localMultipartBody.addFilePart("file", str22, PictureFragment.imageStream);
              }
              catch (Exception e)
              {
                e.printStackTrace();
              }
              try
              {
                localMultipartBody.addStringPart("type", target[1]);
              }
              catch (Exception e)
              {
                e.printStackTrace();
              }
              try
              {
                localHttpPost.setEntity(localMultipartBody);
              }
              catch (Exception e)
              {
                e.printStackTrace();
              }
              HttpResponse httpResponse;
              try
              {
                // A failed execute leaves httpResponse null; getEntity then throws and entity
                // becomes null too.
                httpResponse = localHttpClient.execute(localHttpPost);
              }
              catch (Exception e)
              {
                e.printStackTrace();
                httpResponse = null;
              }
              HttpEntity entity;
              try
              {
                entity = httpResponse.getEntity();
              }
              catch (Exception e)
              {
                e.printStackTrace();
                entity = null;
              }
              System.out.println("1.h");
              // With a null entity this throws NullPointerException, which lands in the outer
              // catch and marks the run as code 1.
              sresponse = entity.getContent();
              System.out.println("1.i");
            }
          }
          catch (ConnectTimeoutException vver)
          {
            // Each transport failure maps to code 1, which the check below turns into an early
            // exit from the labelled block.
            host.retryCount = 1;
            Log.e("Timeout Exception: ", vver.toString());
          }
          catch (SocketTimeoutException vvvvvver)
          {
            host.retryCount = 1;
            Log.e("Timeout Exception: ", vvvvvver.toString());
          }
          catch (UnsupportedEncodingException vvvvver)
          {
            host.retryCount = 1;
            vvvvver.printStackTrace();
          }
          catch (ClientProtocolException vvvver)
          {
            host.retryCount = 1;
            vvvver.printStackTrace();
          }
          catch (IOException localIOException)
          {
            host.retryCount = 1;
            localIOException.printStackTrace();
          }
          if (host.retryCount != 0)
          {
            i = 0;
            // Leaves the labelled block, skipping the read and the database update.
            break request;
          }
          str2 = "";
        }
        catch (Exception e)
        {
          // no response was received, so the upload did not succeed
          host.retryCount = 1;
          break request;
        }

        try
        {
          // Reads the whole body line by line into one string; line breaks are dropped, which JSON
          // parsing tolerates.
          InputStreamReader isr = new InputStreamReader(sresponse, "UTF-8");
          BufferedReader reader = new BufferedReader(isr, 32);
          StringBuilder lomv = new StringBuilder();
          while (true)
          {
            String line = reader.readLine();
            if (line == null)
            {
              sresponse.close();
              str2 = lomv.toString();
              json = str2;
              // An empty JSON array means the server sent no steps: nothing is written, and the
              // run still counts as success with code 0.
              if (!str2.equalsIgnoreCase("[]"))
                i = 1;
              else
                i = 0;
              Log.e("log_tag_1111", str2);
              break;
            }
            lomv.append(line);
          }
        }
        catch (Exception localExceptionv)
        {
          Log.e("log_tag", "Error converting result " + localExceptionv.toString());
          i = 1;
          // A failure while reading the body is marked as code 5.
          host.retryCount = 5;
        }

        try
        {
          if (!str2.equalsIgnoreCase("[]"))
          {
            // Each element must be an object with a step field; a missing field or malformed text
            // throws JSONException and sets code 6.
            JSONArray localJSONArray = new JSONArray(str2);
            System.out.println("length = " + localJSONArray.length());
            if (!str2.equalsIgnoreCase("[]"))
            {
              for (; j < localJSONArray.length(); ++j)
              {
                String[] columns = PictureFragment.dbHelper.reservationColumns;
                ContentValues t = new ContentValues();
                t.put("step", localJSONArray.getJSONObject(j).getString("step"));
                // The helper is opened and closed around each single update.
                PictureFragment.dbHelper.open();
                // sqlEscapeString quotes the token and doubles embedded quotes, so ab'c becomes
                // 'ab''c' in the WHERE clause.
                String str18 = "token=" + DatabaseUtils.sqlEscapeString(String.valueOf(target[1]));
                // Every row with this token gets the element's step; with several elements each
                // write replaces the previous one, so the last element's step remains.
                PictureFragment.dbHelper.updateRows(tableName, t, str18);
                t.clear();
                PictureFragment.dbHelper.close();
              }
            }
          }
        }
        catch (JSONException vres)
        {
          Log.e("log_tag", "Error parsing data " + vres.toString());
          host.retryCount = 6;
        }
        catch (Exception e)
        {
        }
      }
      System.out.println("flag_update = " + host.retryCount);
      System.out.println("flag_update_new = " + i);
      System.out.println("flag_update" + host.retryCount);
    }
    else
    {
      host.retryCount = 7;
    }

    // Always "ok", so onPostExecute tells outcomes apart only by host.retryCount.
    result = "ok";
    return result;
  }

  @Override
  protected final Object doInBackground(Object[] arg)
  {
    // Copies the arguments into a String array; a non-String argument makes Arrays.copyOf throw
    // ArrayStoreException.
    return requestStep(java.util.Arrays.copyOf(arg, arg.length, String[].class));
  }

  @Override
  public final void onPostExecute(Object result1)
  {
    String result = (String)result1;
    // connectedState was set by requestStep on the background thread; when false, every status
    // code falls through to the network-error toast at the end.
    if (PictureFragment.connectedState)
    {
      if ((result.equalsIgnoreCase("ok")) && (host.retryCount == 0))
      {
        FragmentActivity activity = host.getActivity();
        CharSequence newTok = "\u0639\u06a9\u0633 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc \u0634\u062f";
        // Duration 0 is Toast.LENGTH_SHORT.
        int seeker = 0;
        Toast localToast = Toast.makeText(activity, newTok, seeker);
        localToast.show();

        PictureFragment.selectedPicturePath = caseId;
        try
        {
          // mode 1 and the replacement fragment are set only when both the upload and the database
          // update succeeded.
          host.mode = 1;
          host.progressDialog.dismiss();
          FragmentManager fragmentManager = host.getActivity().getSupportFragmentManager();
          PictureFragment picture = new PictureFragment();
          FragmentTransaction pictureTransaction = fragmentManager.beginTransaction();
          Context correlation_FragmentContext = host.getActivity().getApplicationContext();
          // The new fragment gets the following step index; for example stepIndex 2 yields 3.
          int readyness = host.stepIndex;
          readyness=readyness+1;
          int pir = R.id.content_frame;
          pictureTransaction.replace(pir, picture.create(correlation_FragmentContext, readyness, PictureFragment.pictureName)).commit();
        }
        catch (Exception vv)
        {
        }
        this.result = "no";
      }
      else if ((result.equalsIgnoreCase("ok")) && (host.retryCount == 5))
      {
        // Code 5: the response could not be read; the task shows a toast and dismisses the dialog.
        String str1 = "\u062e\u0637\u0627 \u062f\u0631  \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0633\u0631\u0648\u0631";
        Toast.makeText(host.getActivity(), str1, 0).show();

        try
        {
          host.progressDialog.dismiss();
        }
        catch (Exception tt)
        {
        }
        this.result = "no";
      }
      else if ((result.equalsIgnoreCase("ok")) && (host.retryCount == 1))
      {
        // Code 1: the request failed or got no response; the task shows a toast and dismisses the
        // dialog.
        String str1 = "\u062e\u0637\u0627\u06cc\u06cc \u0627\u062a\u0641\u0627\u0642 \u0627\u0641\u062a\u0627\u062f\u0647 \u0627\u0633\u062a!";
        Toast.makeText(host.getActivity(), str1, 0).show();

        try
        {
          host.progressDialog.dismiss();
        }
        catch (Exception tt)
        {
        }
        this.result = "no";
      }
      else if ((result.equalsIgnoreCase("ok")) && (host.retryCount == 6))
      {
        // Code 6 also hands the raw response in json to MainActivity.showMessage, with two empty
        // strings and 1.
        String str1 = "\u062e\u0637\u0627\u06cc\u06cc \u0627\u062a\u0641\u0627\u0642 \u0627\u0641\u062a\u0627\u062f\u0647 \u0627\u0633\u062a!";
        int dur = 0;
        Toast.makeText(host.getActivity(), str1, dur).show();

        try
        {
          host.progressDialog.dismiss();
          MainActivity mainActivity = (MainActivity)host.getActivity();
          String tra = "";
          String tea = "";
          int num = 1;
          mainActivity.showMessage(host.rootView, tra, tea, num, json);
        }
        catch (Exception localException)
        {
        }
        this.result = "no";
      }
      else if ((result.equalsIgnoreCase("ok")) && (host.retryCount == 7))
      {
        // Code 7 comes only from an empty case id.
        String str1 = "\u0627\u0628\u062a\u062f\u0627 \u0639\u06a9\u0633 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f";
        int dur = 0;
        Toast.makeText(host.getActivity(), str1, dur).show();

        try
        {
          host.progressDialog.dismiss();
        }
        catch (Exception tt)
        {
        }
        this.result = "no";
      }
      else
      {
        // Any other code replaces the content frame with PictureFragment.newFragment().
        String str1 = "\u062e\u0637\u0627\u06cc\u06cc \u0627\u062a\u0641\u0627\u0642 \u0627\u0641\u062a\u0627\u062f\u0647 \u0627\u0633\u062a!";
        int dur = 0;
        Toast.makeText(host.getActivity(), str1, dur).show();

        try
        {
          host.progressDialog.dismiss();
          FragmentManager manager2 = host.getActivity().getSupportFragmentManager();
          new PictureFragment();
          FragmentTransaction update = manager2.beginTransaction();
          Context context = host.context;
          int thh= R.id.content_frame;
          update.replace(thh, PictureFragment.newFragment()).commit();
        }
        catch (Exception vv)
        {
        }
        this.result = "no";
      }

      if ((host.retryCount != 3) && (host.retryCount != 1))
      {
      }
      return;
    }
    try
    {
      // Without a connection the dialog is dismissed and a long toast shown (duration 1 is
      // Toast.LENGTH_LONG).
      host.progressDialog.dismiss();
    }
    catch (Exception vvv)
    {
    }
    Toast.makeText(host.getActivity(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0634\u0628\u06a9\u0647", 1).show();
    this.result = "no";
  }

  @Override
  protected final void onPreExecute()
  {
    try
    {
      // The dialog is stored on the host so onPostExecute can dismiss it; if creation throws, the
      // exception is swallowed, and each later dismiss call sits in its own try block.
      TaskProgressDialog2 localNewProgressDialog = new TaskProgressDialog2(this, host.getActivity());
      host.progressDialog = localNewProgressDialog;
      String message = "\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u0646\u0645\u0627\u06cc\u06cc\u062f ...";
      // The message passes through ArabicShaper.shape before display.
      String shaped_msg = ArabicShaper.shape(message);
      host.progressDialog.setMessage(shaped_msg);

      // Not cancelable, so the dialog stays until onPostExecute dismisses it.
      host.progressDialog.setCancelable(false);
      host.progressDialog.setIndeterminate(true);
      host.progressDialog.show();
    }
    catch (Exception vvv)
    {
    }
  }

  @Override
  protected final void onProgressUpdate(Object[] arg)
  {
  }
}
