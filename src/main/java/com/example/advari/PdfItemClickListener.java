/*
 * Opens the certificate PDF for a tapped list row in an external viewer. The row position indexes
 * the fragment's studentIds array, so the list order must match the arrays filled by
 * CertificateListFragment.loadCertificates; the path is built the same way as in
 * CertificateAdapter. The intent goes through a chooser, and when no activity can handle it a long
 * toast is shown instead.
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

public final class PdfItemClickListener implements AdapterView.OnItemClickListener{

	public PdfItemClickListener(
			CertificateListFragment certificateListFragment) {
		this.f = certificateListFragment;
	}
	private CertificateListFragment f;

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {

		Object title = parent.getItemAtPosition(position);
		System.out.println(title.toString());


		Typeface.createFromAsset(
				f.getActivity().getAssets(), "fonts/font4.ttf");
		LayoutInflater inflater = f.getActivity().getLayoutInflater();
		inflater.inflate(R.layout.row_list_row, null,
				true);
		final TextView txt = (TextView) view.findViewById(R.id.row_name);

        System.out.println("txtTitle="+txt.getText().toString());

        // Example: storagePath /sdcard and id 7 give /sdcard/advari/certificate/7.pdf; the file's
        // existence is not checked before launching.
        File file = new File(((MainActivity) f.getActivity()).storagePath+"/advari/certificate" + "/" +f.studentIds[position] +".pdf");
        System.out.println(((MainActivity) f.getActivity()).storagePath+"/advari/certificate" + "/" +f.studentIds[position] +".pdf");

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/pdf");
        // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        Intent intent2 = Intent.createChooser(intent, "Open File");
        try {
        	f.startActivity(intent2);
        } catch (ActivityNotFoundException e) {
            // No app on the device can open PDF files
            Toast.makeText(f
        			.getActivity(), "در گوشی شما نرم‌افزار باز کننده فایل pdf وجود ندارد، لازم است برای مشاهده فایل جزئیات، این برنامه را برای گوشی خود دریافت نمایید", Toast.LENGTH_LONG).show();
        }


	}
}
