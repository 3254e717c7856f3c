/*
 * Click handler that replaces the content frame with a RegistrationDetailFragment. That fragment
 * is built from the application context, the static token and weekIndex plus one; for example,
 * weekIndex 0 passes 1.
 */
package com.example.advari;

import android.support.v4.app.FragmentManager;
import android.view.View;

final class OpenFormClickListener implements View.OnClickListener {
    private ExamListFragment parent;

    OpenFormClickListener(ExamListFragment exam_list_fragment) {
        this.parent= exam_list_fragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentManager fragmentManager =  parent.getActivity().getSupportFragmentManager();
        RegistrationDetailFragment fragment = new RegistrationDetailFragment();
        fragmentManager.beginTransaction().replace(R.id.content_frame, fragment.createWithToken(parent.getActivity().getApplicationContext(), 1+parent.weekIndex,parent.token)).commit();
    }
}
