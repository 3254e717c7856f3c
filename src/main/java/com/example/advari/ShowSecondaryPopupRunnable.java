/*
 * When run, shows MainActivity's secondaryPopupWindow rather than popupWindow, centred with zero
 * offset in the anchor view's window. Any exception from showing it is swallowed.
 */
package com.example.advari;

import android.view.Gravity;
import android.view.View;

final class ShowSecondaryPopupRunnable implements Runnable
{
    private final View anchorView;
    private MainActivity activity;
    
    ShowSecondaryPopupRunnable(MainActivity activity, View anchorView)
    {
        this.activity = activity;
        this.anchorView = anchorView;
    }
    
    @Override
    public final void run()
    {
        try
        {
            this.activity.secondaryPopupWindow.showAtLocation(this.anchorView, Gravity.CENTER, 0, 0);
        }
        catch(Exception ignored)
        {
        }
    }
}
