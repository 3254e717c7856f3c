/*
 * Click handler that swaps the content frame for an AzmoonLocationFragment. It is created from the
 * application context, the shared token and weekIndex plus one, so weekIndex 2 passes 3.
 */
package com.example.advari;

import android.support.v4.app.FragmentManager;
import android.view.View;

final class OpenResultClickListener implements View.OnClickListener {
    private ExamListFragment parent;

    OpenResultClickListener(ExamListFragment exam_list_fragment) {
        this.parent= exam_list_fragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentManager fragmentManager =  parent.getActivity().getSupportFragmentManager();
        AzmoonLocationFragment fragment = new AzmoonLocationFragment();
        fragmentManager.beginTransaction().replace(R.id.content_frame, fragment.createForToken(parent.getActivity().getApplicationContext(), 1+parent.weekIndex,parent.token)).commit();
    }
}
