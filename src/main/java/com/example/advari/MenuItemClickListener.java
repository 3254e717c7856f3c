/*
 * Turns a tap on a category grid cell into a page switch: position 0 opens PurchaseFragment and
 * position 1 opens PayCardLogFragment, each swapped into the content frame with a slide-in and
 * fade-out animation. Any other position does nothing.
 */
package com.example.advari;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

public final class MenuItemClickListener implements AdapterView.OnItemClickListener
    {      
    	
	private CategoryFragment fragment;  
	
	  public MenuItemClickListener(CategoryFragment mf)
		{        
		fragment=mf;
		}
		
    	@Override  
    	public final void onItemClick(final AdapterView parent, View v, int position, long id)  
    	{  
    		parent.getItemAtPosition(position);
    		
    		switch(position)
    	  {
    	  
    	  
    	  case 0://PurchaseFragment
	        	try{		        		
                    // getActivity() is null once the fragment is detached; the exception that
                    // follows is caught below.
                    FragmentManager ft0 = fragment.getActivity().getSupportFragmentManager();
	                final PurchaseFragment pf = new PurchaseFragment();	                
	                FragmentTransaction ft = ft0.beginTransaction();
                    ft.setCustomAnimations(R.anim.abc_slide_in_top, R.anim.abc_fade_out);
	                // The page comes from newInstance on a throwaway instance; adding to the back
	                // stack lets Back return to the grid.
	                ft.replace(R.id.content_frame, pf.newInstance(fragment.getActivity(), 0))
	                    .addToBackStack(null).commit();
	        	}catch(Exception ex){
	        		// a failed page switch is ignored
	        	}
	        	
	        	break;
	        	
    	  case 1://PayCardLogFragment
	        	try{	        		
                    FragmentManager ft0 = fragment.getActivity().getSupportFragmentManager();
	                final PayCardLogFragment arf = new PayCardLogFragment();	                
	                FragmentTransaction ft = ft0.beginTransaction();
                    ft.setCustomAnimations(R.anim.abc_slide_in_top, R.anim.abc_fade_out);
	                ft.replace(R.id.content_frame, arf.newInstance(fragment.getActivity(), 0))
	                    .addToBackStack(null).commit();
	        	}catch(Exception ex){
	        		// a failed page switch is ignored
	        	}  
	        	
	        	break;
    	  }
    	}  
    }
