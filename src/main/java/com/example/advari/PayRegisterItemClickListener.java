/*
 * Starts the pay or register task for a tapped row of MainActivity's list, after closing
 * payRegisterDialog. A listMode of "pay" or "register" (case ignored) picks the task; any other
 * value starts nothing.
 */
package com.example.advari;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

public final class PayRegisterItemClickListener implements AdapterView.OnItemClickListener {
    private MainActivity activity;

    public PayRegisterItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Object o = parent.getItemAtPosition(position);
        Typeface myTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font4.ttf");
        // inflate dialog with custom view
        LayoutInflater inflaterr = this.activity.getLayoutInflater();
        View dialogLayout = inflaterr.inflate(R.layout.custom_dialog, null, true);
        // Dismiss errors are ignored so that the task launch below still runs.
        try {
            this.activity.payRegisterDialog.dismiss();
        } catch (Exception e) {
        }
        // A failure starting either task, such as a position outside the arrays, is printed and
        // the tap then does nothing more.
        try {
            if (this.activity.listMode.equalsIgnoreCase("pay")) {
                // Pay passes the id, amount and token at the tapped position; register passes the
                // id, the token and an empty third value.
                this.activity.payTask.execute(new String[]{this.activity.payIds[position], this.activity.payAmounts[position], this.activity.payTokens[position]});
            } else if (this.activity.listMode.equalsIgnoreCase("register")) {
                this.activity.registerTask.execute(new String[]{this.activity.registerIds[position], this.activity.registerTokens[position], ""});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
