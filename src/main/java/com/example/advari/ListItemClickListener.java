/*
 * Opens a message's detail screen when a row of the message list is tapped. It sets the tapped
 * row's new_mark image to an empty check box drawable, then replaces content_frame with a
 * MessageDetailFragment and adds the change to the back stack so Back returns to the list.
 */
package com.example.advari;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;

public final class ListItemClickListener implements OnItemClickListener{
	@SuppressWarnings("unused")
	private MessageListFragment host;
	
	public ListItemClickListener(MessageListFragment host) {
		this.host = host;
	}

	@Override
	public final void onItemClick(AdapterView l, View v, int position, long id){
		Object o = (Object)l.getItemAtPosition(position);
		System.out.println(o.toString());
		Typeface tf = Typeface.createFromAsset(this.host.getActivity().getAssets(), "fonts/font4.ttf");
		LayoutInflater inflater = host.getActivity().getLayoutInflater();
		@SuppressWarnings("deprecation")
		View tmp_single_row = inflater.inflate(R.layout.single_row, null, true);
		
		v.findViewById(R.id.single_row_id);
		ImageView new_mark = (ImageView)v.findViewById(R.id.new_mark);
		new_mark.setBackgroundResource(R.drawable.ic_check_box_outline_blank_white_18dp);
		
		android.support.v4.app.FragmentManager fragmentManager = host.getActivity().getSupportFragmentManager();
		MessageDetailFragment fragment = new MessageDetailFragment();
		// Position indexes host.messageIds, so that array must follow the list's row order;
		// newInstance is called on a throwaway fragment, and the fragment it returns, built with
		// the host's page index plus one, is the one shown.
		fragmentManager.beginTransaction().replace(R.id.content_frame, fragment.newInstance(host.getActivity().getApplicationContext(), this.host.pageIndex + 1, String.valueOf(host.messageIds[position]))).addToBackStack((String)null).commit();
	}
}
