/*
 * Turns a click on the hidden position label in OstanSpinnerAdapter2's closed row into a
 * LoadLocationTask for that province.
 */
package com.example.advari;

import android.view.View;
import android.widget.TextView;

final class OstanItemClickListener implements View.OnClickListener
{
	private OstanSpinnerAdapter2 adapter;

	OstanItemClickListener(OstanSpinnerAdapter2 ostanAdapter)
	{
		this.adapter = ostanAdapter;
	}

	/**
	 * The clicked view must be a TextView whose text is a whole number inside provinceNames, or
	 * parseInt or the array lookup throws. For text "3" the task gets "1", provinceNames[3] and
	 * "3".
	 */
	@Override
	public final void onClick(View view)
	{
		System.out.println("position_ostan%%%%%%%%%%%%%%%%%%%"
				+ this.adapter.host.spinnerPosition);
		// the clicked label holds the province position
		new LoadLocationTask(this.adapter.host, (byte) 0).execute(new String[] { "1",
				this.adapter.host.provinceNames[Integer
						.parseInt(((TextView) view).getText().toString())],
				((TextView) view).getText().toString() });
	}
}
