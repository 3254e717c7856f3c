/*
 * Opens the certificate PDF for a tapped row of SearchFragment2's list. The file path is built
 * from the host's studentIds at the tapped position, in the same way as in CertificateAdapter2.
 * That path goes into an ACTION_VIEW intent of type application/pdf, wrapped in a chooser. If no
 * installed app can handle the intent, a long toast is shown instead.
 */
package com.example.advari;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public final class CertificateClickListener implements AdapterView.OnItemClickListener {
    private SearchFragment2 host;

    public CertificateClickListener(SearchFragment2 host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Object o = parent.getItemAtPosition(position);
        String str = o.toString();
        System.out.println(str);
        Typeface myTypeface = Typeface.createFromAsset(this.host.getActivity().getAssets(), "fonts/font4.ttf");
        // inflate dialog with custom view
        LayoutInflater inflaterr = this.host.getActivity().getLayoutInflater();
        View dialogLayout = inflaterr.inflate(R.layout.custom_dialog, null, true);
        // Requires the tapped row to contain txtListProfileFullName, as certificate_list_item rows
        // do; otherwise findViewById returns null and getText throws. The text is only printed.
        TextView txtTitle = (TextView) view.findViewById(R.id.txtListProfileFullName);
        System.out.println("txtTitle=" + txtTitle.getText().toString());
        String imagename = "";
        // The URI is built from the path alone; only the adapter checks whether the file exists,
        // and it uses that only to choose the row icon.
        imagename = "" + MainActivity.storagePath + "/advari/certificate/" + this.host.studentIds[position] + ".pdf";
        File imagefile = new File(imagename);
        System.out.println("" + MainActivity.storagePath + "/advari/certificate/" + this.host.studentIds[position] + ".pdf");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(imagefile), "application/pdf");
        intent.setFlags(1073741824);
        // createChooser makes the system show an app picker titled "Open File" on every tap,
        // rather than opening a default viewer.
        Intent intent2 = Intent.createChooser(intent, "Open File");
        try {
            this.host.startActivity(intent2);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.host.getActivity(), "\u062f\u0631 \u06af\u0648\u0634\u06cc \u0634\u0645\u0627 \u0646\u0631\u0645\u200c\u0627\u0641\u0632\u0627\u0631 \u0628\u0627\u0632 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644 pdf \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f\u060c \u0644\u0627\u0632\u0645 \u0627\u0633\u062a \u0628\u0631\u0627\u06cc \u0645\u0634\u0627\u0647\u062f\u0647 \u0641\u0627\u06cc\u0644 \u062c\u0632\u0626\u06cc\u0627\u062a\u060c \u0627\u06cc\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0628\u0631\u0627\u06cc \u06af\u0648\u0634\u06cc \u062e\u0648\u062f \u062f\u0631\u06cc\u0627\u0641\u062a \u0646\u0645\u0627\u06cc\u06cc\u062f", Toast.LENGTH_LONG).show();
        }
    }
}
