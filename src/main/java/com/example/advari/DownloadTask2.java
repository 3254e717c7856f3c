package com.example.advari;

import android.app.ProgressDialog;
import android.content.ContentValues;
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

public final class DownloadTask2 extends AsyncTask
{

	public DownloadTask2(SearchFragment6 fragment) {
		super();
		
		screen = fragment;
	}
	
	/**
	 * Fragment whose dialog, connection flags, downloadStatus and database this task reads and
	 * writes; every callback dereferences it without a null check.
	 */
	private SearchFragment6 screen;
    
    private String result;
    /**
     * Set from apiInput[0] on the worker thread and read in onPostExecute to build the update's id
     * condition.
     */
    private String itemId="";
	
	/**
	 * Runs on the worker thread and returns "ok" on every path, so callers must read
	 * screen.downloadStatus to tell success from failure.
	 */
	private String downloadFile(String... apiInput){
		 // The connection state is recorded but does not stop the download; only onPostExecute
		 // branches on isConnected.
		 screen.connection = new ConnectionChecker(screen.getHostActivity().getApplicationContext());
	   	 screen.isConnected = screen.connectedFlag= screen.connection.isConnected();
	   	 if(screen.isConnected){

		    	System.out.println("connected");
		      
		    }else{
		    	 System.out.println("disconnected");
		    }
	   	// Reset so a failure flag left by an earlier download does not carry over.
	   	screen.downloadStatus=0;
	   	
	   	String dirs[]=new String[11];
		dirs[0]="standard";
	   	try{
		   	itemId=apiInput[0];
		   	String fileGroupIdString=apiInput[2];
		   	
		    String DIR_PATH_NEMONE_SUAL_STRING = "";
		    String folder="";
		    	DIR_PATH_NEMONE_SUAL_STRING = String.valueOf("standard"+"_upload");
				// For example apiInput {"7", "a.pdf", "12"} gives folder standard_upload/12/a.pdf,
				// used both as the local relative path and as the remote path.
				folder=DIR_PATH_NEMONE_SUAL_STRING+"/"+apiInput[2]+"/"+ apiInput[1];
			
		    System.out.println(folder);

		    File uploadBase = new File(String.valueOf(MainActivity.storagePath)+"/"+"advari"+"/"+DIR_PATH_NEMONE_SUAL_STRING);
		    File target = new File(String.valueOf(MainActivity.storagePath)+"/"+"advari"+"/"+folder);
		    // Canonical paths resolve '..' segments, so a file name such as ../../x puts target
		    // outside uploadBase and aborts before any directory or file is created; the outer
		    // catch then sets downloadStatus to 1.
		    if(!isInsideFolder(uploadBase, target)){
		    	throw new IOException("Invalid file location: "+folder);
		    }

			try{ 
				String PATH = "";
				screen.getHostActivity();
				PATH = MainActivity.storagePath;
		    	String path="";
				
		    	// mkdir creates one level only, so the three blocks below must run in this order:
		    	// advari, then standard_upload, then the group folder.
		    	try{
		    		
		    		boolean flag = false;	
		    		screen.getHostActivity();
					path=String.valueOf(MainActivity.storagePath)+"/"+"advari";
					File f = new File(path);
					if (!f.exists())
						flag = f.mkdir();
					else
					{
						System.out.println("exist");
					}

					if (flag)
					{
						System.out.println("done");
					}
					else
					{
						System.out.println("not done");
					}
		    	}
		    	catch(Exception e){
		    		e.printStackTrace();
		    		screen.downloadStatus=1;
		    	}
		    	
		    	
		    	try{
		    		
		    		boolean flag = false;
		    		screen.getHostActivity();
					path=String.valueOf(MainActivity.storagePath)+"/"+"advari"+"/"+String.valueOf(DIR_PATH_NEMONE_SUAL_STRING);
					File f = new File(path);
					if (!f.exists())
						flag = f.mkdir();
					else
					{
						System.out.println("exist");
					}

					if (flag)
					{
						System.out.println("done");
					}
					else
					{
						System.out.println("not done");
					}
		    	}
		    	catch(Exception e){
		    		e.printStackTrace();
		    		screen.downloadStatus=1;
		    	}
		    	
				boolean flag = false;
		    	try{
		    		 
		    		
		    		screen.getHostActivity();
					path=String.valueOf(MainActivity.storagePath)+"/"+"advari"+"/"+String.valueOf(DIR_PATH_NEMONE_SUAL_STRING)+"/"+fileGroupIdString;
					File f = new File(path);
					if (!f.exists())
						flag = f.mkdir();

					if (flag)
					{
						System.out.println("done");
					}
					else
					{
						System.out.println("not done");
					}
		    	}
		    	catch(Exception e){
		    		e.printStackTrace();
		    		screen.downloadStatus=1;
		    	}
				 
		    	// Opening a FileWriter creates or truncates the target file before the transfer
		    	// starts; this step is skipped when the file name is empty.
		    	if(!apiInput[1].equalsIgnoreCase("")){
		    		
					FileWriter fstream;
					try {
						screen.getHostActivity();
						fstream = new FileWriter(String.valueOf(MainActivity.storagePath)+"/"+"advari"+"/"+folder);
					} catch (IOException e) {
						e.printStackTrace();
						screen.downloadStatus=1;
					}
		    	}
		    	
				// The remote address is a fixed base followed by the same relative folder, so the
				// server layout mirrors the local one.
				URL myFileUrl =new URL("http://files.content-host.example/docs/"+folder);
				System.out.println("http://files.content-host.example/docs/"+folder);
				String pathh = String.valueOf(PATH);
				File file = new File(pathh+"/"+"advari"+"/"+folder);
			    URLConnection ucon = myFileUrl.openConnection();
			    // Connect and read timeouts are 1000 ms each; a timeout raises an IOException that
			    // the outer catch turns into downloadStatus 1.
			    ucon.setConnectTimeout(1000);
			    ucon.setReadTimeout(1000);
			    InputStream is = ucon.getInputStream();
			    BufferedInputStream bis = new BufferedInputStream(is);
			    ByteArrayBuffer baf = new ByteArrayBuffer(2500);
			    
			    // getContentLength gives -1 when the size is unknown, which makes the percentage
			    // negative; when it is 0 the division throws and the download counts as failed.
			    int filesize=ucon.getContentLength();
			    byte[] imageData=null;
			    try {
					// Bytes are copied in 1024-byte chunks straight to the file.
					imageData= new byte[1024];
					long total = 0;
					FileOutputStream fos = new FileOutputStream(file);			
					int length;			
					while ((length = bis.read(imageData)) != -1) {
						try {
							
							fos.write(imageData, 0, length);
							total+=length;
							
							// For example 51200 of 102400 bytes gives 50; the value is wrapped in
							// a String[] so onProgressUpdate can cast its varargs array back.
							publishProgress(new String[] {""+(int)((total*100)/filesize)});
						}
						catch (Exception e) {
							e.printStackTrace();
							screen.downloadStatus=1;
							// A write failure ends the loop, but the streams are still flushed and
							// closed below.
							break;
						}
				    }			
					fos.flush();
					fos.close();
					bis.close();
				}			
				catch (Exception e) {
					e.printStackTrace();
					screen.downloadStatus=1;
				}
			}
	    catch(IOException ex){
	    	screen.downloadStatus=1;
	    }
	   	}
	   	catch(Exception exx){
	   		screen.downloadStatus=1;
	   	}

		result="ok";
	   	return result;
	}

