/*
 * Runs one registration step off the UI thread. It records connectivity in static fields of
 * RegistrationFragment2, finds any local personal row for the id in values[3], and posts the
 * stored tokens to a fixed HTTPS endpoint. When the reply is anything but "[]", it writes the form
 * values into the local android_register_personal and android_register tables. The outcome travels
 * through fragment.requestStatus rather than the returned string: 0 success, 1 network or
 * unexpected failure, 5 reply read failure, 6 JSON parse failure. onPreExecute shows a WaitDialog2
 * kept on the fragment, and onPostExecute dismisses it and picks a toast and the next screen from
 * that status.
 */
package com.example.advari;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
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
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONException;

public final class RegisterTask4 extends AsyncTask {
	private RegistrationFragment2 fragment;
	private String result;

	/**
	 * Keeps the fragment whose activity, database helper, token and status fields the later steps
	 * read and write.
	 */
	public RegisterTask4(RegistrationFragment2 fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	protected final Object doInBackground(Object... notused) {
		// The varargs array is cast to String[], so execute must be given a String[] itself;
		// sendRegistration reads indexes up to 22 of it.
		return sendRegistration((String[]) notused);
	}

	private String sendRegistration(String... values) {
		FragmentActivity activity = fragment.getActivity();
		// Connectivity is checked here and kept in static fields; onPostExecute reads connectedObj
		// on the UI thread to choose between the network-error toast and the status branches. The
		// request below is sent whatever the result.
		RegistrationFragment2.connectivityChecker = new ConnectionChecker(activity);
		RegistrationFragment2.isConnected = RegistrationFragment2.connectivityChecker.isConnected();
		RegistrationFragment2.connectedObj = RegistrationFragment2.isConnected;
		if (RegistrationFragment2.connectedObj) {
			System.out.println("connected");
		} else {
			System.out.println("disconnected");
		}
		// Reset to 0 so each stage below runs only while no earlier stage has set a failure code.
		fragment.requestStatus = 0;
		String[] register_table = new String[11];
		// values[3] is also stored as st_nid below; it selects the existing personal row, if any.
		final String score = values[3];
		Cursor c;
		// c_count keeps the number of matching personal rows and later decides between insert
		// (when 0) and update.
		int c_count = 0;
		RegistrationFragment2.dbHelper.open();
		c = RegistrationFragment2.dbHelper.queryWhere(
				"android_register_personal", "st_nid=" + "'" + score + "'");
		fragment.getActivity().startManagingCursor(c);
		int a_r_p_id = 0;
		if (c != null) {
			c_count = c.getCount();
			// When several rows match, a_r_p_id ends as the id of the last one; a row whose id
			// fails to parse is skipped and leaves the previous value.
			if (c.moveToFirst() && c.getCount() > 0) {
				do {
					try {
						System.out.println("c.getCount()_1" + c.getCount());
						a_r_p_id = Integer.parseInt(c.getString(c
								.getColumnIndex("id")));
						System.out.println("a_r_p_id = " + a_r_p_id);
					} catch (Exception e) {
					}
				} while (c.moveToNext());
			}
		}
		fragment.getActivity().stopManagingCursor(c);
		c.close();
		RegistrationFragment2.dbHelper.close();
		// Only the first slot of register_table is used, as the name of the second table written
		// below.
		register_table[0] = "android_register";
		String table_name = register_table[0];
		InputStream is = null;
		String result = "";
		// flag_error becomes 1 for any reply other than "[]" or on a read failure; it is only
		// printed at the end.
		int flag_error = 0;
		// Connect and read timeouts are both 8000 ms; exceeding either lands in the timeout
		// catches below with status 1.
		final int timeoutConnection = 8000;
		final int timeoutSocket = 8000;
		// any unexpected failure below ends the task with an error result code
		try {
			// http post
			try {
				HttpParams httpParameters = new BasicHttpParams();
				HttpConnectionParams
						.setConnectionTimeout(httpParameters, timeoutConnection);
				HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
				HttpClient httpclient = new DefaultHttpClient(httpParameters);
				HttpPost httppost;
				List<NameValuePair> postparameters = new ArrayList<NameValuePair>();
				String tokenP = MainActivity.tokenP;
				// The form body carries two fields, token_p from MainActivity and token from
				// RegistrationFragment2, encoded as UTF-8.
				postparameters.add(new BasicNameValuePair("token_p", tokenP));
				System.out.println("1.bmmm");
				System.out.println("parvandeid= " + values[0]);
				System.out.println("pardakht= " + values[1]);
				System.out.println("token_tmp= " + RegistrationFragment2.token);
				httppost = new HttpPost(
						"https://registration.example/register/step4");
				FragmentActivity v9 = fragment.getActivity();
				// The Wi-Fi MAC address is read only for the log line; it is not added to the post
				// parameters.
				WifiManager manager = (WifiManager) v9
						.getSystemService(Context.WIFI_SERVICE);
				fragment.getActivity();
				WifiInfo info = manager.getConnectionInfo();
				String address = info.getMacAddress();
				System.out.println("mac = " + address);
				postparameters.add(new BasicNameValuePair("token",
						RegistrationFragment2.token));
				// Sending and taking the entity's stream happen only while the status is 0; the
				// stream is read and closed in the block below.
				if (fragment.requestStatus == 0) {
					httppost.setEntity(new UrlEncodedFormEntity(postparameters,
							HTTP.UTF_8));
					HttpResponse response = httpclient.execute(httppost);
					HttpEntity entity = response.getEntity();
					is = entity.getContent();
				}
			} catch (ConnectTimeoutException e) {
				// Each failure in the request sets status 1 and leaves is null; the read block is
				// then skipped because it also requires status 0.
				fragment.requestStatus = 1;
				Log.e("Timeout Exception: ", e.toString());
			} catch (SocketTimeoutException e) {
				fragment.requestStatus = 1;
				Log.e("Timeout Exception: ", e.toString());
			} catch (UnsupportedEncodingException e) {
				fragment.requestStatus = 1;
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				fragment.requestStatus = 1;
				e.printStackTrace();
			} catch (IOException e) {
				fragment.requestStatus = 1;
				e.printStackTrace();
			}
			// convert response to string
			if (fragment.requestStatus == 0) {
				try {
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(is, "UTF-8"), 32);
					StringBuilder sb = new StringBuilder();
					String line = null;
					while ((line = reader.readLine()) != null) {
						sb.append(line);
					}
					is.close();
					result = sb.toString();
					// Only a reply equal to "[]", ignoring case, counts as empty and keeps
					// flag_error at 0.
					if (!result.equalsIgnoreCase("[]")) {
						flag_error = 1;
					}
					Log.e("log_tag_111133333", result);
					fragment.unusedText = result;
				} catch (Exception e) {
					Log.e("log_tag", "Error converting result " + e.toString());
					flag_error = 1;
					// On a read failure result stays "", which is not "[]", so the parse step
					// below throws JSONException and replaces this 5 with 6.
					fragment.requestStatus = 5;
				}
				// parse json data
				try {
					// Any reply other than "[]" is parsed. The loop runs once per array element
					// but never reads the elements, so each pass writes the same form values
					// again.
					if (!result.equalsIgnoreCase("[]")) {
						JSONArray jArray = new JSONArray(result);
						System.out.println("length = " + jArray.length());
						if (!result.equalsIgnoreCase("[]")) {
							int a_r_id = 0;
							for (int i = 0; i < jArray.length(); i++) {
								Cursor c1;
								int c_count_1 = 0;
								String[] colstoupdate = RegistrationFragment2.dbHelper.reservationColumns;
								ContentValues cv = new ContentValues();
								String injaaaa = 0 + "";
								System.out.println("injaaaaaaaaaaaaaaaaa = "
										+ injaaaa);
								RegistrationFragment2.dbHelper.open();
								// Finds the android_register row for the current token. As above,
								// a_r_id ends as the last matching id, and c_count_1 later picks
								// insert or update. The lookup is repeated on each pass, so after
								// a first insert later passes update.
								c1 = RegistrationFragment2.dbHelper.queryWhere(
										"android_register",
										"token='" + RegistrationFragment2.token + "'");
								fragment.getActivity().startManagingCursor(c1);
								if (c1 != null) {
									c_count_1 = c1.getCount();
									if (c1.moveToFirst() && c1.getCount() > 0) {
										do {
											try {
												System.out
														.println("c.getCount()_1aaaaaaaaaaaa_rrrrrrrrrrrr_iddddddd"
																+ c1.getCount());
												a_r_id = Integer.parseInt(c1
														.getString(c1
																.getColumnIndex("id")));
												System.out.println("a_r_id = "
														+ a_r_id);
											} catch (Exception e) {
											}
										} while (c1.moveToNext());
									}
								}
								fragment.getActivity().stopManagingCursor(c1);
								c1.close();
								RegistrationFragment2.dbHelper.close();
								if (fragment.requestStatus == 0) {
									cv = new ContentValues();
									// Columns take the form values by position: 0 to 6 and 8 to 13
									// fill the personal fields, 15 is sid, 16 to 18 the birth
									// date, 19 to 21 st_ostan, st_shahrestan and st_shahr, and 22
									// gradeid. Index 7 is not read and 14 is only printed.
									cv.put("st_fname", values[0]);
									cv.put("st_lname", values[1]);
									cv.put("st_father", values[2]);
									cv.put("st_nid", values[3]);
									cv.put("st_iid", values[4]);
									cv.put("st_passport", values[5]);
									cv.put("st_brcity", values[6]);
									cv.put("st_nationality", values[8]);
									cv.put("st_mobile", values[9]);
									cv.put("st_hphone", values[10]);
									cv.put("st_hphonepish", values[11]);
									cv.put("st_haddress", values[12]);
									cv.put("st_zipcode", values[13]);
									String yy, mm, dd;
									String bdate;
									System.out.println("tokenct = " + values[14]);
									cv.put("sid", values[15]);
									yy = values[16];
									mm = values[17];
									dd = values[18];
									// Day and month are zero-padded to two digits and appended to
									// the year as given, so "1370", "3", "7" gives "13700307". A
									// non-numeric part throws NumberFormatException, which the
									// outer catch turns into status 1.
									if (Integer.parseInt(dd) <= 9) {
										dd = "0" + Integer.parseInt(dd);
									}
									if (Integer.parseInt(mm) <= 9) {
										mm = "0" + Integer.parseInt(mm);
									}
									bdate = String.valueOf(yy)
											+ mm
											+ dd;
									cv.put("st_brdate", bdate);
									System.out.println("ostan = " + values[19]);
									cv.put("st_ostan", values[19]);
									System.out.println("shahrestan = " + values[20]);
									cv.put("st_shahrestan", values[20]);
									System.out.println("shahr = " + values[21]);
									cv.put("st_shahr", values[21]);
									System.out.println("gradeid = " + values[22]);
									cv.put("gradeid", values[22]);
									// c_count from the first lookup decides the write. With no
									// personal row, a new one is inserted and its id kept in
									// a_r_p_id; otherwise the row with that id is updated.
									if (c_count == 0) {
										RegistrationFragment2.dbHelper.open();
										a_r_p_id = RegistrationFragment2.dbHelper
												.insertRow("android_register_personal", cv);
										cv.clear();
										RegistrationFragment2.dbHelper.close();
									} else {
										RegistrationFragment2.dbHelper.open();
										RegistrationFragment2.dbHelper.updateRows(
												"android_register_personal", cv,
												"id='" + a_r_p_id + "'");
										cv.clear();
										RegistrationFragment2.dbHelper.close();
									}
								}
								// cv was cleared after the personal write, so the android_register
								// row gets only a_r_p_id, linking it to the personal row.
								cv.put("a_r_p_id", a_r_p_id);
								// With no row for the token, a new android_register row is
								// inserted and its id kept; otherwise the row found above is
								// updated.
								if (c_count_1 == 0) {
									RegistrationFragment2.dbHelper.open();
									a_r_id = RegistrationFragment2.dbHelper.insertRow(
											table_name, cv);
									cv.clear();
									RegistrationFragment2.dbHelper.close();
								} else {
									RegistrationFragment2.dbHelper.open();
									RegistrationFragment2.dbHelper.updateRows(table_name,
											cv, "id='" + a_r_id + "'");
									cv.clear();
									RegistrationFragment2.dbHelper.close();
								}
							}
						}
					}
				} catch (JSONException e) {
					Log.e("log_tag", "Error parsing data " + e.toString());
					fragment.requestStatus = 6;
				}
			}
		} catch (Exception e) {
			fragment.requestStatus = 1;
		}
		System.out.println("flag_update = " + fragment.requestStatus);
		System.out.println("flag_update_new = " + flag_error);
		System.out.println("flag_update" + fragment.requestStatus);
		// The returned string is "ok" whenever this point is reached; onPostExecute tells the
		// outcomes apart by requestStatus.
		this.result = "ok";
		return this.result;
	}

