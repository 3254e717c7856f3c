/*
 * Handles a tap on a custom dropdown row. The row's idd text holds the selected index, which is
 * applied to the AzmoonFragment spinner chosen by tag. For the spinner_ostan,
 * productname_spinner2, shahrestan_spinner_tmp and standard tags, the index and the matching name
 * also go to a background task. Afterwards a back key down and up are sent to the root view to
 * dismiss the dropdown.
 */
package com.example.advari;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

final class SpinnerClickListener implements View.OnClickListener {
    private AzmoonFragment activity;
    private View parentView;
    private String tag;

    public SpinnerClickListener(AzmoonFragment fragment, ViewGroup parentView, String tag) {
        this.activity = fragment;
        this.parentView = parentView;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        view.findViewById(R.id.sgt_caption);
        // idd must hold a plain integer string; Integer.parseInt throws NumberFormatException
        // otherwise, and the text is reparsed at every use.
        TextView txtTitle = (TextView) view.findViewById(R.id.idd);
        View rootView = this.parentView.getRootView();
        // Tags are compared ignoring case; an unmatched tag only dismisses the dropdown.
        if (this.tag.equalsIgnoreCase("st_nationality")) {
            Spinner nationalitySpinner = null;
            if (nationalitySpinner != null) {
                nationalitySpinner.setSelection(Integer.parseInt(txtTitle.getText().toString()));
            }
        } else if (this.tag.equalsIgnoreCase("spinner_ostan")) {
            this.activity.ostanSpinner.setSelection(Integer.parseInt(txtTitle.getText().toString()));
            // Example: idd text 3 selects ostan index 3 and runs LoadSpinnerTask with mode "1",
            // ostanNames[3] and "3". The index must lie within ostanNames.
            new LoadSpinnerTask(this.activity, (byte) 0).execute(new String[]{"1", this.activity.ostanNames[Integer.parseInt(txtTitle.getText().toString())], txtTitle.getText().toString()});
        } else if (this.tag.equalsIgnoreCase("productname_spinner2")) {
            this.activity.shahrestanSpinnerAlt.setSelection(Integer.parseInt(txtTitle.getText().toString()));
            // Mode "2" with the shahrestan name. This tag and shahrestan_spinner_tmp both read
            // shahrestanNames but set different spinners.
            new LoadSpinnerTask(this.activity, (byte) 0).execute(new String[]{"2", this.activity.shahrestanNames[Integer.parseInt(txtTitle.getText().toString())], txtTitle.getText().toString()});
        } else if (this.tag.equalsIgnoreCase("shahrestan_spinner_tmp")) {
            this.activity.shahrestanSpinner.setSelection(Integer.parseInt(txtTitle.getText().toString()));
            new LoadSpinnerTask(this.activity, (byte) 0).execute(new String[]{"2", this.activity.shahrestanNames[Integer.parseInt(txtTitle.getText().toString())], txtTitle.getText().toString()});
        } else if (this.tag.equalsIgnoreCase("standard")) {
            this.activity.shahrSpinner.setSelection(Integer.parseInt(txtTitle.getText().toString()));
            // StandardLoaderTask also receives the shared static AzmoonFragment.token as its
            // fourth argument.
            new StandardLoaderTask(this.activity).execute(new String[]{"2", this.activity.shahrNames[Integer.parseInt(txtTitle.getText().toString())], txtTitle.getText().toString(), AzmoonFragment.token});
        }
        // close the dropdown by simulating a back key press
        rootView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        rootView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
