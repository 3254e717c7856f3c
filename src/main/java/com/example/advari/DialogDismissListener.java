/*
 * Click handler that closes MainActivity's popup and then navigates by accountStatus. A value of 0
 * starts the exit activity with action end and finishes MainActivity; any other value starts
 * Activate with finishi set to 1 and leaves MainActivity running.
 */
package com.example.advari;

import android.content.Intent;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener
{
    private MainActivity activity;
    
    DialogDismissListener(MainActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View arg0)
    {
        // Dismissal is tried first, and any failure is swallowed so the navigation below still
        // runs.
        try
        {
            this.activity.popupWindow.dismiss();
        }
        catch(Exception ignored)
        {
        }
        
        MainActivity.DialogDismissed(this.activity, null);
        
        if(this.activity.accountStatus == 0)
        {
            Intent intent = new Intent(this.activity, exit.class);
            intent.putExtra("action", "end");
            this.activity.startActivity(intent);
            this.activity.finish();
            System.out.println("start.1");
        }
        else
        {
            Intent intent = new Intent(this.activity, Activate.class);
            intent.putExtra("finishi", "1");
            this.activity.startActivity(intent);
        }
    }
}
