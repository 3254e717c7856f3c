/*
 * Downloads one standard's file off the UI thread and records success. onPreExecute shows a
 * horizontal progress dialog held in the fragment's loadingDialog. doInBackground checks
 * connectivity, creates advari/standard_upload/<group> under MainActivity.storagePath, and streams
 * the remote file there while publishing percentages. onPostExecute reports through toasts, marks
 * the record downloaded in the fragment's database and dismisses the dialog. Results travel
 * through fields shared on the AzmoonFragment owner: isConnected and errorCode are written in the
 * background and read afterwards, so two tasks on one fragment would overwrite each other's flags.
 */
package com.example.advari;

import android.app.ProgressDialog;
import android.content.ContentValues;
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

public final class DownloadTask4 extends AsyncTask
{
	/**
	 * Fragment whose fields carry the connection flag, error code, dialog and database for this
	 * task.
	 */
	private AzmoonFragment owner;
	private String result;
	/**
	 * Standard id taken from params[0] in the background and used by onPostExecute's database
	 * update; it stays empty until the task runs.
	 */
	private String recordId="";
	public DownloadTask4(AzmoonFragment Owner_) 
	{
		super();
		owner=Owner_;
	}

	/**
	 * Expects {standard id, file name, group id}. It returns "ok" on every path, so failure shows
	 * only through owner.errorCode, which is reset to 0 here and set to 1 by each catch and by the
	 * path check.
	 */
	private String downloadFile(String... params)
	{
		Context c=owner.getHostActivity().getApplicationContext();
		// The connectivity result is only recorded here; the download still goes ahead, and
		// onPostExecute reads isConnected to pick its message.
		owner.connectionChecker=new ConnectionChecker(c);
		owner.connected=owner.connectionChecker.isConnected();
		owner.isConnected=owner.connected;
		if(owner.isConnected==true){
			System.out.println("connected");
		}
		else
		{
			System.out.println("disconnected");
		}
		// Reset first, so an error left by an earlier run on this fragment is not reported again.
		owner.errorCode=0;
		String[] result=new String[11];
		result[0]="standard";
		try
		{
			
			recordId=params[0];
			String groupId=params[2];
			String fileURL2=String.valueOf("standard_upload");
            
            // Relative path shared by the local file and the remote URL. For example, group 12 and
            // file a.pdf give standard_upload/12/a.pdf.
            String absURL2=fileURL2+"/"+params[2]+"/"+params[1];
               System.out.println(absURL2);

            File uploadDir=new File(String.valueOf(MainActivity.storagePath)+"/"+"advari"+"/"+"standard_upload");
            // Both the group directory and the final file must resolve to the upload directory or
            // below it. Otherwise errorCode 1 is set and nothing is created or fetched. For
            // example, file name ../../x resolves to storagePath/advari/x, which is outside, so it
            // is rejected.
            if(!isInsideDir(uploadDir,new File(uploadDir,groupId))
            		||!isInsideDir(uploadDir,new File(String.valueOf(MainActivity.storagePath)+"/"+"advari"+"/"+absURL2)))
            {
            	owner.errorCode=1;
            	this.result="ok";
            	return this.result;
            }

            
            try
            {
            	owner.getHostActivity();
				String storageRoot=MainActivity.storagePath;
				try
				{
					// mkdir makes one level at a time, so advari, standard_upload and the group
					// directory are created in parent-to-child order. A false return is only
					// logged; only an exception sets errorCode.
					boolean result_mkDir=false;
					owner.getHostActivity();
					String strDir=String.valueOf(MainActivity.storagePath)+"/"+"advari";
					File dir=new File(strDir);
					
					if(!dir.exists())
					{
						result_mkDir=dir.mkdir();
					}
					else
					{
						System.out.println("exist");
					}
					if(result_mkDir==true)
						System.out.println("done");
					else
						System.out.println("not done");
					
				}
				catch(Exception e)
				{
					e.printStackTrace();
					owner.errorCode=1;
				}
            	
            	
            	try
				{
					boolean result_mkDir=false;
					owner.getHostActivity();
					String strDir=String.valueOf(MainActivity.storagePath)+"/"+"advari"+"/"+"standard_upload";
					File dir=new File(strDir);
					
					if(!dir.exists())
					{
						result_mkDir=dir.mkdir();
					}
					else
					{
						System.out.println("exist");
					}
					if(result_mkDir==true)
						System.out.println("done");
					else
						System.out.println("not done");
					
				}
				catch(Exception e)
				{
					e.printStackTrace();
					owner.errorCode=1;
				}
				
				boolean result_mkDir=false;
				try
				{
					owner.getHostActivity();
					String strDir=String.valueOf(MainActivity.storagePath)+"/"+"advari"+"/"+"standard_upload"+"/"+groupId;
					File dir=new File(strDir);
					
					if(!dir.exists())
					{
						result_mkDir=dir.mkdir();
					}
					if(result_mkDir==true)
						System.out.println("done");
					else
						System.out.println("not done");
					
				}
				catch(Exception e)
				{
					e.printStackTrace();
					owner.errorCode=1;
				}
				
				
				// With a non-empty file name, opening a FileWriter creates the target file, or
				// truncates an existing one, before the download.
				if(!params[1].equalsIgnoreCase(""))
				{
					FileWriter fileWriter = null;
					try
					{
						owner.getHostActivity();
						String strDir=String.valueOf(MainActivity.storagePath)+"/"+"advari"+"/"+absURL2;
						fileWriter=new FileWriter(strDir);
					
					
					}
					catch (IOException e)
					{
						e.printStackTrace();
						owner.errorCode=1;
					}
				}
				
				// The remote address is a fixed base followed by the same relative path used on
				// disk.
				fileURL2="http://files.example/docs/"+absURL2;
				URL txtURL = new URL(fileURL2);
				System.out.println("http://files.example/docs/"+absURL2);
				File myFile;
				
					String strFile=String.valueOf(storageRoot)+"/"+"advari"+"/"+absURL2;
					myFile=new File(strFile);
				
                final int BUFFER = 1024,BUFFER2=2500;
                URLConnection ucon = txtURL.openConnection();
                // One-second connect and read timeouts. A timeout is an IOException, so the outer
                // handler sets errorCode 1.
                ucon.setConnectTimeout(1000);
                ucon.setReadTimeout(1000);
               
                
                InputStream is =ucon.getInputStream();
                BufferedInputStream bis=new BufferedInputStream(is);
                
                ByteArrayBuffer baf = new ByteArrayBuffer(BUFFER2);
                
                //overall download size
                int len1 = ucon.getContentLength();

            
                int readedBytes=0;
                FileOutputStream fileOutputStream=null;
                try 
                {
                    byte[] buffer = new byte[BUFFER];
                    long total = 0;
                    
                    fileOutputStream=new FileOutputStream(myFile);
                    // Reads up to 1024 bytes per pass until read returns -1 at end of stream.
                    while ((readedBytes = bis.read(buffer)) != -1) 
                    {
                        try 
                        {
                            fileOutputStream.write(buffer, 0, readedBytes);
                            total += readedBytes;

                            //for gui-download progressBar
                            publishProgress(new String[] {""+ (int) ((total*100)/len1)});
                        } 
                        catch (Exception e) 
                        {
                            e.printStackTrace();
                            owner.errorCode=1;
                            // A failed write stops the loop, but the stream is still flushed and
                            // closed below.
                            break;
                        }
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    bis.close();
                
                } 
                catch (Exception e) 
                {
                    // Errors while streaming set errorCode 1, so a partial file is not counted
                    // as success.
                    e.printStackTrace();
                    owner.errorCode=1;
                }
            
            }
            catch(IOException e)
            {
				owner.errorCode=1;
            }
		}
		catch(Exception e)
		{
			owner.errorCode=1;
		}
		
		
		this.result="ok";
		return this.result;
	}
	
	/**
	 * Compares canonical paths, so ".." segments and symbolic links are resolved first. Appending
	 * the separator keeps a sibling such as standard_upload2 from matching standard_upload as a
	 * prefix. Equal paths count as inside.
	 */
	private static boolean isInsideDir(File base, File target) throws IOException
	{
		String basePath=base.getCanonicalPath();
		String targetPath=target.getCanonicalPath();
		return targetPath.equals(basePath)||targetPath.startsWith(basePath+File.separator);
	}
	
	@Override
	protected Object doInBackground(Object... params) 
	{
		// A String[] handed to execute arrives as this varargs array itself, so the cast holds as
		// long as callers pass String[], as DownloadClickListener4 does.
		return this.downloadFile((String[])params);
	}

	@SuppressWarnings("null")
	@Override
	public void onPostExecute(Object result2) 
	{
		String result=(String)result2;
		
		// Connected with no error gives the success toast and the database update; connected with
		// an error gives the failure toast; not connected gives the network toast.
		if(owner.isConnected==true)
		{
			if(result.equalsIgnoreCase("ok")&&owner.errorCode==0)
			{
				Toast.makeText(owner.getHostActivity().getApplicationContext(), "با موفقیت دانلود شد", Toast.LENGTH_SHORT).show();
	                
				try
				{
					// Sets downloaded to 1 in the standard table for the row whose id is recordId.
					// Database failures are swallowed, and the success toast has already been
					// shown either way.
					ContentValues values3 = new ContentValues();
		            values3.put("downloaded", "1");
		            owner.database.open();
		            owner.database.updateRows("standard", values3, " id="+recordId);
		            owner.database.close();
				}
				catch(Exception e)
				{
					
				}
	   
				this.result="no";
				
			}
			else
			{ 
				Toast.makeText(owner.getHostActivity().getApplicationContext(), "خطا در انجام دانلود", Toast.LENGTH_SHORT).show();
				try
				{
					owner.loadingDialog.dismiss();
				}
				catch(Exception e)
				{
				}
				this.result="no";
				
			}
			if(owner.errorCode==1)
			{
				
			}
			else if(owner.errorCode==3)
			{
				
			}
			
		}
		else
		{
			
			try
			{
				owner.loadingDialog.dismiss();
			}
			catch(Exception e)
			{
				
			}
		
			Toast.makeText(owner.getHostActivity().getApplicationContext(), "خطا در اتصال به شبکه", Toast.LENGTH_LONG).show();
			
			this.result="no";
			
		}
		owner.loadingDialog.dismiss();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onPreExecute() 
	{
		try
		{
			owner.loadingDialog=new DownloadProgressDialog5(this,owner.getHostActivity());
			
			owner.loadingDialog.setMessage(ArabicShaper.shape("لطفا صبر نمایید ..."));
	   
			
			owner.loadingDialog.setCancelable(true);
			owner.loadingDialog.setIndeterminate(false);
			// The maximum of 100 matches the percentages published from the download loop, and a
			// determinate bar lets them show.
			owner.loadingDialog.setMax(100);
			owner.loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			
			owner.loadingDialog.setCancelable(true);
			owner.loadingDialog.show();
			
			
			
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
	}

	@Override
	protected void onProgressUpdate(Object... values) 
	{
		String[] values2=(String[])values;
		// Values arrive as the one-element String[] given to publishProgress.
		owner.loadingDialog.setProgress(Integer.parseInt(values2[0]));
	}
}
