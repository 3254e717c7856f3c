/*
 * When the contact image is tapped, stores a new ParamsTask for the fragment on the host
 * MainActivity. It then asks that activity to pick a contact, passing the fragment's root view and
 * the tag contact_card.
 */
package com.example.advari;

import android.view.View;

final class ContactCardClickListener implements View.OnClickListener {
    private CardEntryFragment activity;

    ContactCardClickListener(CardEntryFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) activity.getActivity()).contactCardTask = new ParamsTask(activity);

        ((MainActivity) activity.getActivity()).pickContact(activity.rootView, "contact_card");
    }
}
