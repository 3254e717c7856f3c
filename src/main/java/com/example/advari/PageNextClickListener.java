/*
 * On click, replaces the fragment in content_frame with a RegistrationFragment for the next step.
 * It passes the picture fragment's stepIndex plus one and the shared static
 * PictureFragment.pictureName.
 */
package com.example.advari;

import android.view.View;

final class PageNextClickListener implements View.OnClickListener {
    private PictureFragment fragment;

    PageNextClickListener(PictureFragment pictureFragment) {
        this.fragment = pictureFragment;
    }

    @Override
    public final void onClick(View view) {
        android.support.v4.app.FragmentManager fragmentManager = this.fragment.getActivity().getSupportFragmentManager();
        RegistrationFragment newFragment = new RegistrationFragment();
        // The transaction is not added to the back stack.
        fragmentManager.beginTransaction().replace(R.id.content_frame, newFragment.createWithToken(this.fragment.getActivity().getApplicationContext(), this.fragment.stepIndex + 1, PictureFragment.pictureName)).commit();
    }
}
