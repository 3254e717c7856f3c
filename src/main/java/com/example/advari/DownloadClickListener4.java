/*
 * Handles a tap on a row's download area. It reads the file name, standard id and group id that
 * StandardListAdapter wrote into the row's TextViews, then either warns with a toast or starts a
 * DownloadTask4.
 */
package com.example.advari;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

final class DownloadClickListener4 implements View.OnClickListener 
{
	private StandardListAdapter adapter;
	DownloadClickListener4(StandardListAdapter Adapter_)
	{
		adapter=Adapter_;						
	}
	@Override
	public void onClick(View v)
	{
		TextView fileUpload=(TextView) v.findViewById(R.id.location);
        TextView standardId=(TextView) v.findViewById(R.id.distance);
        TextView groupId=(TextView) v.findViewById(R.id.latitude);
                

		// The literal text "null", in any letter case, in the file or group field means there is
		// nothing to fetch, so no task is started.
		if(fileUpload.getText().toString().equalsIgnoreCase("null")||groupId.getText().toString().equalsIgnoreCase("null"))
		{
			Toast.makeText(adapter.owner.getHostActivity().getApplicationContext(), "فایل جزئیات این دوره هم اکنون آماده نشده است!", Toast.LENGTH_LONG).show();
		}
		else
		{
			// The order matters: DownloadTask4 reads params[0] as the record id, params[1] as the
			// file name and params[2] as the group id.
			new DownloadTask4(adapter.owner).execute(new String[] {standardId.getText().toString(),fileUpload.getText().toString(),groupId.getText().toString()});

		}
	}
}
