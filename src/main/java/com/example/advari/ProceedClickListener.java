/*
 * Handles the proceed button of PersonalSelectFragment by replacing the fragment in content_frame
 * with one built by RegistrationFragment.createWithToken from the static token and the fragment's
 * position plus one. The transaction is not added to the back stack.
 */
package com.example.advari;

import android.view.View;

final class ProceedClickListener
    implements android.view.View.OnClickListener
{

    private PersonalSelectFragment fragment;

    ProceedClickListener(PersonalSelectFragment personalselectfragment)
    {
        fragment = personalselectfragment;
    }

    @Override
    public final void onClick(View view)
    {
        System.out.println((new StringBuilder("token_tmp=")).append(PersonalSelectFragment.token).toString());
        android.support.v4.app.FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
        RegistrationFragment registrationFragment = new RegistrationFragment();
        // createWithToken is called on a temporary RegistrationFragment, and its return value is
        // what goes into the frame.
        fragmentManager.beginTransaction().replace(R.id.content_frame, registrationFragment.createWithToken(fragment.getActivity().getApplicationContext(), fragment.position + 1, PersonalSelectFragment.token)).commit();
    }
}
