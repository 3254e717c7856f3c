/*
 * Collects the registration form on RegistrationFragment into one array of 25 strings and starts a
 * new RegisterTask with it. Text fields are read with getText and spinner choices are mapped to
 * codes. A code is looked up by indexing a code array with the spinner's selected position.
 * Everything is read on the click, before the task starts, so the task gets the form as it was at
 * that moment.
 */
package com.example.advari;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

/**
 * Gathers every form field and spinner code and starts a RegisterTask.
 */
final class SubmitClickListener4 implements View.OnClickListener
{

	private RegistrationFragment host;

	SubmitClickListener4(RegistrationFragment fragment)
	{
		this.host = fragment;
	}

	@Override
	public final void onClick(View view)
	{
		// A new task is made per click because an AsyncTask instance can run only once. It is
		// stored in the static registerTask field, which the next lines reach through host.
		RegistrationFragment.registerTask = new RegisterTask(this.host);
		// run in parallel where the executor API is available
		if (Build.VERSION.SDK_INT >= 11)
		host.registerTask.executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR, new String[] {
							this.host.firstNameField.getText().toString(),
							this.host.lastNameField.getText().toString(),
							this.host.fatherNameField.getText().toString(),
							this.host.nationalIdField.getText().toString(),
							this.host.identityNumberField.getText().toString(),
							this.host.passportField.getText().toString(),
							this.host.birthCityField.getText().toString(),
							"", this.host.nationalityCodes[this.host.nationalitySpinner
									.getSelectedItemPosition()].toString(),
							this.host.mobileField.getText().toString(),
							this.host.homePhoneField.getText().toString(),
							this.host.homePhonePrefixField.getText().toString(),
							this.host.homeAddressField.getText().toString(),
							this.host.zipCodeField.getText().toString(),
							RegistrationFragment.token,
							this.host.genderCodes[this.host.genderSpinner
									.getSelectedItemPosition()].toString(),
							this.host.birthYearField.getText().toString(),
							this.host.monthCodes[this.host.birthMonthSpinner
									.getSelectedItemPosition()].toString(),
							this.host.birthDayField.getText().toString(),
							this.host.provinceCodes[this.host.provinceSpinner
									.getSelectedItemPosition()].toString(),
							this.host.countyCodes[this.host.countySpinner
									.getSelectedItemPosition()].toString(),
							this.host.cityCodes[this.host.citySpinner
									.getSelectedItemPosition()].toString(),
							this.host.educationCodes[this.host.educationSpinner
									.getSelectedItemPosition()].toString(),
							this.host.statusCodes[this.host.studentStatusSpinner
									.getSelectedItemPosition()].toString(),
							this.host.maritalCodes[this.host.maritalSpinner
									.getSelectedItemPosition()].toString() });
		else
		host.registerTask.execute(new String[] {
					this.host.firstNameField.getText().toString(),
					this.host.lastNameField.getText().toString(),
					this.host.fatherNameField.getText().toString(),
					this.host.nationalIdField.getText().toString(),
					this.host.identityNumberField.getText().toString(),
					this.host.passportField.getText().toString(),
					this.host.birthCityField.getText().toString(),
					"", this.host.nationalityCodes[this.host.nationalitySpinner
							.getSelectedItemPosition()].toString(),
					this.host.mobileField.getText().toString(),
					this.host.homePhoneField.getText().toString(),
					this.host.homePhonePrefixField.getText().toString(),
					this.host.homeAddressField.getText().toString(),
					this.host.zipCodeField.getText().toString(),
					RegistrationFragment.token,
					this.host.genderCodes[this.host.genderSpinner
							.getSelectedItemPosition()].toString(),
					this.host.birthYearField.getText().toString(),
					this.host.monthCodes[this.host.birthMonthSpinner
							.getSelectedItemPosition()].toString(),
					this.host.birthDayField.getText().toString(),
					this.host.provinceCodes[this.host.provinceSpinner
							.getSelectedItemPosition()].toString(),
					this.host.countyCodes[this.host.countySpinner
							.getSelectedItemPosition()].toString(),
					this.host.cityCodes[this.host.citySpinner
							.getSelectedItemPosition()].toString(),
					this.host.educationCodes[this.host.educationSpinner
							.getSelectedItemPosition()].toString(),
					this.host.statusCodes[this.host.studentStatusSpinner
							.getSelectedItemPosition()].toString(),
					this.host.maritalCodes[this.host.maritalSpinner
							.getSelectedItemPosition()].toString() });
		System.out.println("onclick");
	}
}
