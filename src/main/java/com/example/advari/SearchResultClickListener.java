/*
 * Opens the detail screen for a tapped search result. It reads ids[i] from the fragment and
 * replaces content_frame with a RegistrationDetailFragment built from pageNumber + 1, that id, 2
 * and "personal". The transaction is added to the back stack so Back returns to the list.
 */
package com.example.advari;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public final class SearchResultClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    private SearchFragment4 fragment;

    public SearchResultClickListener(SearchFragment4 f)
    {
        fragment = f;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The item and font lookups and the inflated view on these lines are discarded; only the
        // row title is read, for logging.
        adapterview.getItemAtPosition(i);
        Typeface.createFromAsset(fragment.getActivity().getAssets(), "fonts/font4.ttf");
        fragment.getActivity().getLayoutInflater().inflate(R.layout.empty_frame, null, true);
        // view is the tapped row, built from contact_row by SearchResultAdapter, which contains
        // row_title.
        TextView titleView = (TextView)view.findViewById(R.id.row_title);
        System.out.println((new StringBuilder("txtTitle=")).append(titleView.getText().toString()).toString());
        System.out.println((new StringBuilder("azmoon_id[position]")).append(fragment.ids[i]).toString());
        android.support.v4.app.FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
        RegistrationDetailFragment detailFragment = new RegistrationDetailFragment();
        // ids[i] matches the tapped row because the adapter is built over the same ids array.
        fragmentManager.beginTransaction().replace(R.id.content_frame, detailFragment.createWithType(fragment.getActivity().getApplicationContext(), fragment.pageNumber + 1, fragment.ids[i], 2, "personal")).addToBackStack(null).commit();
    }
}