	/**
	 * The separator is appended so that a sibling such as standard_upload2 does not count as
	 * inside standard_upload.
	 */
	private static boolean isInsideFolder(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		return targetPath.startsWith(basePath + File.separator);
	}
	
	
	
	@Override
	protected Object doInBackground(Object[] api) {
		
		// The cast succeeds because DownloadClickListener2 passes a String[] to execute, and that
		// array becomes this varargs array.
		String res=downloadFile((String[])api);
		
		return res;
	}
	@Override
    protected void onPostExecute(Object apiResult) {
        
		String res=(String)apiResult;
		// isConnected was set in downloadFile before this runs on the UI thread.
		if(screen.isConnected){
			 // Since res is always "ok", success here is decided by downloadStatus being 0.
			 if(res.equalsIgnoreCase("ok") && screen.downloadStatus==0){
		        	Toast.makeText(screen.getHostActivity().getApplicationContext(), "با موفقیت دانلود شد", Toast.LENGTH_SHORT).show();
		        	try{
		        		ContentValues value=new ContentValues();
		        		value.put("downloaded", "1");
		        		
		        		SearchFragment6.db.open();
		        		// Marks the standard row with this id as downloaded; database errors are
		        		// only logged, after the success toast has already appeared.
		        		SearchFragment6.db.updateRows("standard", value," id="+itemId);
		        		SearchFragment6.db.close();
		        	}catch(Exception e){
		        		e.printStackTrace();
		        	}

		        	result="no";
		        }else{
		        	Toast.makeText(screen.getHostActivity().getApplicationContext(), "خطا در انجام دانلود", Toast.LENGTH_SHORT).show();
		        	try{
		        		screen.dialog.dismiss();
		        	}catch(Exception e){
		        		e.printStackTrace();
		        	}
		        	result="no";
		        }
			 if(screen.downloadStatus!=3 && screen.downloadStatus!=1){
				 
			 }
		}else{
			try{
				screen.dialog.dismiss();
			}catch(Exception e){}
			Toast.makeText(screen.getHostActivity().getApplicationContext(), "خطا در اتصال به شبکه", Toast.LENGTH_LONG).show();
        	result="no";
		}
		// Runs on every path, which is what closes the dialog in the success branch, since that
		// branch does not dismiss it itself.
		screen.dialog.dismiss();
        
    }
	@Override
    protected void onPreExecute() {
		try{
			// Any failure while building or showing the dialog is swallowed; the later callbacks
			// call screen.dialog without a null check.
			screen.dialog = new DownloadProgressDialog3(this, screen.getHostActivity());
			screen.dialog.setMessage(ArabicShaper.shape("لطفا صبر نمایید ..."));

			screen.dialog.setCancelable(true);

			screen.dialog.setIndeterminate(false);

			// A maximum of 100 matches the percentage computed in downloadFile.
			screen.dialog.setMax(100);

			screen.dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			screen.dialog.setCancelable(true);

			screen.dialog.show();
		}catch(Exception e){
			
		}

	}
	@Override
    protected void onProgressUpdate(Object... progress) {
		String[] prog=(String[])progress;
		// parseInt turns the percentage string back into the bar position.
		screen.dialog.setProgress(Integer.parseInt(prog[0]));
    }
}
