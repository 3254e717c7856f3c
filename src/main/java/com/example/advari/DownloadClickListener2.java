/*
 * Starts a fresh DownloadTask2 for the current selection when the download icon is tapped; an
 * AsyncTask runs only once, so each click builds a new one.
 */
package com.example.advari;

import android.view.View;

final class DownloadClickListener2  implements View.OnClickListener
{

    private DetailAdapter adapter;

    DownloadClickListener2(DetailAdapter adapter) {
        this.adapter = adapter;
    }

	@Override
	public final void onClick(View v) {
		
		DownloadTask2 dt=new DownloadTask2(adapter.owner.screen);
		// DownloadTask2 reads index 0 as the id, 1 as the file name and 2 as the group id.
		String downloadInput[]=new String[3];
		downloadInput[0]=adapter.owner.screen.selectedId;
		downloadInput[1]=adapter.owner.screen.selectedFileUpload;
		downloadInput[2]=adapter.owner.screen.selectedGroupId;
		dt.execute(downloadInput);
	}

}
