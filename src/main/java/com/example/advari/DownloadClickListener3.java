/*
 * Starts a download for one result row when its download area is tapped. It reads the row's id,
 * file name and group id from hidden text views inside the clicked layout and hands them, in that
 * order, to DownloadTask3.
 */
package com.example.advari;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

final class DownloadClickListener3 implements View.OnClickListener {
	private ResultAdapter3 adapter;

	DownloadClickListener3(ResultAdapter3 adapter){
		this.adapter = adapter;
	}

	@Override
	public void onClick(View loading_layout) {
		TextView pdf_text1 = (TextView) loading_layout
				.findViewById(R.id.pdf_file_name_holder);
		TextView pdf_text5 = (TextView) loading_layout
				.findViewById(R.id.list_id);
		TextView pdf_text_group_id = (TextView) loading_layout
				.findViewById(R.id.pdf_group_id_holder);

		// If either the file name or the group id reads "null", in any letter case, no task starts
		// and only a toast is shown.
		if (!pdf_text1.getText().toString().equalsIgnoreCase("null") && !pdf_text_group_id.getText().toString().equalsIgnoreCase("null")) {

			new DownloadTask3(adapter.fragment).execute(new String[] {

					pdf_text5.getText().toString(),
					pdf_text1.getText().toString(),
					pdf_text_group_id.getText().toString() });

		} else {
			Toast.makeText(
					adapter.fragment.getActivity().getApplicationContext(),
					"فایل جزئیات این دوره هم اکنون آماده نشده است!",
					Toast.LENGTH_LONG).show();
		}

	}
}
