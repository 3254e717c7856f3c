/*
 * Downloads one details file over HTTP in the background and saves it under the storage folder,
 * reporting percent progress to a dialog held on the fragment. onPreExecute builds and shows the
 * dialog. doInBackground records connectivity, creates the folders, streams the file and sets
 * fragment.errorFlag on failure. onPostExecute picks a toast from the static isConnected flag and
 * errorFlag, then dismisses the dialog. Success is carried by errorFlag, not by the returned
 * string.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.util.ByteArrayBuffer;

public final class DownloadTask3 extends AsyncTask {
    private StandardSearchFragment fragment;
	public DownloadTask3(StandardSearchFragment fragment) {
		super();
		this.fragment = fragment;
	}
	private String result;
	
	
	private String downloadFile(String... params_array) {
		Context context = fragment.getActivity().getApplicationContext();
		
		// The connectivity result goes into static fields that onPostExecute reads afterwards; it
		// is recorded here but does not stop the download attempt.
		StandardSearchFragment.cc = new ConnectionChecker(
				context);
		StandardSearchFragment.connectionResult = StandardSearchFragment.cc
				.isConnected();
		if (StandardSearchFragment.connectionResult) {
			StandardSearchFragment.isConnected = true;
			System.out.println("connected");
		} else {
			StandardSearchFragment.isConnected = false;
			System.out.println("disconnected");
		}
		// errorFlag is reset so a failure left by an earlier download or open does not decide this
		// run's toast.
		fragment.errorFlag = 0;
		String params[] = new String[11];
		params[0] = "standard";

		try {

			String group_id = params_array[2];
			String type = params[0];

			String url = "http://images.downloads.example/files/"
					+ String.valueOf(type + "_" + "upload" + "/"
							+ params_array[2] + "/" + params_array[1]);
			String url1 = type + "_" + "upload" + "/" + params_array[2]
					+ "/" + params_array[1];
			System.out.println(url1);

			try {

				fragment.getActivity();
				String folder_name = MainActivity.storagePath;

				File myDir = null;

				// The three folders are made one level at a time, parent first, because mkdir
				// creates only the last directory of a path; a failure at one level still lets the
				// next attempts run.
				try {

					boolean success = false;
					fragment.getActivity();
					myDir = new File(
							MainActivity.storagePath + "/" + "advari");
					if (!myDir.exists()) {

						success = myDir.mkdir();
					} else {
						System.out.println("exist");
					}

					if (success) {
						System.out.println("done");
					} else {
						System.out.println("not done");
					}

				} catch (Exception e) {
					e.printStackTrace();

					fragment.errorFlag = 1;

				}

				try {

					boolean success = false;
					fragment.getActivity();
					myDir = new File(
							MainActivity.storagePath + "/" + "advari" + "/"
									+ "standard_upload");
					if (!myDir.exists()) {

						success = myDir.mkdir();
					} else {
						System.out.println("exist");
					}

					if (success) {
						System.out.println("done");
					} else {
						System.out.println("not done");
					}

				} catch (Exception e) {
					e.printStackTrace();

					fragment.errorFlag = 1;

				}

				try {

					boolean success = false;
					fragment.getActivity();
					myDir = new File(
							MainActivity.storagePath + "/" + "advari" + "/"
									+ "standard_upload" + "/" + group_id);
					if (!myDir.exists()) {

						success = myDir.mkdir();
					}

					if (success) {
						System.out.println("done");
					} else {
						System.out.println("not done");
					}

				} catch (Exception e) {
					e.printStackTrace();

					fragment.errorFlag = 1;

				}

				// For a non-empty file name, opening a FileWriter creates the target file, or
				// empties an existing one, before any bytes arrive.
				String uu = params_array[1];
				if (!uu.equalsIgnoreCase("")) {
					try {

						fragment.getActivity();
						File txt_fn = new File(
								MainActivity.storagePath
										+ "/"
										+ "advari"
										+ "/"
										+ String.valueOf(type + "_"
												+ "upload" + "/"
												+ params_array[2] + "/"
												+ params_array[1]));

						new FileWriter(txt_fn);

					} catch (IOException e) {
						e.printStackTrace();

						fragment.errorFlag = 1;
					}

				}

				URL u3 = new URL(url);
				System.out.println(url);

				File f5 = new File(String.valueOf(folder_name + "/"
						+ "advari" + "/" + url1));

				URLConnection ucon = u3.openConnection();

				// Both timeouts are 1000 ms; a slow connect or read throws, and the surrounding
				// catches turn that into errorFlag 1.
				ucon.setConnectTimeout(1000);
				ucon.setReadTimeout(1000);

				InputStream is = ucon.getInputStream();
				BufferedInputStream bis = new BufferedInputStream(
						is);

				new ByteArrayBuffer(2500);

				int lenghtOfFile = ucon.getContentLength();

				try {
					byte[] buffer = new byte[1024];
					long total = 0;
					int count;

					FileOutputStream fos5 = new FileOutputStream(
							f5);

					while ((count = bis.read(buffer)) != -1) {

						try {
							fos5.write(buffer, 0, count);

							total += count;

							// Percent is total bytes times 100 over the content length: for a
							// 200000-byte file, after 50000 bytes it publishes "25". A zero length
							// makes the division throw, which the catch below turns into errorFlag
							// 1 and ends the loop.
							publishProgress(new String[] { ""
									+ (int) ((total * 100) / lenghtOfFile) });
						} catch (Exception e) {
							e.printStackTrace();
							fragment.errorFlag = 1;
							break;
						}

					}

					fos5.flush();
					fos5.close();
					bis.close();

				} catch (Exception e) {
					e.printStackTrace();
					fragment.errorFlag = 1;
				}

			} catch (IOException e) {
				fragment.errorFlag = 1;

			}

		} catch (Exception e) {
			fragment.errorFlag = 1;
		}

		// The result is "ok" on every path, failures included.
		result = "ok";
		
		return result;

	}

	@Override
	protected Object doInBackground(Object... params_array1) {
		// The cast holds because execute is given a String[] directly, which varargs passes
		// through as the array itself instead of wrapping it.
		String params_array[] = (String[]) params_array1;
		return downloadFile(params_array);
	}

	@Override
	public void onPostExecute(Object result1) {
		String result = (String) result1;
		
		// When the connectivity check failed, the network-error toast is shown whatever errorFlag
		// says.
		if (StandardSearchFragment.isConnected) {
			if (result.equalsIgnoreCase("ok")&&fragment.errorFlag==0) {
				Toast.makeText(fragment.getActivity().getApplicationContext(),
						"با موفقیت دانلود شد", Toast.LENGTH_SHORT).show();

				this.result = "no";
			} else {
				Toast.makeText(fragment.getActivity().getApplicationContext(),
						"خطا در انجام دانلود", Toast.LENGTH_SHORT).show();
				try {
					fragment.progressDialog.dismiss();

				} catch (Exception e) {

				}

				this.result = "no";

			}
			if (fragment.errorFlag != 3&&fragment.errorFlag!=1) {
			}
		} else {
			try {
				fragment.progressDialog.dismiss();

			} catch (Exception e) {

			}
			
			this.result = "no";
			Toast.makeText(fragment.getActivity().getApplicationContext(),
					"خطا در اتصال به شبکه",

					Toast.LENGTH_LONG).show();
		}
		// The dialog is dismissed again after the branches; if onPreExecute failed to create it,
		// the failure is ignored.
		try {
			fragment.progressDialog.dismiss();
		} catch (Exception e) {

		}
	}
	@Override
	protected void onPreExecute() {
		try {

			// Runs on the UI thread before doInBackground. The dialog is stored on the fragment so
			// onProgressUpdate and onPostExecute can reach it, and a max of 100 lets each
			// published percent be set as progress unchanged.
			fragment.progressDialog = new DownloadProgressDialog4(this,fragment.getActivity());
			fragment.progressDialog.setMessage(ArabicShaper
					.shape("لطفا صبر نمایید ..."));
			fragment.progressDialog.setCancelable(true);
			fragment.progressDialog.setIndeterminate(false);
			fragment.progressDialog.setMax(100);
			fragment.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			fragment.progressDialog.setCancelable(true);
			fragment.progressDialog.show();

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	@Override
	protected void onProgressUpdate(Object... progress_value1) {
		// Each update carries one percent string built in downloadFile, parsed back to an int for
		// the dialog.
		String progress_value[] = (String[]) progress_value1;

		fragment.progressDialog.setProgress(Integer.parseInt(progress_value[0]));
	}
}