	@Override
	protected final void onPreExecute() {
		// The dialog is kept on the fragment so onPostExecute can dismiss it, and the user cannot
		// cancel it. Any failure while building or showing it is ignored, and the task then runs
		// without it.
		try {
			fragment.progressDialog = new WaitDialog2(this,
					fragment.getActivity());
			fragment.progressDialog.setMessage(ArabicShaper
					.shape("لطفا صبر نمایید ..."));
			fragment.progressDialog.setCancelable(false);
			fragment.progressDialog.setIndeterminate(true);
			fragment.progressDialog.show();
		} catch (Exception e) {
		}
	}

	@Override
	public final void onPostExecute(Object result) {
		String temp = (String) result;
		// connectedObj holds the check made in the background; when it is false, only the long
		// network-error toast is shown and the status is not examined.
		if (RegistrationFragment2.connectedObj) {
			// Status 0: after a toast, the content frame is replaced by a PictureFragment for the
			// next page index, carrying the current token.
			if (temp.equalsIgnoreCase("ok") && fragment.requestStatus == 0) {
				String text = "مشخصات با موفقیت ثبت شد";
				int duration = Toast.LENGTH_SHORT;
				Toast toast = Toast.makeText(fragment.getActivity(), text, duration);
				toast.show();
				try {
					fragment.unusedNumber = 1;
					fragment.progressDialog.dismiss();
					final FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
					PictureFragment newFragment = new PictureFragment();
					Context curContext = fragment.getActivity()
							.getApplicationContext();
					newFragment = newFragment.create(curContext,
							fragment.pageIndex + 1, RegistrationFragment2.token);
					fm.beginTransaction().replace(R.id.content_frame, newFragment).commit();
				} catch (Exception e) {
				}
				this.result = "no";
				this.result = "no";
			} else if (temp.equalsIgnoreCase("ok") && fragment.requestStatus == 5) {
				// Status 5 and status 1 below only show a toast and close the dialog, leaving the
				// form on screen.
				String text = "خطا در  اتصال به سرور";
				int duration = Toast.LENGTH_SHORT;
				Toast toast = Toast.makeText(fragment.getActivity(), text, duration);
				toast.show();
				try {
					fragment.progressDialog.dismiss();
				} catch (Exception e) {
				}
				this.result = "no";
				this.result = "no";
			} else if (temp.equalsIgnoreCase("ok") && fragment.requestStatus == 1) {
				String text = "خطایی اتفاق افتاده است!";
				int duration = Toast.LENGTH_SHORT;
				Toast toast = Toast.makeText(fragment.getActivity(), text, duration);
				toast.show();
				try {
					fragment.progressDialog.dismiss();
				} catch (Exception e) {
				}
				this.result = "no";
				this.result = "no";
			} else if (temp.equalsIgnoreCase("ok") && fragment.requestStatus == 6) {
				// Status 6 also passes the raw reply text saved in unusedText to
				// MainActivity.showMessage. The cast requires the host activity to be
				// MainActivity; a failure there is swallowed after the dialog has closed.
				String text = "خطایی اتفاق افتاده است!";
				int duration = Toast.LENGTH_SHORT;
				Toast toast = Toast.makeText(fragment.getActivity(), text, duration);
				toast.show();
				try {
					fragment.progressDialog.dismiss();
					MainActivity mActivity = (MainActivity) fragment
							.getActivity();
					mActivity.showMessage(fragment.rootView, "",
							"", 1, fragment.unusedText);
				} catch (Exception e) {
				}
				this.result = "no";
				this.result = "no";
			} else {
				// Any other status shows the toast and then loads a fresh registration form into
				// the content frame.
				String text = "خطایی اتفاق افتاده است!";
				int duration = Toast.LENGTH_SHORT;
				Toast toast = Toast.makeText(fragment.getActivity(), text, duration);
				toast.show();
				try {
					fragment.progressDialog.dismiss();
					final FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
					new RegistrationFragment2();
					final FragmentTransaction ft = fm.beginTransaction();
					Context context = fragment.context;
					ft.replace(R.id.content_frame, RegistrationFragment2.create()).commit();
				} catch (Exception e) {
				}
				this.result = "no";
			}
		} else {
			try {
				fragment.progressDialog.dismiss();
			} catch (Exception e) {
			}
			String text = "خطا در اتصال به شبکه";
			int duration = Toast.LENGTH_LONG;
			Toast toast = Toast.makeText(fragment.getActivity(), text, duration);
			toast.show();
			this.result = "no";
		}
	}

	@Override
	protected final void onProgressUpdate(Object... values) {
	}
}
