/*
 * Click handler for one row of a custom spinner list. It reads the row's caption and numeric id
 * and, depending on whether the caption matches one fixed text, shows either the foreign or the
 * Iranian input row of the RegistrationFragment. It then selects that id in the spinner named by
 * spinnerTag, compared case-insensitively, and for the province and county spinners starts a
 * LoadLocationTask. Every click ends by dispatching a back key down and up to the container's root
 * view.
 */
package com.example.advari;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class SpinnerSelectListener implements View.OnClickListener {
	private String spinnerTag;
	private View container;
	private RegistrationFragment host_reg;

	public SpinnerSelectListener(RegistrationFragment p_reg,
			ViewGroup container, String p_spinnerTag) {
		this.host_reg = p_reg;
		this.container = container;
		this.spinnerTag = p_spinnerTag;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public final void onClick(View v) {
		TextView tmpCTV = (TextView) v.findViewById(R.id.sgt_caption);
		TextView tmpIDV = (TextView) v.findViewById(R.id.sgt_id);
		String caption = tmpCTV.getText().toString();
		// Any other caption, including an empty one, shows the Iranian row and hides the foreign
		// one.
		if (caption.equalsIgnoreCase("غیر ایرانی")) {
			host_reg.foreignRow.setVisibility(View.VISIBLE);
			host_reg.iranianRow.setVisibility(View.GONE);
		} else {
			host_reg.foreignRow.setVisibility(View.GONE);
			host_reg.iranianRow.setVisibility(View.VISIBLE);
		}

		View rv = container.getRootView();

		if (this.spinnerTag.equalsIgnoreCase("st_nationality")) {
			host_reg.nationalitySpinner.setSelection(Integer
					.parseInt(tmpIDV.getText().toString()));
		} else if (this.spinnerTag.equalsIgnoreCase("spinner_ostan")) {
			host_reg.provinceSpinner.setSelection(Integer.parseInt(tmpIDV
					.getText().toString()));
			// Task parameters are the level ("1" here), the name looked up by the same id in
			// provinceNames, and the id as text. parseInt throws NumberFormatException if the id
			// view holds non-digits.
			LoadLocationTask task = new LoadLocationTask(host_reg);
			String[] param = new String[3];
			param[0] = "1";
			param[1] = host_reg.provinceNames[Integer.parseInt(tmpIDV.getText()
					.toString())];
			param[2] = tmpIDV.getText().toString();
			task.execute(param);
		} else if (this.spinnerTag.equalsIgnoreCase("productname_spinner2")) {
			host_reg.countySpinner.setSelection(Integer.parseInt(tmpIDV
					.getText().toString()));
			LoadLocationTask task = new LoadLocationTask(host_reg);
			String[] param = new String[3];
			param[0] = "2";
			param[1] = host_reg.countyNames[Integer.parseInt(tmpIDV.getText()
					.toString())];
			param[2] = tmpIDV.getText().toString();
			task.execute(param);
		} else if (this.spinnerTag.equalsIgnoreCase("shahrestan_spinner_tmp")) {
			// Same load as the county case (level "2", name from countyNames), but the selection
			// goes to spareSpinner. An unmatched tag only toggles the rows and sends the back key.
			host_reg.spareSpinner.setSelection(Integer.parseInt(tmpIDV.getText()
					.toString()));
			LoadLocationTask task = new LoadLocationTask(host_reg);
			String[] param = new String[3];
			param[0] = "2";
			param[1] = host_reg.countyNames[Integer.parseInt(tmpIDV.getText()
					.toString())];
			param[2] = tmpIDV.getText().toString();
			task.execute(param);
		}
		rv.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_BACK));
		rv.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,
				KeyEvent.KEYCODE_BACK));
	}

}
