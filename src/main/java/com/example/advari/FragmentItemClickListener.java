/*
 * Opens the item a tapped search result points to by mapping the tapped position through the
 * fragment's positions array and passing the result to MainActivity.openItem. Any exception, such
 * as a position past that array's end, is swallowed.
 */
package com.example.advari;

import android.view.View;
import android.widget.AdapterView;

public final class FragmentItemClickListener implements AdapterView.OnItemClickListener
{
    private SearchFragment fragment;
    
    public FragmentItemClickListener(SearchFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, final View view, int position, long id)
    {
        parent.getItemAtPosition(position);
        
        try
        {
            ((MainActivity) this.fragment.getHostActivity()).openItem((this.fragment.positions[position]));
        }
        catch(Exception ignored)
        {
        }
    }
}
