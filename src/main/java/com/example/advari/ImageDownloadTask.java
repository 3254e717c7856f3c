/*
 * Downloads one picture for ResultFragment and then moves on to PersonalSelectFragment.
 * onPreExecute shows an indeterminate progress dialog stored on the fragment. doInBackground
 * treats its arguments as strings: args[0] names the file and args[1] is the URL, and
 * downloadPicture saves the bytes under storagePath/advari/picture/<name>.jpg. Failures are not
 * thrown; they are recorded in the fragment's requestStatus, which onPostExecute reads together
 * with the static ResultFragment.connected flag to choose its toast. The fragment's progressDialog
 * is shared by all four callbacks.
 */
package com.example.advari;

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

public final class ImageDownloadTask extends AsyncTask {

	private ResultFragment fragment;
	
	public ImageDownloadTask(ResultFragment target) {
		fragment = target;
	}
	
	private String result;

	/**
	 * Runs on the worker thread. It creates the advari and picture directories one level at a
	 * time, because mkdir makes only the last component, and then streams the URL into the file.
	 */
	private String downloadPicture(String... args) {

		String url ;
		String pictureName="";
		String savePath ="";
		
		Context c = fragment.getActivity().getApplicationContext();

		ResultFragment.netChecker = new ConnectionChecker(c);

		// The connection state is refreshed here into ResultFragment's static flags; onPostExecute
		// later branches on ResultFragment.connected.
		if ( ResultFragment.connected = ResultFragment.connectedBoxed = ResultFragment.netChecker.isConnected()) {
			System.out.println("connected");

		} else {
			System.out.println("disconnected");

		}
		
		// requestStatus 0 means success; any caught failure sets it to 1 and onPostExecute checks
		// it.
		fragment.requestStatus=0;
		
		String extStorageDirectory ="";

		String webAddress[] = new String[11];
		
		webAddress [0] =  "standard";
				 
		try {
					
			pictureName = String.valueOf(args[0]);
			// For example, args[0] "42" gives 42.jpg and savePath advari/picture/42.jpg.
			pictureName = pictureName +".jpg";
									
			savePath =  "advari" + "/" + "picture" + "/"
					+ String.valueOf(args[0]) +".jpg";
					
			System.out.println(savePath);
					
			try {
						
				extStorageDirectory = MainActivity.storagePath;
					
				try {
																	
					String filePath = "";

					String path = "advari";

					filePath = MainActivity.storagePath + "/"
							+ path;
					File directory = new File(filePath);
					boolean isCreated = false;
					if (!directory.exists())
						isCreated = directory.mkdir();
					else
						System.out.println("exist");
					if (isCreated)
						System.out.println("done");
					else
						System.out.println("not done");
					
				}
				catch(Exception e){
						
					e.printStackTrace();
						
					fragment.requestStatus =1;
				}

				String path = "picture";
					
				try {
						

					String filePath = "";

					filePath = MainActivity.storagePath + "/" + "advari" + "/"
							+ path;
					File directory = new File(filePath);

					boolean isCreated = false;
					if (!directory.exists())
						isCreated = directory.mkdir();
					if (isCreated)
						System.out.println("done");
					else
						System.out.println("not done");

				}

				catch(Exception e){

					e.printStackTrace();

					fragment.requestStatus =1;
				}
					
					
										
				// With a non-empty URL, FileWriter creates or truncates the target file before the
				// download opens it again.
				if (!args[1].equalsIgnoreCase("")) {
											
					try {

						String filePath = "";

						filePath = MainActivity.storagePath  + "/" + savePath;							
						FileWriter filewriter = new FileWriter(filePath);
							
					} catch (IOException e) {
						e.printStackTrace();
						fragment.requestStatus = 1;
					}

				}

				url = args[1];
																						
				// An empty or malformed args[1] makes new URL throw MalformedURLException, an
				// IOException that the outer catch records as requestStatus 1.
				URL imageUrl = new URL(url);
						
				System.out.println(args[1]);
						
				File file  = null;

				extStorageDirectory = MainActivity.storagePath;
																							
				String strSDCardPath = String
						.valueOf(extStorageDirectory);
				String OutFile = strSDCardPath + "/" + savePath;
				file = new File(OutFile);

						
				URLConnection conn = imageUrl.openConnection();               

		        // One-second timeouts; a slow server sets requestStatus through the outer catch.
		        conn.setConnectTimeout(1000);
		        conn.setReadTimeout(1000);

				InputStream is = conn.getInputStream();
						
				BufferedInputStream bis = new BufferedInputStream(is);
				ByteArrayBuffer baf = new ByteArrayBuffer(2500);

				byte[] buffer = new byte[1024];
				long total  = 0;
				// total data size
				int lengthOfFile = conn.getContentLength();

				int len1 = 0;
							
				try{


					// write data to file
					FileOutputStream fos = new FileOutputStream(file);

					while ( (len1 = bis.read(buffer)) != -1) {
						try {
							fos.write(buffer, 0, len1);
									
							total += len1;

							// Percent done: 512 of 2048 bytes gives 512*100/2048 = 25. total is a
							// long, so total*100 does not overflow int. A zero length throws
							// ArithmeticException, which the catch below records as requestStatus
							// 1 before leaving the loop.
							String progress = ""+  (int)((total*100)/lengthOfFile);

							// publishProgress hands the value to onProgressUpdate on the main
							// thread.
							publishProgress(new String[] { progress });
								
						} catch (Exception e) {
							e.printStackTrace();
							fragment.requestStatus = 1;
							break;
						}
					}
							
					fos.flush();
					fos.close();
					bis.close();
	

				}										

				catch (Exception e) {
					e.printStackTrace();
					fragment.requestStatus = 1;
				}

			} catch (IOException e) {
					
				fragment.requestStatus = 1;
			}

		} 
		
		catch (Exception e1) {
			
			fragment.requestStatus = 1;

		}

		// Always "ok"; failures show only through requestStatus.
		result = "ok";

		return (result);
	}


