/*
 * When run, shows MainActivity's popupWindow centred, with zero offset, in the window of the given
 * anchor view. Any exception from showing it, such as a null popup, is swallowed.
 */
package com.example.advari;

import android.view.Gravity;
import android.view.View;

final class ShowDialogRunnable implements Runnable
{
    private final View anchorView;
    private MainActivity activity;
    
    ShowDialogRunnable(MainActivity activity, View anchorView)
    {
        this.activity = activity;
        this.anchorView = anchorView;
    }
    
    @Override
    public final void run()
    {
        try
        {
            this.activity.popupWindow.showAtLocation(this.anchorView, Gravity.CENTER, 0, 0);
        }
        catch(Exception ignored)
        {
        }
    }
}
