/*
 * Routes a tap on MainActivity's contact list to one of four tasks, chosen by the activity's
 * listMode ("contact", "contact_card", "contact_result" or "contact_online", compared ignoring
 * case). It first closes contactDialog, then passes values from the activity's parallel arrays at
 * the tapped position as the task's string parameters. For any other listMode, the tap only closes
 * the dialog.
 */
package com.example.advari;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public final class ContactItemClickListener implements AdapterView.OnItemClickListener {
    private MainActivity activity;

    public ContactItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Object o = parent.getItemAtPosition(position);
        String str = o.toString();
        System.out.println(str);
        Typeface myTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/font4.ttf");
        // inflate dialog with custom view
        LayoutInflater inflaterr = this.activity.getLayoutInflater();
        View dialogLayout = inflaterr.inflate(R.layout.custom_dialog, null, true);
        try {
            // Errors from dismiss, such as a null dialog, are ignored so that the task below still
            // starts.
            this.activity.contactDialog.dismiss();
        } catch (Exception e) {
        }
        // Requires the tapped row to hold txtListProfileFullName; its text is only printed.
        TextView txtTitle = (TextView) view.findViewById(R.id.txtListProfileFullName);
        System.out.println("txtTitle=" + txtTitle.getText().toString());
        if (this.activity.listMode.equalsIgnoreCase("contact")) {
            // The "contact" mode passes two values: the contact id and the code at the tapped
            // position.
            this.activity.contactTask.execute(new String[]{this.activity.contactIds[position], this.activity.contactCodes[position]});
        } else if (this.activity.listMode.equalsIgnoreCase("contact_card")) {
            // The card, result and online modes each pass five values in this order: first name,
            // last name, code, an id and a token. Online mode takes its id and token from the
            // separate online arrays.
            this.activity.contactCardTask.execute(new String[]{this.activity.contactFirstNames[position], this.activity.contactLastNames[position], this.activity.contactCodes[position], this.activity.contactCardIds[position], this.activity.contactTokens[position]});
        } else if (this.activity.listMode.equalsIgnoreCase("contact_result")) {
            this.activity.contactResultTask.execute(new String[]{this.activity.contactFirstNames[position], this.activity.contactLastNames[position], this.activity.contactCodes[position], this.activity.contactCardIds[position], this.activity.contactTokens[position]});
        } else if (this.activity.listMode.equalsIgnoreCase("contact_online")) {
            this.activity.contactOnlineTask.execute(new String[]{this.activity.contactFirstNames[position], this.activity.contactLastNames[position], this.activity.contactCodes[position], this.activity.contactOnlineIds[position], this.activity.contactOnlineTokens[position]});
        }
    }
}
