/*
 * Fills the certificate list when no rows match: each position gets a newly inflated no-result row
 * whose title shows a fixed message in the asset font, whatever item strings were passed in.
 * CertificateListFragment supplies a one-item array, so exactly one message row appears there; the
 * drop-down view is left to ArrayAdapter.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class EmptyResultAdapter2 extends ArrayAdapter {
	EmptyResultAdapter2(CertificateListFragment certificateListFragment, Context context, int simple_list_item_1, String[] values4) {
		super(context, android.R.layout.simple_list_item_1, values4);
		this.f = certificateListFragment;
	}

	private CertificateListFragment f;

	@Override
	public final View getDropDownView(int position, View convertView,
			ViewGroup parent) {

		View row = super.getDropDownView(position, convertView, parent);

		return row;
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		Typeface font = Typeface.createFromAsset(
				f.getActivity().getAssets(), "fonts/font4.ttf");
		LayoutInflater inflater = f.getActivity().getLayoutInflater();
		View row = inflater.inflate(R.layout.row_list_row_no_result, null,
				true);
		TextView txtTitle = (TextView) row.findViewById(R.id.row_name);
		txtTitle.setPadding(30, 10, 0, 0);
		txtTitle.setTextSize(18);
		txtTitle.setTypeface(font);
		// The item text from the array is not used; this message replaces it.
		txtTitle.setText("سابقه‌ای برای مشاهده گواهینامه یافت نشد!");
		txtTitle.setTextColor(Color.BLACK);
		return row;
	}
}
