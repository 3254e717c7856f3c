/*
 * Handles a tap on a list item for AzmoonFragment. It records the tapped position in pendingIndex
 * and keeps the tapped row view in emptyView as the current selection, toggling it off when the
 * same row is tapped again.
 */
package com.example.advari;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

public final class SelectionItemClickListener implements AdapterView.OnItemClickListener {
    private AzmoonFragment activity;

    public SelectionItemClickListener(AzmoonFragment fragment) {
        this.activity = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View parentView, int position, long id) {
        this.activity.pendingIndex = position;
        Object itemAtPosition = adapterView.getItemAtPosition(position);
        System.out.println(itemAtPosition.toString());
        Typeface typeface = Typeface.createFromAsset(this.activity.getActivity().getAssets(), "fonts/font4.ttf");
        this.activity.getActivity().getLayoutInflater().inflate(R.layout.dropdown_icon_item, null, true);
        // Reads the caption from the clicked row itself, so the row layout must contain row_title
        // or getText fails.
        TextView txtTitle = (TextView) parentView.findViewById(R.id.row_title);
        System.out.println("txtTitle=" + txtTitle.getText().toString());
        parentView.findViewById(R.id.row_picture);
        if (this.activity.emptyView != null) {
            this.activity.emptyView.findViewById(R.id.row_picture);
        } else {
            // The toast naming the chosen item appears only when no row was remembered before this
            // click.
            Toast.makeText(this.activity.getActivity(), "حرفه " + txtTitle.getText().toString() + " انتخاب شد", 0).show();
        }
        // clicking the same view again clears the selection
        if (this.activity.emptyView != parentView || this.activity.emptyView == null) {
            // Example: tap row A stores A, tapping A again clears it to null, then tapping B
            // stores B.
            this.activity.emptyView = parentView;
        } else {
            this.activity.emptyView = null;
        }
    }
}
