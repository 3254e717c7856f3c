package com.example.advari;

import android.support.v4.a.K;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the screen matching the tapped grid cell, switching on the original menu index instead of
 * the filtered position.
 */
public final class GridItemClickListener implements AdapterView.OnItemClickListener
{
	
	
	  private OperationsGridFragment fragment;

	  public GridItemClickListener(OperationsGridFragment paramStandardSearchFragment)
	  {
		  fragment = paramStandardSearchFragment;
	  }

	  @Override
	  public final void onItemClick(AdapterView<?> AdapterViewName, View ViewName, int position, long id)
	  {
	    // The item itself is unused; only posarr decides where to go.
	    Object o = AdapterViewName.getItemAtPosition(position);
	    try{
			// posarr must be in step with the current adapter; a stale or empty array throws here,
			// the catch swallows it and the tap does nothing.
			switch (fragment.posarr[position]) {
				case 0:
                    // Each case replaces content_frame with a right-slide animation and adds the
                    // step to the back stack, so Back returns to this grid.
                    android.support.v4.a.A h = fragment.b().d();
		        	 HistoryFragment AsArchive = new HistoryFragment();
		        	 K c = h.a();
		        	 c.a(R.anim.enter_right, R.anim.exit_right);
		        	 c.a(R.id.content_frame, AsArchive.newInstance(fragment.b(), 0))
		        	    .a(null)
		        	    .b();
		        	 
					break;
                case 1:
                    android.support.v4.a.A f2 = fragment.b().d();
                    SearchFragment4 search4 = new SearchFragment4();
                    K s2 = f2.a();
                    s2.a(R.anim.enter_right, R.anim.exit_right);

                    s2.a(R.id.content_frame, search4.newInstance(fragment.b(), 0))
                            .a(null)
                            .b();
                    break;
                case 2:
                    android.support.v4.a.A f3 = fragment.b().d();
                    SearchFragment3 search3 = new SearchFragment3();
                    K s3 = f3.a();
                    s3.a(R.anim.enter_right, R.anim.exit_right);

                    // The "glance" mode is passed to the search screens opened from this overview;
                    // the screens opened elsewhere in this switch do not receive it.
                    s3.a(R.id.content_frame, search3.newInstanceWithMode(fragment.b(), 0,"glance"))
                            .a(null)
                            .b();
                    break;
				case 3:
						android.support.v4.a.A f4 = fragment.b().d();
					RegisterSearchFragment search4n = new RegisterSearchFragment();
						K s4 = f4.a();
						s4.a(R.anim.enter_right, R.anim.exit_right);

						s4.a(R.id.content_frame, search4n.newInstanceWithMode(fragment.b(), 0,"glance"))
								.a(null)
								.b();
					break;
				case 4:
						android.support.v4.a.A f5 = fragment.b().d();
					CardListFragment2 cardlist = new CardListFragment2();
						K s5 = f5.a();
						s5.a(R.anim.enter_right, R.anim.exit_right);

						s5.a(R.id.content_frame, cardlist.newInstance(fragment.b(), 0,"glance"))
								.a(null)
								.b();
					break;
				case 5:
					android.support.v4.a.A f6 = fragment.b().d();
					SearchFragment5 search5 = new SearchFragment5();
					K s6 = f6.a();
					s6.a(R.anim.enter_right, R.anim.exit_right);

					s6.a(R.id.content_frame, search5.newInstance(fragment.b(), 0,"glance"))
							.a(null)
							.b();
					break;
                case 6:
                    BookGuideFragment fragment8 = new BookGuideFragment();
                    K ft8 = fragment.b().d().a();
                    ft8.a(R.anim.enter_right, R.anim.exit_right);

                    ft8.a(R.id.content_frame, fragment8.newInstance(fragment.b(), 0,1))
                            .a(null)
                            .b();
                    break;
                case 7:
                    android.support.v4.a.A f = fragment.b().d();
                    StandardSearchFragment sr = new StandardSearchFragment();
                    K s = f.a();
                    s.a(R.anim.enter_right, R.anim.exit_right);

                    s.a(R.id.content_frame, sr.newInstance())
                            .a(null)
                            .b();
                    // Indexes with no case fall through silently, so a new menu entry needs a
                    // matching case.
                    break;
			}
	    }catch(Exception ne){
	    	
	    }
	    
	   

	  }
}