	@Override
	protected Object doInBackground(Object... args) {
		// Copies the Object varargs into a String[] for downloadPicture; a non-String argument
		// throws ArrayStoreException.
		return downloadPicture(java.util.Arrays.copyOf(args, args.length, String[].class));
	}

	@Override
	public void onPostExecute(Object e) {


		String result = (String) e;		

		// Branches first on the static flag written by downloadPicture, then on requestStatus.
		if (ResultFragment.connected) {

			// Both the success and failure paths navigate to PersonalSelectFragment with mode+1
			// and the static pardakhtCode. Only success shows the downloaded toast and wraps the
			// navigation in a catch.
			if ( result.equalsIgnoreCase("ok") && fragment.requestStatus == 0 ) {

				Toast.makeText(fragment.getActivity().getApplicationContext(),
						"با موفقیت دانلود شد", Toast.LENGTH_SHORT)
						.show();
				
				try{

					
					MainActivity.serialNo = ResultFragment.serialNo;
					System.out.println("tokenpas1" + ResultFragment.pardakhtCode);
					fragment.pageIndex = 1;

					fragment. progressDialog.dismiss();

					android.support.v4.app.FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
					
						
					PersonalSelectFragment fragment1 = new PersonalSelectFragment();

					fm.beginTransaction()
					.replace(R.id.content_frame,
							fragment1.newInstance(
									fragment.getActivity().getApplicationContext(), fragment.mode+1, ResultFragment.pardakhtCode
							)).commit();		
			
					}
				catch(Exception e1){

				}

				this.result = "no";

				}
			else {
				
				MainActivity.serialNo = ResultFragment.serialNo;
				System.out.println("tokenpas1" + ResultFragment.pardakhtCode);
				fragment.pageIndex = 1;

				fragment. progressDialog.dismiss();

				android.support.v4.app.FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
					
				PersonalSelectFragment fragment1 = new PersonalSelectFragment();

				fm.beginTransaction()
				.replace(R.id.content_frame,
						fragment1.newInstance(
								fragment.getActivity().getApplicationContext(), fragment.mode+1, ResultFragment.pardakhtCode
						)).commit();		

				try {

					fragment.progressDialog.dismiss();

				}
				catch (Exception e1) {

				}

				this.result = "no";

			}

			 
		}
		else {

			try {

				fragment.progressDialog.dismiss();

			}
			catch (Exception e2) {

			}

			// alert for connectionproblem 
			Toast.makeText(fragment.getActivity().getApplicationContext(),
					"خطا در اتصال به شبکه", Toast.LENGTH_LONG).show();
			this.result = "no";

		}
		
		// Runs after whichever branch was taken, so the dialog is dismissed on every path.
		fragment. progressDialog.dismiss();

		
	}

	/**
	 * Runs on the main thread before the background work. An exception while building the dialog
	 * is swallowed, leaving progressDialog as it was.
	 */
	@Override
	protected void onPreExecute() {
								
		try {
			
			fragment. progressDialog = new DownloadProgressDialog2(this,fragment.getActivity());
			
			fragment.  progressDialog.setMessage(ArabicShaper.shape("لطفا صبر نمایید ..."));
			fragment.  progressDialog.setCancelable(false);
			fragment.  progressDialog.setIndeterminate(true);

			fragment.  progressDialog.show();

		} catch (Exception e) {

		}

	}
	
	@Override
	protected void onProgressUpdate(Object[] args){
		 	
		// Receives the String[] given to publishProgress; its first element is the percent text.
		String[] progress= (String[]) args;
		fragment. progressDialog.setProgress
         (Integer.parseInt(progress[0]));
	}
	

}
