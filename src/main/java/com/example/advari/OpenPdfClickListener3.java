package com.example.advari;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

final class OpenPdfClickListener3 implements View.OnClickListener
{
	private StandardListAdapter adapter;
	OpenPdfClickListener3(StandardListAdapter Adapter)
	{
		adapter=Adapter;
	}

	@Override
	public void onClick(View v) 
	{
		Boolean pdfFileIsExist=false;
		
		TextView fileName=(TextView) v.findViewById(R.id.pending_location);
        TextView groupId=(TextView) v.findViewById(R.id.pending_user_name);
        
		try
		{
			File file=new File(adapter.owner.getHostActivity().storagePath+"/advari/standard_upload/"+groupId.getText().toString()+"/"+fileName.getText().toString());
			// A missing file means no download has completed for this row yet, so only a toast is
			// shown.
			if(!file.exists())
			{
				Toast.makeText(adapter.owner.getHostActivity().getApplicationContext(), "ابتدا فایل جزئیات دوره را دانلود نمایید", Toast.LENGTH_LONG).show();
			}
			else
			{
				File pdfFileName = new File(adapter.owner.getHostActivity().storagePath+"/advari/standard_upload/"+groupId.getText().toString()+"/"+fileName.getText().toString());
				System.out.println("pdffffffffffff"+adapter.owner.getHostActivity().storagePath+"/standard_upload/"+groupId.getText().toString()+"/"+fileName.getText().toString());
				    Intent i = new Intent(Intent.ACTION_VIEW);
				    // A file Uri typed as application/pdf; FLAG_ACTIVITY_NO_HISTORY keeps the
				    // viewer out of the back stack.
				    i.setDataAndType(Uri.fromFile(pdfFileName), "application/pdf");
				    i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				    
				    Intent j = Intent.createChooser(i, "Open File");
				    
				    try 
				    {
				    	adapter.owner.startActivity(j);
				     
				    } 
				    catch (ActivityNotFoundException e)
				    {
				       Toast.makeText(adapter.owner.getHostActivity(),"در گوشی شما نرم‌افزار باز کننده فایل pdf وجود ندارد، لازم است برای مشاهده فایل جزئیات، این برنامه را برای گوشی خود دریافت نمایید", Toast.LENGTH_LONG).show();     // if not found, display an error message
				    }
			}	
			
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// Other failures are printed and set errorCode 1, which the next DownloadTask4 resets
			// to 0.
			adapter.owner.errorCode=1;
		}
	}
}
