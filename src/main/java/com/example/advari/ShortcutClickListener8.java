/*
 * Shortcut click handler that opens the item stored at index 8 of the fragment's positions array
 * through MainActivity.openItem. Any exception, such as an array shorter than nine entries, is
 * swallowed.
 */
package com.example.advari;

import android.view.View;

final class ShortcutClickListener8 implements View.OnClickListener
{
    private SearchFragment fragment;
    
    ShortcutClickListener8(SearchFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View view)
    {
        try
        {
            ((MainActivity) this.fragment.getHostActivity()).openItem(this.fragment.positions[8]);
        }
        catch(Exception ignored)
        {
        }
    }
}
