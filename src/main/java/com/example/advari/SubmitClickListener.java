package com.example.advari;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

/**
 * Sends the registration form to RegisterTask2 as nineteen ordered strings.
 */
final class SubmitClickListener implements View.OnClickListener {
    private Activate host;

    SubmitClickListener(Activate a) {
        this.host = a;
    }

    @Override
    public void onClick(View v) {
        // A new task is created on each click, because an AsyncTask can only run once.
        this.host.loader = new RegisterTask2(this.host);
        // From API 11, plain execute runs tasks one after another, so the thread pool executor
        // lets this one run alongside others.
        if (Build.VERSION.SDK_INT >= 11) {//for Android verden 3 and up
            // The order of these entries is positional and must match what RegisterTask2 reads;
            // the empty strings keep unused slots in place.
            host.loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{
                this.host.firstNameField.getText().toString(),
                this.host.lastNameField.getText().toString(),
                this.host.fatherNameField.getText().toString(),
                this.host.nationalIdField.getText().toString(),
                this.host.idNumberField.getText().toString(),
                this.host.passportField.getText().toString(),
                this.host.birthCityField.getText().toString(),
                "",
                this.host.nationalityCodes[this.host.nationalitySpinner.getSelectedItemPosition()].toString(),
                this.host.mobileField.getText().toString(),
                "",
                "",
                "",
                "",
                "",
                this.host.genderCodes[this.host.genderSpinner.getSelectedItemPosition()].toString(),
                this.host.yearField.getText().toString(),
                this.host.monthCodes[this.host.monthSpinner.getSelectedItemPosition()].toString(),
                this.host.dayField.getText().toString(),
            });
        } else {

            // Same array as above; keep both lists identical when changing fields.
            host.loader.execute(new String[]{
                this.host.firstNameField.getText().toString(),
                this.host.lastNameField.getText().toString(),
                this.host.fatherNameField.getText().toString(),
                this.host.nationalIdField.getText().toString(),
                this.host.idNumberField.getText().toString(),
                this.host.passportField.getText().toString(),
                this.host.birthCityField.getText().toString(),
                "",
                this.host.nationalityCodes[this.host.nationalitySpinner.getSelectedItemPosition()].toString(),
                this.host.mobileField.getText().toString(),
                "",
                "",
                "",
                "",
                "",
                this.host.genderCodes[this.host.genderSpinner.getSelectedItemPosition()].toString(),
                this.host.yearField.getText().toString(),
                this.host.monthCodes[this.host.monthSpinner.getSelectedItemPosition()].toString(),
                this.host.dayField.getText().toString(),
            });
        }
        System.out.println("onclick");
    }
}
