package com.example.advari;

import android.support.v4.a.A;
import android.support.v4.a.K;
import android.support.v4.a.s;
import android.view.View;
import android.widget.AdapterView;

/**
 * Card 0 opens SearchFragment3, card 1 opens SearchFragment2; other cards do nothing.
 */
public final class SectionClickListener implements AdapterView.OnItemClickListener
{
	private GridFragment host;

	public SectionClickListener(GridFragment gridFragment) {
		this.host = gridFragment;
	}
		
	@Override
	public final void onItemClick(AdapterView<?> av, View v, int position, long id) 
	{

		 av.getItemAtPosition(position);
		 
		 A fragmentManager2 = null;
		 s mFrag2 = null;
		 K ft = null;
		 switch(position)
			{
			case 0:
				try{
					fragmentManager2 = host.b().d();
			    	mFrag2 =  new SearchFragment3();
			    	ft = fragmentManager2.a();
					ft.a(R.anim.card_flip_right_in, R.anim.card_flip_right_out);
					// Back-stacked so Back returns to the grid; any exception during the swap is
					// silently dropped.
					ft.a(R.id.content_frame, ((SearchFragment3)mFrag2).newInstance(host.b(),0)).a(null).b();	
				}
				catch(Exception ex)
				{}
				break;
			case 1:
				try{
					fragmentManager2 = host.b().d();
			    	mFrag2 =  new SearchFragment2();
			    	ft = fragmentManager2.a();
					ft.a(R.anim.card_flip_right_in, R.anim.card_flip_right_out);
					ft.a(R.id.content_frame, ((SearchFragment2)mFrag2).newInstance(host.b(),0,0)).a(null).b();	
				}
				catch(Exception ex)
				{}
				break;
			default:
				break;
			}
		
	}
}
