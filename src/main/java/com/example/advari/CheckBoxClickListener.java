/*
 * Toggles the five notification option checkboxes built by SettingsFragment.onCreateView, keeping
 * each box's look and the fragment's matching flag field in step. The listener keeps no state of
 * its own: a box's current view id records whether it is checked. Each click reads that id,
 * restyles the box, writes "1" or "" to the flag on the shared fragment, and swaps the id to its
 * other form for the next click. The fragment must be attached and its rootView inflated before a
 * click arrives, since both the font and the box are reached through it.
 */
package com.example.advari;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;

/**
 * One instance is created per checkbox, all holding the same fragment, so every instance reads and
 * writes the same flag fields.
 */
final class CheckBoxClickListener implements View.OnClickListener {
    /**
     * Fragment whose rootView, optionLabels and flag fields every click reads or writes.
     */
    private SettingsFragment settings;

    CheckBoxClickListener(SettingsFragment sf) {
        settings = sf;
    }

    // A checkbox's id toggles between its option index (unchecked) and a marker id such as 110 (checked)
    @Override
    public final void onClick(View view) {
        // Loaded from the app's assets on every click and applied below with style 1, which is
        // bold, so the toggled box keeps the font onCreateView gave it.
        Typeface typeface = Typeface.createFromAsset(settings.getActivity().getAssets(), "fonts/font1.ttf");
        // Index 1 maps to editTimeFlag. The box starts with its bare index as id when unchecked
        // and the marker 110 when checked. The two tests are joined by else so that a box whose id
        // was just changed from 1 to 110 is not matched again and flipped straight back.
        if (view.getId() == 1) {
            settings.editTimeFlag = "1";
            System.out.println("checked");
            // Found by id under the fragment's root view. The yes/no radio buttons get ids 5 and 6
            // and the ringtone buttons 500 upward, so those ids stay clear of 0 to 4 and the
            // markers.
            CheckBox checkBox = (CheckBox) settings.rootView.findViewById(view.getId());
            Drawable checkedDrawable = settings.getResources().getDrawable(android.R.drawable.checkbox_on_background);
            // setCompoundDrawables draws a drawable at the bounds it already has, so without
            // setBounds the indicator would have zero size; 60 by 60 matches onCreateView.
            checkedDrawable.setBounds(0, 0, 60, 60);
            checkBox.setCompoundDrawables(null, null, checkedDrawable, null);
            // With the standard button drawable hidden, the right-hand compound drawable and the
            // background color are the only visible sign of the state.
            checkBox.setButtonDrawable(android.R.color.transparent);
            checkBox.setBackgroundDrawable(null);
            // The optionLabels index equals the bare id, so the label is the same in both states.
            checkBox.setText(settings.optionLabels[1]);
            checkBox.setTypeface(typeface, 1);
            checkBox.setBackgroundColor(Color.parseColor("#885E88E3"));
            checkBox.setTextSize(20.0F);
            checkBox.setTextColor(Color.BLACK);
            checkBox.setId(110);
            checkBox.setPadding(15, 15, 15, 15);
        } else if (view.getId() == 110) {
            settings.editTimeFlag = "";
            System.out.println("checked");
            CheckBox checkBox = (CheckBox) settings.rootView.findViewById(view.getId());
            Drawable checkedDrawable = settings.getResources().getDrawable(android.R.drawable.checkbox_off_background);
            checkedDrawable.setBounds(0, 0, 60, 60);
            checkBox.setCompoundDrawables(null, null, checkedDrawable, null);
            checkBox.setButtonDrawable(android.R.color.transparent);
            checkBox.setBackgroundDrawable(null);
            checkBox.setText(settings.optionLabels[1]);
            checkBox.setTypeface(typeface, 1);
            checkBox.setBackgroundColor(Color.parseColor("#88ffffff"));
            checkBox.setTextSize(20.0F);
            checkBox.setTextColor(Color.BLACK);
            checkBox.setId(1);
            checkBox.setPadding(15, 15, 15, 15);
        }
        // Index 2 maps to cardFlag with marker 220. This test reads the id after the block above
        // may have changed it, for example from 1 to 110. Since 110 matches none of the later
        // cases, at most one block runs per click.
        if (view.getId() == 2) {
            settings.cardFlag = "1";
            System.out.println("checked");
            CheckBox checkBox = (CheckBox) settings.rootView.findViewById(view.getId());
            Drawable checkedDrawable = settings.getResources().getDrawable(android.R.drawable.checkbox_on_background);
            checkedDrawable.setBounds(0, 0, 60, 60);
            checkBox.setCompoundDrawables(null, null, checkedDrawable, null);
            checkBox.setButtonDrawable(android.R.color.transparent);
            checkBox.setBackgroundDrawable(null);
            checkBox.setText(settings.optionLabels[2]);
            checkBox.setTypeface(typeface, 1);
            checkBox.setBackgroundColor(Color.parseColor("#885E88E3"));
            checkBox.setTextSize(20.0F);
            checkBox.setTextColor(Color.BLACK);
            checkBox.setId(220);
            checkBox.setPadding(15, 15, 15, 15);
        } else if (view.getId() == 220) {
            settings.cardFlag = "";
            System.out.println("checked");
            CheckBox checkBox = (CheckBox) settings.rootView.findViewById(view.getId());
            Drawable checkedDrawable = settings.getResources().getDrawable(android.R.drawable.checkbox_off_background);
            checkedDrawable.setBounds(0, 0, 60, 60);
            checkBox.setCompoundDrawables(null, null, checkedDrawable, null);
            checkBox.setButtonDrawable(android.R.color.transparent);
            checkBox.setBackgroundDrawable(null);
            checkBox.setText(settings.optionLabels[2]);
            checkBox.setTypeface(typeface, 1);
            checkBox.setBackgroundColor(Color.parseColor("#88ffffff"));
            checkBox.setTextSize(20.0F);
            checkBox.setTextColor(Color.BLACK);
            checkBox.setId(2);
            checkBox.setPadding(15, 15, 15, 15);
        }
        // Index 3 maps to publicFlag with marker 330.
        if (view.getId() == 3) {
            settings.publicFlag = "1";
            System.out.println("checked");
            CheckBox checkBox = (CheckBox) settings.rootView.findViewById(view.getId());
            Drawable checkedDrawable = settings.getResources().getDrawable(android.R.drawable.checkbox_on_background);
            checkedDrawable.setBounds(0, 0, 60, 60);
            checkBox.setCompoundDrawables(null, null, checkedDrawable, null);
            checkBox.setButtonDrawable(android.R.color.transparent);
            checkBox.setBackgroundDrawable(null);
            checkBox.setText(settings.optionLabels[3]);
            checkBox.setTypeface(typeface, 1);
            checkBox.setBackgroundColor(Color.parseColor("#885E88E3"));
            checkBox.setTextSize(20.0F);
            checkBox.setTextColor(Color.BLACK);
            checkBox.setId(330);
            checkBox.setPadding(15, 15, 15, 15);
        } else if (view.getId() == 330) {
            settings.publicFlag = "";
            System.out.println("checked");
            CheckBox checkBox = (CheckBox) settings.rootView.findViewById(view.getId());
            Drawable checkedDrawable = settings.getResources().getDrawable(android.R.drawable.checkbox_off_background);
            checkedDrawable.setBounds(0, 0, 60, 60);
            checkBox.setCompoundDrawables(null, null, checkedDrawable, null);
            checkBox.setButtonDrawable(android.R.color.transparent);
            checkBox.setBackgroundDrawable(null);
            checkBox.setText(settings.optionLabels[3]);
            checkBox.setTypeface(typeface, 1);
            checkBox.setBackgroundColor(Color.parseColor("#88ffffff"));
            checkBox.setTextSize(20.0F);
            checkBox.setTextColor(Color.BLACK);
            checkBox.setId(3);
            checkBox.setPadding(15, 15, 15, 15);
        }
        // Index 4 maps to privateFlag with marker 440.
        if (view.getId() == 4) {
            settings.privateFlag = "1";
            System.out.println("checked");
            CheckBox checkBox = (CheckBox) settings.rootView.findViewById(view.getId());
            Drawable checkedDrawable = settings.getResources().getDrawable(android.R.drawable.checkbox_on_background);
            checkedDrawable.setBounds(0, 0, 60, 60);
            checkBox.setCompoundDrawables(null, null, checkedDrawable, null);
            checkBox.setButtonDrawable(android.R.color.transparent);
            checkBox.setBackgroundDrawable(null);
            checkBox.setText(settings.optionLabels[4]);
            checkBox.setTypeface(typeface, 1);
            checkBox.setBackgroundColor(Color.parseColor("#885E88E3"));
            checkBox.setTextSize(20.0F);
            checkBox.setTextColor(Color.BLACK);
            checkBox.setId(440);
            checkBox.setPadding(15, 15, 15, 15);
        } else if (view.getId() == 440) {
            settings.privateFlag = "";
            System.out.println("checked");
            CheckBox checkBox = (CheckBox) settings.rootView.findViewById(view.getId());
            Drawable checkedDrawable = settings.getResources().getDrawable(android.R.drawable.checkbox_off_background);
            checkedDrawable.setBounds(0, 0, 60, 60);
            checkBox.setCompoundDrawables(null, null, checkedDrawable, null);
            checkBox.setButtonDrawable(android.R.color.transparent);
            checkBox.setBackgroundDrawable(null);
            checkBox.setText(settings.optionLabels[4]);
            checkBox.setTypeface(typeface, 1);
            checkBox.setBackgroundColor(Color.parseColor("#88ffffff"));
            checkBox.setTextSize(20.0F);
            checkBox.setTextColor(Color.BLACK);
            checkBox.setId(4);
            checkBox.setPadding(15, 15, 15, 15);
        }
        // Index 0 maps to registerTimeFlag with marker 100. The full id pairs are therefore 0/100,
        // 1/110, 2/220, 3/330 and 4/440. Any new option needs a pair that overlaps none of these
        // and none of the radio ids.
        if (view.getId() == 0) {
            System.out.println("checked");
            CheckBox checkBox = (CheckBox) settings.rootView.findViewById(view.getId());
            Drawable checkedDrawable = settings.getResources().getDrawable(android.R.drawable.checkbox_on_background);
            checkedDrawable.setBounds(0, 0, 60, 60);
            checkBox.setCompoundDrawables(null, null, checkedDrawable, null);
            checkBox.setButtonDrawable(android.R.color.transparent);
            checkBox.setBackgroundDrawable(null);
            checkBox.setText(settings.optionLabels[0]);
            checkBox.setTypeface(typeface, 1);
            checkBox.setBackgroundColor(Color.parseColor("#885E88E3"));
            settings.registerTimeFlag = "1";
            checkBox.setTextSize(20.0F);
            checkBox.setTextColor(Color.BLACK);
            checkBox.setId(100);
            checkBox.setPadding(15, 15, 15, 15);
        } else if (view.getId() == 100) {
            System.out.println("checked");
            settings.registerTimeFlag = "";
            CheckBox checkBox = (CheckBox) settings.rootView.findViewById(view.getId());
            Drawable checkedDrawable = settings.getResources().getDrawable(android.R.drawable.checkbox_off_background);
            checkedDrawable.setBounds(0, 0, 60, 60);
            checkBox.setCompoundDrawables(null, null, checkedDrawable, null);
            checkBox.setButtonDrawable(android.R.color.transparent);
            checkBox.setBackgroundDrawable(null);
            checkBox.setText(settings.optionLabels[0]);
            checkBox.setTypeface(typeface, 1);
            checkBox.setBackgroundColor(Color.parseColor("#88ffffff"));
            checkBox.setTextSize(20.0F);
            checkBox.setTextColor(Color.BLACK);
            checkBox.setId(0);
            checkBox.setPadding(15, 15, 15, 15);
        }
    }
}
