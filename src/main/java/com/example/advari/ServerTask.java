package com.example.advari;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request to the app's server, run off the main thread behind a progress dialog: the subclass
 * sends it and stores what the server answers, then shows the stored result on its screen.
 */
abstract class ServerTask extends AsyncTask<String, Object, String> {
	static final String ADDRESS = "http://api.example/app/advari_register/";

	final Context context;
	String[] args;
	/** The server's last reply, shown as it is when it can't be read. */
	String reply;
	private ProgressDialog dialog;

	ServerTask(Context context) {
		this.context = context;
	}

	/** The dialog shown while the request runs. */
	abstract ProgressDialog createDialog();

	/** Sends the request and stores the answer; runs off the main thread. */
	abstract void request(String[] args) throws IOException, JSONException;

	/** Shows the stored result; runs on the main thread, after a failed request too. */
	abstract void show();

	@Override
	protected void onPreExecute() {
		dialog = showWaiting(createDialog());
	}

	/** Shows the dialog asking to wait, which only the task closes. */
	static ProgressDialog showWaiting(ProgressDialog dialog) {
		dialog.setMessage(ArabicShaper.shape("لطفا صبر نمایید ..."));
		dialog.setCancelable(false);
		dialog.setIndeterminate(true);
		dialog.show();
		return dialog;
	}

	@Override
	protected String doInBackground(String... args) {
		// args is set first, so show() can read the arguments however the request ends.
		this.args = args;
		// Checked before sending, so an offline device gets the network message without any
		// connection attempt.
		if (!new ConnectionChecker(context).isConnected()) {
			return "خطا در اتصال به شبکه";
		}
		try {
			request(args);
			// null means success. An empty string marks an unreadable reply, and any other string
			// is the message to show.
			return null;
		} catch (JSONException e) {
			return "";
		} catch (IOException e) {
			return "خطا در  اتصال به سرور";
		}
	}

	@Override
	protected void onPostExecute(String error) {
		// The dialog closes and show() runs on every outcome, so show() must cope with nothing
		// having been stored.
		dialog.dismiss();
		// The raw reply is passed on so that the unreadable text itself can be seen.
		if ("".equals(error)) {
			Toast.makeText(context, "خطایی اتفاق افتاده است!", Toast.LENGTH_SHORT).show();
			((MainActivity) context).showMessage(null, "", "", 1, reply);
		} else if (error != null) {
			Toast.makeText(context, error, Toast.LENGTH_LONG).show();
		}
		show();
	}

	/** Posts the activated person's token and the given names and values; returns the reply. */
	String post(String path, String... namesAndValues) throws IOException {
		BasicHttpParams params = new BasicHttpParams();
		// Both limits are 8000 ms: one for connecting and one for each wait on the socket.
		HttpConnectionParams.setConnectionTimeout(params, 8000);
		HttpConnectionParams.setSoTimeout(params, 8000);
		ArrayList<BasicNameValuePair> form = new ArrayList<BasicNameValuePair>();
		form.add(new BasicNameValuePair("token_p", MainActivity.tokenP));
		// Names and values alternate, and an odd trailing name is dropped. For example,
		// post("azmoon", "type", "3") sends token_p and type=3.
		for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
			form.add(new BasicNameValuePair(namesAndValues[i], namesAndValues[i + 1]));
		}
		HttpPost post = new HttpPost(ADDRESS + path);
		post.setEntity(new UrlEncodedFormEntity(form, "UTF-8"));
		// reply is kept before any parsing, so onPostExecute can still show an unreadable answer.
		return reply = EntityUtils.toString(new DefaultHttpClient(params).execute(post).getEntity(),
				"UTF-8");
	}

	/**
	 * Replaces the rows the where clause names, if any, with the reply's objects, each key a
	 * column; returns the objects.
	 */
	static JSONArray store(Context context, String reply, String table, String where,
			String... whereArgs) throws JSONException {
		// Parsing comes first, so a malformed reply throws before the table is touched.
		JSONArray rows = new JSONArray(reply);
		DatabaseHelper helper = new DatabaseHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			if (where != null) {
				// An empty array still deletes the matched rows and leaves none.
				db.delete(table, where, whereArgs);
			}
			for (int i = 0; i < rows.length(); i++) {
				JSONObject row = rows.getJSONObject(i);
				ContentValues values = new ContentValues();
				for (Iterator<String> keys = row.keys(); keys.hasNext();) {
					String key = keys.next();
					// A nested array has no column. Every other value is stored in its string
					// form.
					if (!(row.get(key) instanceof JSONArray)) {
						values.put(key, row.getString(key));
					}
				}
				db.insert(table, null, values);
			}
		} finally {
			helper.close();
		}
		return rows;
	}

	/** Saves the file at the address to the given path, making its folders. */
	static void download(String address, String path) throws IOException {
		URLConnection connection = new URL(address).openConnection();
		connection.setConnectTimeout(8000);
		connection.setReadTimeout(8000);
		File file = new File(path);
		// Folders are made before connecting, but the file itself is created only after the input
		// stream opens.
		file.getParentFile().mkdirs();
		InputStream in = connection.getInputStream();
		OutputStream out = new FileOutputStream(file);
		try {
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
			out.close();
		}
	}

	/** Stores the certificates of the reply and saves each one's PDF under the storage place. */
	static void saveCertificates(Context context, String reply, String where, String... whereArgs)
			throws IOException, JSONException {
		JSONArray certificates = store(context, reply, "azmoon_certificate", where, whereArgs);
		for (int i = 0; i < certificates.length(); i++) {
			JSONObject certificate = certificates.getJSONObject(i);
			// Rows are stored before any download, so a failed download leaves them in place. A
			// repeated st_id overwrites its PDF.
			download(certificate.getString("img_urls"), MainActivity.storagePath
					+ "/advari/certificate/" + certificate.getString("st_id") + ".pdf");
		}
	}

	/**
	 * Asks how the payment of an order ended: the order's reference, date and result go to its
	 * pay_card_log row, and the cards of a paid order to pay_card.
	 */
	void followPayment(String orderId, String nationalId) throws IOException, JSONException {
		// Only the first object of the reply is read.
		JSONObject payment = new JSONArray(post("payment", "od_id", orderId, "od_nid", nationalId))
				.getJSONObject(0);
		ContentValues values = new ContentValues();
		// A missing field throws JSONException before anything is written.
		for (String column : new String[] { "RefNo", "RefDate", "StrResult" }) {
			values.put(column, payment.getString(column));
		}
		DatabaseHelper helper = new DatabaseHelper(context);
		try {
			helper.getWritableDatabase().update("pay_card_log", values, "od_id=?",
					new String[] { orderId });
		} finally {
			helper.close();
		}
		// Only this order's cards are replaced. An empty cards array removes them.
		store(context, payment.getJSONArray("cards").toString(), "pay_card", "od_id=?", orderId);
	}

	/** Opens the list of an order's cards. */
	static void showCards(android.support.v4.app.Fragment fragment, String orderId) {
		// The replaced screen goes on the back stack, so Back returns to it.
		fragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new CardListFragment()
				.newInstance(fragment.getActivity(), 0, "", orderId)).addToBackStack(null).commit();
	}
}
