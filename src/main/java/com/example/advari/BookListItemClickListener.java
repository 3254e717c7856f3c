/*
 * Handles a tap on a book list row: it stores the tapped position in the host fragment, then
 * either starts a download of that book's id and path or opens its PDF.
 */
package com.example.advari;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

public final class BookListItemClickListener implements AdapterView.OnItemClickListener {
	private BookGuideFragment host;

	public BookListItemClickListener(BookGuideFragment fragment) {
		host=fragment;
	}

	public final void onItemClick(final AdapterView adapterview, final View view,
			final int j, final long l) {
		final Object obj2 = adapterview.getItemAtPosition(j);
		System.out.println("position====" + j);
	    final Typeface tf = Typeface.createFromAsset(host.getHostActivity().getAssets(), "fonts/font4.ttf");
        final View layout1= host.getHostActivity().getLayoutInflater().inflate(R.layout.book_number_dialog, null, true);
	    layout1.findViewById(R.id.edt_book_num);
	    layout1.findViewById(R.id.btn_dl);
	    layout1.findViewById(R.id.btn_cancel);
		host.selectedIndex=j;

		// A static start mode of -1 selects the download; any other value opens the PDF by book
		// id.
		if (BookGuideFragment.startMode==-1)
			host.startDownload(host.bookIds[j],host.bookPaths[j]);
		else
		   host.openPdf(host.bookIds[j]);
	}
}
