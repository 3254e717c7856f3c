/*
 * Opens the search bar by showing the search field, giving it focus and setting the static
 * SearchFragment.searchMode to 1.
 */
package com.example.advari;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

final class SearchToggleClickListener implements View.OnClickListener
{
    private final ImageButton closeButton;
    private final ImageButton openButton;
    private final EditText searchField;
    
    SearchToggleClickListener(SearchFragment fragment, ImageButton closeButton, ImageButton openButton, EditText searchField)
    {
        // Arguments are stored crosswise, with openButton holding the closeButton argument and
        // closeButton the openButton argument. As a result, onClick shows the button passed as
        // closeButton and hides the one passed as openButton.
        this.openButton = closeButton;
        this.closeButton = openButton;
        this.searchField = searchField;
    }
    
    @Override
    public final void onClick(View view)
    {
        this.openButton.setVisibility(View.VISIBLE);
        this.closeButton.setVisibility(View.GONE);
        searchField.setVisibility(View.VISIBLE);
        searchField.requestFocus();
        SearchFragment.searchMode = 1;
    }
}
