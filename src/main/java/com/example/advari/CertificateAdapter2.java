/*
 * Builds the rows of SearchFragment2's certificate list. The String array given to the constructor
 * only sets how many items there are. Each row reads its text by position from the host fragment's
 * parallel arrays (firstNames, lastNames, majors, studentCodes, serials, hours, studentIds), so
 * those arrays must be at least as long as the adapter's items. Each row also looks for a
 * certificate PDF under MainActivity.storagePath and picks its icon from whether that file exists.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

final class CertificateAdapter2 extends ArrayAdapter {
    private SearchFragment2 host;

    /**
     * The textViewResourceId argument is ignored. The built-in simple_list_item_1 layout is always
     * passed to the superclass, and getDropDownView relies on it to get a TextView.
     */
    CertificateAdapter2(SearchFragment2 host, Context context, int textViewResourceId, String[] objects) {
        super(context, android.R.layout.simple_list_item_1, objects);
        this.host = host;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The superclass returns a simple_list_item_1 view, which is a TextView, so the casts
        // below hold; its text is replaced by the host's first name at the same position.
        View v = super.getDropDownView(position, convertView, parent);
        Typeface myTypeface = Typeface.createFromAsset(host.getActivity().getAssets(), "fonts/font4.ttf");
        ((TextView) v).setTypeface(myTypeface);
        ((TextView) v).setText(host.firstNames[position]);
        return v;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        System.out.println("f...2");
        // Hides the soft keyboard from whichever view holds focus each time a row is built; the
        // null check avoids asking for the window token when nothing is focused.
        if (host.getActivity().getCurrentFocus() != null)
            ((InputMethodManager) host.getActivity().getSystemService(host.getActivity().INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(host.getActivity().getCurrentFocus().getWindowToken(), 0);
        LayoutInflater inflater = host.getActivity().getLayoutInflater();
        // convertView is not reused, so each call inflates a fresh row from certificate_list_item.
        View rowView = inflater.inflate(R.layout.certificate_list_item, null, true);
        // Any failure while filling the row, for instance a position past the end of one of the
        // host arrays, is printed and the partly filled row is still returned.
        try {
            Typeface myTypeface = Typeface.createFromAsset(host.getActivity().getAssets(), "fonts/font4.ttf");
            TextView txtFullName = (TextView) rowView.findViewById(R.id.txtListProfileFullName);
            TextView txtTitle = (TextView) rowView.findViewById(R.id.txtListProfileJavabForoosh);
            TextView txtTitle2 = (TextView) rowView.findViewById(R.id.txtListProfileCode);
            TextView txtSerialNumber = (TextView) rowView.findViewById(R.id.txtListProfileShomeSenasaee);
            TextView txtHours = (TextView) rowView.findViewById(R.id.txtListProfileSaateAmozeshi);
            rowView.findViewById(R.id.imgListProfileImage);
            rowView.findViewById(R.id.imgListProfilePdf);
            // Each label is a fixed prefix followed by the host value at the same position; the
            // name line joins first and last name with one space.
            txtFullName.setText("\u0646\u0627\u0645 : " + host.firstNames[position] + " " + host.lastNames[position]);
            txtFullName.setTypeface(myTypeface);
            txtFullName.setTextColor(android.graphics.Color.BLACK);
            txtTitle.setText("\u062d\u0631\u0641\u0647 : " + host.majors[position]);
            txtTitle.setTypeface(myTypeface);
            txtTitle.setTextColor(android.graphics.Color.BLACK);
            txtTitle2.setText("\u06a9\u062f \u0627\u0633\u062a\u0627\u0646\u062f\u0627\u0631\u062f : " + host.studentCodes[position]);
            txtTitle2.setTypeface(myTypeface);
            txtTitle2.setTextColor(android.graphics.Color.BLACK);
            txtSerialNumber.setText("\u0634\u0645\u0627\u0631\u0647 \u0634\u0646\u0627\u0633\u0627\u06cc\u06cc : " + host.serials[position]);
            txtSerialNumber.setTypeface(myTypeface);
            txtSerialNumber.setTextColor(android.graphics.Color.BLACK);
            txtHours.setText("\u0633\u0627\u0639\u062a \u0622\u0645\u0648\u0632\u0634\u06cc : " + host.hours[position]);
            txtHours.setTypeface(myTypeface);
            txtHours.setTextColor(android.graphics.Color.BLACK);
            ImageView imgPdf = (ImageView) rowView.findViewById(R.id.imgListProfilePdf);
            // The path is storagePath + "/advari/certificate/" + student id + ".pdf"; for example,
            // student id 42 gives ".../advari/certificate/42.pdf". CertificateClickListener builds
            // the same path when the row is tapped.
            File pdfFile = new File("" + MainActivity.storagePath + "/advari/certificate/" + host.studentIds[position] + ".pdf");
            System.out.println("" + MainActivity.storagePath + "/advari/certificate/" + host.studentIds[position] + ".pdf");
            // bg_coin is set first and stays only when the PDF exists; otherwise ic_certificate
            // replaces it.
            imgPdf.setImageResource(R.drawable.bg_coin);
            if (pdfFile.exists()) {
                BitmapFactory.decodeFile(pdfFile.getAbsolutePath());
            } else {
                imgPdf.setImageResource(R.drawable.ic_certificate);
            }
            // Only the name line gets the 30px left and 10px top inset and the 18sp text size.
            txtFullName.setPadding(30, 10, 0, 0);
            txtFullName.setTextSize(18);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowView;
    }
}
