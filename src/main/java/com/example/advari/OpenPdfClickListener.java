/*
 * Opens the downloaded PDF for the current selection in an external viewer. It rebuilds the path
 * DownloadTask2 writes to,
 * storagePath/advari/standard_upload/<selectedGroupId>/<selectedFileUpload>, wraps it in a file
 * Uri typed application/pdf and launches a chooser from the fragment. If no installed app can
 * handle the intent, a long toast is shown instead of an error.
 */
package com.example.advari;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.PrintStream;

final class OpenPdfClickListener implements View.OnClickListener
{

    private DetailAdapter adapter;

    OpenPdfClickListener(DetailAdapter adapter) {
        this.adapter = adapter;
    }

	@Override
	public final void onClick(View v) {
		File file=null;
        adapter.owner.screen.getHostActivity();
		String path=String.valueOf(MainActivity.storagePath)+"/advari/standard_upload/"+adapter.owner.screen.selectedGroupId+"/"+adapter.owner.screen.selectedFileUpload;
		file = new File(path);
        PrintStream printstream=System.out;
        adapter.owner.screen.getHostActivity();
        printstream.println("pdffffffffffff"+MainActivity.storagePath+"/standard_upload/"+adapter.owner.screen.selectedGroupId+"/"+adapter.owner.screen.selectedFileUpload);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri=Uri.fromFile(file);
        intent.setDataAndType(uri, "application/pdf");
        // NO_HISTORY keeps the viewer activity out of the back stack once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // The chooser lets the user pick among the PDF handlers each time.
        Intent chooser = Intent.createChooser(intent, "Open File");
        try
        {
            adapter.owner.screen.startActivity(chooser);
        }
        catch(ActivityNotFoundException activitynotfoundexception)
        {
            Toast.makeText(adapter.owner.screen.getHostActivity(), "\u062F\u0631 \u06AF\u0648\u0634\u06CC \u0634\u0645\u0627 \u0646\u0631\u0645\u200C\u0627\u0641\u0632\u0627\u0631 \u0628\u0627\u0632 \u06A9\u0646\u0646\u062F\u0647 \u0641\u0627\u06CC\u0644 pdf \u0648\u062C\u0648\u062F \u0646\u062F\u0627\u0631\u062F\u060C \u0644\u0627\u0632\u0645 \u0627\u0633\u062A \u0628\u0631\u0627\u06CC \u0645\u0634\u0627\u0647\u062F\u0647 \u0641\u0627\u06CC\u0644 \u062C\u0632\u0626\u06CC\u0627\u062A\u060C \u0627\u06CC\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0628\u0631\u0627\u06CC \u06AF\u0648\u0634\u06CC \u062E\u0648\u062F \u062F\u0631\u06CC\u0627\u0641\u062A \u0646\u0645\u0627\u06CC\u06CC\u062F", Toast.LENGTH_LONG).show();
        }
        
	}

}
