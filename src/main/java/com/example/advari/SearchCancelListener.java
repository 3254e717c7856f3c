/*
 * Closes the search bar: it resets SearchFragment.searchMode to 0, hides the close button and
 * search field, shows the open button, and calls filter with an empty string so the list is no
 * longer narrowed by the old query.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

final class SearchCancelListener implements View.OnClickListener
{
    private final ImageButton closeButton;
    private final ImageButton openButton;
    private final EditText searchField;
    private SearchFragment fragment;
    
    SearchCancelListener(SearchFragment fragment, ImageButton closeButton, ImageButton openButton, EditText searchField)
    {
        this.fragment = fragment;
        this.openButton = openButton;
        this.closeButton = closeButton;
        this.searchField = searchField;
    }
    
    @Override
    public final void onClick(View view)
    {
        // searchMode is static, so this reset is seen through every SearchFragment instance, not
        // only this listener's fragment.
        SearchFragment.searchMode = 0;
        this.closeButton.setVisibility(View.GONE);
        this.openButton.setVisibility(View.VISIBLE);
        this.searchField.setVisibility(View.GONE);
        this.fragment.filter("");
    }
}
