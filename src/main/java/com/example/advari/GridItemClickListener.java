/*
 * Opens the screen chosen from the operations grid. The click position is first mapped through the
 * fragment's posarr, which filterItems fills with each shown cell's index in the full menu, so the
 * same entry opens the same target whether or not the grid is filtered. Each of the eight cases
 * replaces the content_frame container with a new fragment, using right-side enter and exit
 * animations. Each transaction is added to the back stack, so Back returns to the grid. Any
 * exception is caught and ignored, so the click then does nothing.
 */
package com.example.advari;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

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
	    Object o = AdapterViewName.getItemAtPosition(position);
	    try{
			// Example: if only menu indexes 1 and 4 match the filter, posarr is {1, 4}, and a
			// click on position 1 reads posarr[1] = 4 and runs case 4. A click on the empty-result
			// placeholder meets an empty posarr, throws, and is swallowed below.
			switch (fragment.posarr[position]) {
				case 0:
                    android.support.v4.app.FragmentManager h = fragment.getActivity().getSupportFragmentManager();
		        	 HistoryFragment AsArchive = new HistoryFragment();
		        	 FragmentTransaction c = h.beginTransaction();
		        	 c.setCustomAnimations(R.anim.enter_right, R.anim.exit_right);
		        	 c.replace(R.id.content_frame, AsArchive.newInstance(fragment.getActivity(), 0))
		        	    .addToBackStack(null)
		        	    .commit();
		        	 
					break;
                case 1:
                    android.support.v4.app.FragmentManager f2 = fragment.getActivity().getSupportFragmentManager();
                    SearchFragment4 search4 = new SearchFragment4();
                    FragmentTransaction s2 = f2.beginTransaction();
                    s2.setCustomAnimations(R.anim.enter_right, R.anim.exit_right);

                    s2.replace(R.id.content_frame, search4.newInstance(fragment.getActivity(), 0))
                            .addToBackStack(null)
                            .commit();
                    break;
                case 2:
                    android.support.v4.app.FragmentManager f3 = fragment.getActivity().getSupportFragmentManager();
                    SearchFragment3 search3 = new SearchFragment3();
                    FragmentTransaction s3 = f3.beginTransaction();
                    s3.setCustomAnimations(R.anim.enter_right, R.anim.exit_right);

                    // Cases 2 through 5 open their targets with the mode string "glance"; cases 0,
                    // 1, 6 and 7 pass no mode.
                    s3.replace(R.id.content_frame, search3.newInstanceWithMode(fragment.getActivity(), 0,"glance"))
                            .addToBackStack(null)
                            .commit();
                    break;
				case 3:
						android.support.v4.app.FragmentManager f4 = fragment.getActivity().getSupportFragmentManager();
					RegisterSearchFragment search4n = new RegisterSearchFragment();
						FragmentTransaction s4 = f4.beginTransaction();
						s4.setCustomAnimations(R.anim.enter_right, R.anim.exit_right);

						s4.replace(R.id.content_frame, search4n.newInstanceWithMode(fragment.getActivity(), 0,"glance"))
								.addToBackStack(null)
								.commit();
					break;
				case 4:
						android.support.v4.app.FragmentManager f5 = fragment.getActivity().getSupportFragmentManager();
					CardListFragment2 cardlist = new CardListFragment2();
						FragmentTransaction s5 = f5.beginTransaction();
						s5.setCustomAnimations(R.anim.enter_right, R.anim.exit_right);

						s5.replace(R.id.content_frame, cardlist.newInstance(fragment.getActivity(), 0,"glance"))
								.addToBackStack(null)
								.commit();
					break;
				case 5:
					android.support.v4.app.FragmentManager f6 = fragment.getActivity().getSupportFragmentManager();
					SearchFragment5 search5 = new SearchFragment5();
					FragmentTransaction s6 = f6.beginTransaction();
					s6.setCustomAnimations(R.anim.enter_right, R.anim.exit_right);

					s6.replace(R.id.content_frame, search5.newInstance(fragment.getActivity(), 0,"glance"))
							.addToBackStack(null)
							.commit();
					break;
                case 6:
                    BookGuideFragment fragment8 = new BookGuideFragment();
                    FragmentTransaction ft8 = fragment.getActivity().getSupportFragmentManager().beginTransaction();
                    ft8.setCustomAnimations(R.anim.enter_right, R.anim.exit_right);

                    ft8.replace(R.id.content_frame, fragment8.newInstance(fragment.getActivity(), 0,1))
                            .addToBackStack(null)
                            .commit();
                    break;
                case 7:
                    android.support.v4.app.FragmentManager f = fragment.getActivity().getSupportFragmentManager();
                    StandardSearchFragment sr = new StandardSearchFragment();
                    FragmentTransaction s = f.beginTransaction();
                    s.setCustomAnimations(R.anim.enter_right, R.anim.exit_right);

                    s.replace(R.id.content_frame, sr.newInstance())
                            .addToBackStack(null)
                            .commit();
                    break;
			}
	    }catch(Exception ne){
	    	
	    }
	    
	   

	  }
}
