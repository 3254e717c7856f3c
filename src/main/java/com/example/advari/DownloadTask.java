/*
 * Downloads one booklet PDF in the background and then opens it through the fragment. onPreExecute
 * shows a horizontal 0–100 progress dialog, and doInBackground refreshes the connectivity flags,
 * creates the folders and streams the URL into the file. It publishes percentage strings that
 * onProgressUpdate applies to the dialog. Success travels through fragment.downloadStatus rather
 * than the return value: onPostExecute opens the file only when online and the status is still 0.
 */
package com.example.advari;

import android.app.ProgressDialog;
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

/**
 * Downloads one PDF to <MainActivity.storagePath>/advari/manual_book/<name>.pdf, then opens it.
 * downloadStatus 1 marks a failure during setup or connection.
 */
public final class DownloadTask extends AsyncTask {
	
	/**
	 * Saved in the background step so that onPostExecute can pass it to openPdf.
	 */
	private String bookName = "";
	private String result;
	private BookGuideFragment fragment;

	public DownloadTask(BookGuideFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	/* Book download */
	private String downloadBook(String... params) {
		
		// Runs on the background thread and rewrites the static online and connected flags that
		// onPostExecute reads.
		fragment.networkChecker = new ConnectionChecker(fragment.getActivity().getApplicationContext());
		/* Net connection status */
		if (fragment.networkChecker.isConnected()) {
			System.out.println("connected");
			BookGuideFragment.online = true;
			BookGuideFragment.connected = true;
		} else {
			System.out.println("disconnected");
			BookGuideFragment.online = false;
			BookGuideFragment.connected = false;
		}
		
		// Reset to 0 for each download; every catch block below sets it to 1.
		fragment.downloadStatus = 0;
		
		String[] downloadTypes = new String[11];
		downloadTypes[0] = "standard";
		this.bookName = params[0];
		
		try {
			String bookName0 = params[0];
			String bookName1 = bookName0 + ".pdf";
			String path_prefix = ("advari");
			// For a name "guide", this gives advari/manual_book/guide.pdf under the storage root.
			String relativePath = path_prefix + "/" + "manual_book" + "/" + params[0] + ".pdf";
			
			System.out.println(relativePath);
			try {
				boolean appDirCreated = false;
				fragment.getActivity();
				String storageRoot = MainActivity.storagePath;

				try {
					fragment.getActivity();
					/* folder of the app */
					File appDir = new File(MainActivity.storagePath + "/" + "advari");
					// mkdir creates only one level, so this parent folder must exist before
					// manual_book is created below.
					if (!(appDir.exists()))
						appDirCreated = appDir.mkdir();
					else
						System.out.println("exist");
					if (appDirCreated)
						System.out.println("done");
					else
						System.out.println("not done");
				} 
				catch (Exception e) {
					e.printStackTrace();
					fragment.downloadStatus = 1;
				}
				
				boolean bookDirCreated = false;
				try {
					fragment.getActivity();
					/* folder of the Books */
					File bookDir = new File(MainActivity.storagePath + "/" + "advari" + "/" + "manual_book");
					if (!(bookDir.exists()))
						bookDirCreated = bookDir.mkdir();
					if (bookDirCreated)
						System.out.println("done");
					else
						System.out.println("not done");
				} 
				catch (Exception e) {
					e.printStackTrace();
					fragment.downloadStatus = 1;
				}

				// Creates or empties the target file before the download, but only when a URL is
				// given.
				if (!params[1].equalsIgnoreCase("")) {
					try {
						fragment.getActivity();
						new FileWriter(MainActivity.storagePath + "/" + relativePath);
					} catch (IOException e) {
						e.printStackTrace();
						fragment.downloadStatus = 1;
					}

				}

				String urlText = params[1];
				// An empty or malformed URL throws MalformedURLException, an IOException, which
				// the outer catch turns into status 1.
				URL bookUrl = new URL(urlText);
				System.out.println(params[1]);
				/* absolute path of file to be downloaded */
				File bookFile = new File(storageRoot + "/" + relativePath);
				URLConnection connection = bookUrl
						.openConnection();
				/* delay time */
				connection.setConnectTimeout(1000);
				// A connect or read that stalls for more than 1000 ms throws, which ends the
				// download with status 1.
				connection.setReadTimeout(1000);
				InputStream inputStream = connection
						.getInputStream(); /* open the connection */
				BufferedInputStream bufferedStream = new BufferedInputStream(
						inputStream);
				new ByteArrayBuffer(2500);
				
				/* total length for downloaded % */
				int contentLength = connection.getContentLength();
				try {
					byte[] buffer = new byte[1024];
					long downloaded = 0L;
					
					FileOutputStream outputStream = new FileOutputStream(
							bookFile);

					while (true) {
						// Reads up to 1024 bytes at a time; -1 marks the end of the stream, at
						// which point the file is flushed and both streams are closed.
						int bytesRead = bufferedStream.read(buffer);
						/* download end check */
						if (bytesRead == -1) {							
							outputStream.flush();
							outputStream.close();
							bufferedStream.close();
							break;
						}						
						try {
							outputStream.write(buffer, 0, bytesRead);
							downloaded += (long) bytesRead;
							// Percent complete from the bytes written so far; for example, 3072 of
							// 10240 bytes gives 300 / 10 = 30. A content length of 0 makes the
							// division throw, which the catch turns into status 1.
							String progress = "" + (int) (100L * downloaded
									/ contentLength);
							publishProgress(new String[] { progress });
						} catch (Exception e) {
							e.printStackTrace();
							fragment.downloadStatus = 1;
							break;
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
					fragment.downloadStatus = 1;
				}

			} catch (IOException e) {
				fragment.downloadStatus = 1;
			}

		} catch (Exception e) {
			fragment.downloadStatus = 1;
		}

		// Always returns "ok", so the outcome has to be read from downloadStatus.
		result = "ok";
		return result;
	}

	/* Execution of background process */
	protected Object doInBackground(Object[] params) {
		// execute received a String[] as its varargs array, so this cast succeeds.
		return downloadBook((String[]) params);
	}

	/* Execution of after process */
	public void onPostExecute(Object resultObject) {
		String status = (String) resultObject;
		if (BookGuideFragment.online) {
			if ((status.equalsIgnoreCase("ok"))
					&& (fragment.downloadStatus == 0)) {
				fragment.openPdf(bookName);
				Toast.makeText(fragment.getActivity().getApplicationContext(),
						"با موفقیت دانلود شد", Toast.LENGTH_SHORT).show();
				result = "no";
			}else {
				Toast.makeText(fragment.getActivity().getApplicationContext(),
						"خطا در انجام دانلود",Toast.LENGTH_SHORT).show();					        
				try {
					fragment.progressDialog.dismiss();
				} catch (Exception e) {
				}
				result = "no";
			}
			if ((fragment.downloadStatus == 3)
					|| (fragment.downloadStatus == 1)){

			}

		} else {
			// When offline, it still tries to open a copy saved earlier, then shows the network
			// error toast.
			try {
				fragment.openPdf(bookName);
				fragment.progressDialog.dismiss();
			} catch (Exception e) {
			}

			Toast.makeText(fragment.getActivity().getApplicationContext(), "خطا در اتصال به شبکه", Toast.LENGTH_LONG).show();
			result = "no";
		}
		// Dismisses the dialog on every path, including the paths that already dismissed it.
		fragment.progressDialog.dismiss();
	}

	/* Display Progress Bar Dialog */
	protected void onPreExecute() {
		// Runs on the UI thread before doInBackground, so the dialog exists before the first
		// progress update.
		try {
			fragment.progressDialog = new DownloadProgressDialog(this,
					fragment.getActivity());
			fragment.progressDialog.setMessage(ArabicShaper
					.shape("لطفا صبر نمایید ..."));
			fragment.progressDialog.setCancelable(true);
			fragment.progressDialog.setIndeterminate(false);
			fragment.progressDialog.setMax(100);
			fragment.progressDialog
					.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			fragment.progressDialog.setCancelable(true);
			fragment.progressDialog.show();
		} catch (Exception e) {
		}
	}

	/* Update Progress bar according to % download */
	protected void onProgressUpdate(Object[] values) {
		// Each value is the percentage string from publishProgress, such as "30", which sets the
		// bar on its 0–100 scale.
		String[] progressValues = (String[]) values;
		fragment.progressDialog.setProgress(Integer
				.parseInt(progressValues[0]));
	}
}
