/*
 * On click, stores a new SubmitTask built from the fragment in the host MainActivity, then calls
 * its showPanel with the fragment's root view and "contact_result".
 */
package com.example.advari;

import android.view.View;

final class ContactClickListener3 implements View.OnClickListener {
        private SearchResultFragment base;
		ContactClickListener3(SearchResultFragment searchResultFragment) {
            this.base=searchResultFragment;
		}
		@Override
        public final void onClick(View v) {
       	    ((MainActivity)base.getActivity()).contactResultTask=new SubmitTask(base);
             ((MainActivity)base.getActivity()).showPanel(base.rootView,"contact_result");
        }             
    }
