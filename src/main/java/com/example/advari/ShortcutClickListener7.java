/*
 * Shortcut click handler that opens the item stored at index 7 of the fragment's positions array
 * through MainActivity.openItem. Any exception, such as an array shorter than eight entries, is
 * swallowed.
 */
package com.example.advari;

import android.view.View;

final class ShortcutClickListener7 implements View.OnClickListener
{
    private SearchFragment fragment;
    
    ShortcutClickListener7(SearchFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View view)
    {
        try
        {
            ((MainActivity) this.fragment.getHostActivity()).openItem(this.fragment.positions[7]);
        }
        catch(Exception ignored)
        {
        }
    }
}
