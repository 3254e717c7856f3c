/*
 * Handles taps on the exam date list. Each tap stores the row index on the owner fragment and puts
 * a fresh ReservationTask in its static loadTask. A row whose type is "1" also resets
 * MainActivity's selection and task and asks it to confirm the date; other rows only get a toast.
 */
package com.example.advari;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

public final class DateSelectListener implements AdapterView.OnItemClickListener {

	private ExamListFragment owner;
	
	public DateSelectListener(ExamListFragment owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		owner.selectedPosition = position;
		ExamListFragment.loadTask = new ReservationTask(owner);
		System.out.println("param4[position]==="+owner.param4[position]);
		System.out.println("param3[position]==="+owner.param3[position]);
		System.out.println("param2[position]==="+owner.param2[position]);
		System.out.println("param1[position]==="+owner.param1[position]);
		
		System.out.println("position==="+position);
		
		// The position indexes the fragment's parallel arrays type and param1 to param4, so each
		// array must cover every row of the list.
		if(owner.type[position].equalsIgnoreCase("1"))
		{

			((MainActivity)owner.getActivity()).selectedPosition = -1;
			((MainActivity)owner.getActivity()).requestTask = new ReservationTask(owner);
			try{
				String selectDate = "";
				// The date is param2, param3 and param4 joined with slashes, e.g. 1400, 3 and 15
				// give "1400/3/15", the same layout ReservationTask builds for action "6".
				selectDate = String.valueOf(owner.param2[position])+"/"+owner.param3[position]+"/"+owner.param4[position];
				((MainActivity)owner.getActivity()).confirmDateSelection(owner.rootView,"آیا تاریخ "+MainActivity.toPersianDate(selectDate)+" را به عنوان روز آزمون انتخاب می\u200cنمایید؟",ExamListFragment.token,
						owner.param1[position],owner.param2[position],owner.param3[position],owner.param4[position]);
				}catch(Exception ee){}
		}
		else
		{
			Toast.makeText(owner.getActivity(), "امکان انتخاب وجود ندارد", Toast.LENGTH_SHORT).show();
		}
	}

}
