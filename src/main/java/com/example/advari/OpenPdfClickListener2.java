/*
 * Opens a downloaded details PDF when a row's PDF area is tapped. It reads the file name and group
 * id from hidden views in the clicked layout and builds the same path DownloadTask3 writes to. It
 * then either asks the user to download first or hands the file to a PDF viewer through a chooser.
 */
package com.example.advari;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

final class OpenPdfClickListener2 implements View.OnClickListener {
	private ResultAdapter3 adapter;

	OpenPdfClickListener2(ResultAdapter3 adapter){
		this.adapter = adapter;
	}

	@Override
	public void onClick(View loading_layout) {
		Boolean has_free_file = false;

		TextView pdf_text2 = (TextView) loading_layout.findViewById(R.id.pdf_file_name);
		TextView pdf_text_group_id = (TextView) loading_layout.findViewById(R.id.pdf_group_id);

		try {
			adapter.fragment.getActivity();
			File f = new File(
					MainActivity.storagePath
							+ "/advari/standard_upload/"
							+ pdf_text_group_id.getText().toString()
							+ "/"
							+ pdf_text2.getText().toString());
			if (!f.exists()) {
				Toast.makeText(
						adapter.fragment.getActivity()
						.getApplicationContext(),
						"ابتدا فایل جزئیات دوره را دانلود نمایید",
						Toast.LENGTH_LONG).show();
			} else {
				adapter.fragment.getActivity();
				File file = new File(
						MainActivity.storagePath
								+ "/advari/standard_upload/"
								+ pdf_text_group_id
								.getText().toString()
								+ "/"
								+ pdf_text2.getText()
								.toString());
				adapter.fragment.getActivity();
				System.out
				.println("pdffffffffffff"
						+ MainActivity.storagePath
						+ "/standard_upload/"
						+ pdf_text_group_id.getText()
						.toString() + "/"
						+ pdf_text2.getText().toString());
				// The intent carries a file Uri with the PDF MIME type. FLAG_ACTIVITY_NO_HISTORY
				// keeps the viewer out of the back stack once the user leaves it, and the chooser
				// lets the user pick among installed viewers.
				Intent intent = new Intent(
						Intent.ACTION_VIEW);

				intent.setDataAndType(Uri.fromFile(file),
						"application/pdf");

				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				Intent chooser = Intent.createChooser(intent,
						"Open File");

				try {
					adapter.fragment
							.startActivity(chooser);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(
							adapter.fragment.getActivity(),
							"در گوشی شما نرم\u200cافزار باز کننده فایل pdf وجود ندارد، لازم است برای مشاهده فایل جزئیات، این برنامه را برای گوشی خود دریافت نمایید",
							Toast.LENGTH_LONG).show();
				}
			}

		} catch (Exception e) {
			// Any other exception sets the fragment's shared errorFlag to 1; DownloadTask3 resets
			// it at the start of its next run.
			e.printStackTrace();
			adapter.fragment.errorFlag = 1;
		}


	}
}
