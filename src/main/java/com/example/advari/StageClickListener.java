/*
 * Handles a tap on a stage row. It shows a toast with the row's title and marks the row. It copies
 * the id, owner type and online flag at that position from the host fragment into static
 * MainActivity fields, then replaces content_frame with a CardEntryFragment for that id and adds
 * the change to the back stack.
 */
package com.example.advari;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public final class StageClickListener implements AdapterView.OnItemClickListener {
    private ExamPhaseFragment host;

    public StageClickListener(ExamPhaseFragment host) {
        this.host = host;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
        Object obj_itemDetails = parent.getItemAtPosition(position);
        System.out.println(obj_itemDetails.toString());

        Typeface font = Typeface.createFromAsset(host.getActivity().getAssets(), "fonts/font4.ttf");
        LayoutInflater objLayoutInflater = host.getActivity().getLayoutInflater();

        View view2 = objLayoutInflater.inflate(R.layout.gridrow_stage, null, true);
        // The title is read from the tapped row view, not from view2, so the toast shows what that
        // row displays.
        TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        System.out.println("txtTitle=" + txtTitle.getText().toString());
        Toast.makeText(host.getActivity(), "مرحله " + txtTitle.getText().toString() + " انتخاب شد", Toast.LENGTH_SHORT).show();
        ImageView selectedImg = (ImageView) view.findViewById(R.id.imgSelected);
        selectedImg.setBackgroundResource(R.drawable.dark_right);
        System.out.println("azmoon_id[position]" + host.ids[position]);
        host.getActivity();
        // These are static fields, so they outlast this fragment and are overwritten by the next
        // tap.
        MainActivity.selectedExamId = host.ids[position];
        host.getActivity();
        MainActivity.selectedOwnerType = host.ownerTypes[position];
        host.getActivity();
        MainActivity.selectedOnline = host.online[position];

        android.support.v4.app.FragmentManager fm = host.getActivity().getSupportFragmentManager();
        CardEntryFragment objSubGrid = new CardEntryFragment();
        // The ids entry must be numeric. The new screen gets the host's mode plus one, so mode 1
        // with id "7" calls newInstance(context, 2, 7). The back stack entry lets Back return to
        // this list.
        fm.beginTransaction().replace(R.id.content_frame, objSubGrid.newInstance(host.getActivity().getApplicationContext(), host.mode+1, Integer.parseInt(host.ids[position]))).addToBackStack((String) null).commit();
    }
}
