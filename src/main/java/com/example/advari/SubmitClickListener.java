/*
 * On each tap, creates a new RegisterTask2 for the Activate screen, stores it in host.at and
 * starts it with nineteen strings read from the form. The values are positional: the task receives
 * them as one String array in the order built below.
 */
package com.example.advari;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
    private Activate host;

    /**
     * host must already have its form fields, spinners and value arrays set up, because onClick
     * reads all of them.
     */
    SubmitClickListener(Activate a) {
        this.host = a;
    }

    @Override
    public void onClick(View v) {
        // A new task is created on each tap because an AsyncTask instance can be executed only
        // once.
        this.host.at = new RegisterTask2(this.host);
        // On API 11 and later, THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks
        // instead of waiting on the default serial executor; older versions use plain execute.
        if (Build.VERSION.SDK_INT >= 11) {//for Android verden 3 and up
            // Positions 0 to 6 are first name, last name, father's name, national id, id number,
            // passport and birth city. Position 7 is empty, 8 is nationality, 9 is mobile, 10 to
            // 14 are empty, then 15 gender, 16 year, 17 month and 18 day. The spinner values index
            // the host arrays; getSelectedItemPosition returns -1 when nothing is selected, and
            // that throws here.
            host.at.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{
                this.host.edtFirstName_ESS.getText().toString(),
                this.host.edtLastName_ESS.getText().toString(),
                this.host.edtFatherName_ESS.getText().toString(),
                this.host.edtNationalID_ESS.getText().toString(),
                this.host.edtIdNumber_ESS.getText().toString(),
                this.host.edtPassport_ESS.getText().toString(),
                this.host.edtBirthCity_ESS.getText().toString(),
                "",
                this.host.nationalityValues[this.host.spNationality_ESS.getSelectedItemPosition()].toString(),
                this.host.edtMobile_ESS.getText().toString(),
                "",
                "",
                "",
                "",
                "",
                this.host.gendervalues[this.host.spGender_ESS.getSelectedItemPosition()].toString(),
                this.host.edtYear_ESS.getText().toString(),
                this.host.monthvalues[this.host.spMonth_ESS.getSelectedItemPosition()].toString(),
                this.host.edtDay_ESS.getText().toString(),
            });
        } else {

            // This array must list the same nineteen values in the same order as the branch above;
            // a change to one must be made in the other.
            host.at.execute(new String[]{
                this.host.edtFirstName_ESS.getText().toString(),
                this.host.edtLastName_ESS.getText().toString(),
                this.host.edtFatherName_ESS.getText().toString(),
                this.host.edtNationalID_ESS.getText().toString(),
                this.host.edtIdNumber_ESS.getText().toString(),
                this.host.edtPassport_ESS.getText().toString(),
                this.host.edtBirthCity_ESS.getText().toString(),
                "",
                this.host.nationalityValues[this.host.spNationality_ESS.getSelectedItemPosition()].toString(),
                this.host.edtMobile_ESS.getText().toString(),
                "",
                "",
                "",
                "",
                "",
                this.host.gendervalues[this.host.spGender_ESS.getSelectedItemPosition()].toString(),
                this.host.edtYear_ESS.getText().toString(),
                this.host.monthvalues[this.host.spMonth_ESS.getSelectedItemPosition()].toString(),
                this.host.edtDay_ESS.getText().toString(),
            });
        }
        System.out.println("onclick");
    }
}
