/*
 * Switches SearchFragment3's header into edit mode. It shows the search field and gives it focus,
 * hides the title, and sets the static editMode to 1 so a rebuilt fragment view opens in the same
 * state.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

final class SearchButtonClickListener implements View.OnClickListener {
    private final ImageButton shownButton;
    private final ImageButton hiddenButton;
    private final EditText txt;
    private final TextView txtTitle;

    /**
     * The fragment passes its reset button as btnSearch (shown) and its edit button as btnBack
     * (hidden), so a tap reveals reset and hides edit.
     */
    SearchButtonClickListener(SearchFragment3 search_profile_list_fragment1, ImageButton btnSearch, ImageButton btnBack, EditText txt, TextView txtTitle) {
        this.shownButton = btnSearch;
        this.hiddenButton = btnBack;
        this.txt = txt;
        this.txtTitle = txtTitle;
    }

    @Override
    public void onClick(View v) {
        shownButton.setVisibility(View.VISIBLE);
        hiddenButton.setVisibility(View.GONE);
        txt.setVisibility(View.VISIBLE);
        txt.requestFocus();
        txtTitle.setVisibility(View.GONE);
        SearchFragment3.editMode = 1;
    }
}
