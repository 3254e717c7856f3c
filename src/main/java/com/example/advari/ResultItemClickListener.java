/*
 * Opens a CertificateListFragment for a tapped search result. It replaces the fragment in
 * content_frame and adds the change to the back stack, so Back returns to the result list.
 * newInstance receives the token at the tapped position in the host's tokens array, the host's
 * selectedPosition plus one, and the static SearchFragment3.searchMode.
 */
package com.example.advari;

import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public final class ResultItemClickListener implements AdapterView.OnItemClickListener
{
	private SearchFragment3 host;

	public ResultItemClickListener(SearchFragment3 host) {
		this.host = host;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
	        long id) {
			
		parent.getItemAtPosition(position);
		
		Typeface tf = Typeface.createFromAsset(host.getActivity().getAssets(),"fonts/font4.ttf");
		
		LayoutInflater inflater=host.getActivity().getLayoutInflater();  
		final View rowView=inflater.inflate(R.layout.certificate_item,null,true);  
		
		TextView txtTitle = (TextView)view.findViewById(R.id.txtName);
		
		System.out.println("txtTitle=" + txtTitle.getText().toString());
		// tokens must have an entry for every list position, because the tapped position indexes
		// it directly.
		System.out.println("azmoon_id[position]" + host.tokens[position]);
		
		FragmentManager fragmentManager2 =host.getActivity().getSupportFragmentManager();
		Fragment mFrag2 =  new CertificateListFragment();
		
		FragmentTransaction ft = fragmentManager2.beginTransaction();
		// newInstance is called on a separate instance, and the fragment it returns is the one
		// placed in the container.
		ft.replace(R.id.content_frame, ((CertificateListFragment)mFrag2).newInstance(host.getActivity().getApplicationContext(), host.selectedPosition + 1, host.tokens[position], SearchFragment3.searchMode)).addToBackStack(null).commit();	
		
	}
}
