/*
 * Builds the rows of the certificate list from parallel arrays held by CertificateListFragment,
 * which passes itself in so each row can read name, major, standard code, serial, hours and
 * student id at the same position. The base ArrayAdapter only receives firstNames, so its length
 * decides how many rows appear, and the other arrays must be at least as long. getView inflates a
 * certificate row, styles five labelled TextViews with an asset font, and picks a PDF icon by
 * checking whether a file named after the student id exists under the activity's storage path.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

final class CertificateAdapter extends ArrayAdapter {
	/**
	 * The layout argument is ignored; the base adapter always uses simple_list_item_1 with
	 * firstNames as its items.
	 */
	CertificateAdapter(CertificateListFragment certificateListFragment, Context context, int simple_list_item_1, String[] firstNames) {
		super(context, android.R.layout.simple_list_item_1, firstNames);
		this.f = certificateListFragment;
	}

	private CertificateListFragment f;

	@Override
	public final View getDropDownView(int position, View convertView,
			ViewGroup parent) {

		// The base drop-down row comes from simple_list_item_1 and is a single TextView, so the
		// casts below hold.
		View row = super.getDropDownView(position, convertView, parent);

		Typeface font = Typeface.createFromAsset(
				f.getActivity().getAssets(), "fonts/font4.ttf");

		TextView txtvw = ((TextView) row);
		txtvw.setTypeface(font);


		((TextView) row).setText(f.firstNames[position]);

		return row;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		System.out.println("f...2");
		Typeface font = Typeface.createFromAsset(
				f.getActivity().getAssets(), "fonts/font4.ttf");
		LayoutInflater inflater = f.getActivity().getLayoutInflater();


		// A new row is inflated on every call and convertView is not reused, so each position gets
		// its own views.
		View row = inflater.inflate(R.layout.row_list_row_certificate, null, true);

		TextView txtTitle = (TextView) row.findViewById(R.id.row_name);
		TextView txtReducedTime = (TextView) row
				.findViewById(R.id.sgt_caption);
		TextView txtScore = (TextView) row
				.findViewById(R.id.value2);
		
		TextView txtCertificateSerial = (TextView) row
				.findViewById(R.id.row_title_certificate_serial);
		TextView txtCertificateHours = (TextView) row
				.findViewById(R.id.row_title_certificate_hours);

		row.findViewById(R.id.row_cardno);
		row.findViewById(R.id.row_icon);

		txtTitle.setText("نام : " + f.firstNames[position] + " "
				+ f.lastNames[position]);
		txtTitle.setTypeface(font);
		txtTitle.setTextColor(Color.BLACK);


		txtReducedTime.setText("حرفه : " + f.majors[position]);
		txtReducedTime.setTypeface(font);
		txtReducedTime.setTextColor(Color.BLACK);
		
		txtScore.setText("کد استاندارد : " + f.studentCodes[position]);
		txtScore.setTypeface(font);
		txtScore.setTextColor(Color.BLACK);

		txtCertificateSerial.setText("شماره شناسایی : " + f.serials[position]);
		txtCertificateSerial.setTypeface(font);
		txtCertificateSerial.setTextColor(Color.BLACK);

		txtCertificateHours.setText("ساعت آموزشی : " + f.hours[position]);
		txtCertificateHours.setTypeface(font);
		txtCertificateHours.setTextColor(Color.BLACK);

		ImageView imageViewIcon =(ImageView) row.findViewById(R.id.row_icon);

	    // Example: storagePath /sdcard and student id 42 give /sdcard/advari/certificate/42.pdf.
	    File file = new File(((MainActivity) f.getActivity()).storagePath+"/advari/certificate/"+f.studentIds[position]+".pdf");
	    System.out.println(((MainActivity) f.getActivity()).storagePath+"/advari/certificate/"+f.studentIds[position]+".pdf");

	    // The first icon stays when the PDF exists; a missing file swaps in the filled variant.
	    imageViewIcon.setImageResource(R.drawable.form_pdf_icon);
	    if (file.exists()) {
	      BitmapFactory.decodeFile(file.getAbsolutePath());
	    }
	    else{
	    	imageViewIcon.setImageResource(R.drawable.farm_pdf_icon_fill);
	    }

		txtTitle.setPadding(30, 10, 0, 0);
		txtTitle.setTextSize(18);

		return row;
	}
}
