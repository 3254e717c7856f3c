package com.example.advari;

import android.view.View;

/**
 * Replaces the picture page with the next registration step.
 */
final class PageNextClickListener implements View.OnClickListener {
    private PictureFragment fragment;

    PageNextClickListener(PictureFragment pictureFragment) {
        this.fragment = pictureFragment;
    }

    @Override
    public final void onClick(View view) {
        android.support.v4.a.A fragmentManager = this.fragment.b().d();
        RegistrationFragment newFragment = new RegistrationFragment();
        // Passes the step index plus one, with the static picture name; this replace is not added
        // to the back stack.
        fragmentManager.a().a(R.id.content_frame, newFragment.createWithToken(this.fragment.b().getApplicationContext(), this.fragment.stepIndex + 1, PictureFragment.pictureName)).b();
    }
}
