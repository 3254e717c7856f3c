/*
 * Handles taps on the main image grid by position. Position 0 opens SearchFragment5 and position 1
 * opens ExamTypeFragment. Each replaces content_frame with a fade animation and adds the
 * transaction to the back stack, so Back returns to the grid. Other positions do nothing.
 */
package com.example.advari;

import android.view.View;
import android.widget.AdapterView;

public final class GridItemClickListener2 implements AdapterView.OnItemClickListener {
    private ImageGridFragment fragment;

    public GridItemClickListener2(ImageGridFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Object selectedObject=parent.getItemAtPosition(position);
        
        // Positions follow the order of gridData.itemDescriptions, which backs ImageGridAdapter,
        // so reordering that array changes which screen each cell opens.
        switch(position){
            case 0:
                // Any exception while building or committing the transaction is caught, and the
                // grid stays on screen with no message.
                try{
                        android.support.v4.app.FragmentManager fragmentManager=fragment.getActivity().getSupportFragmentManager();
                        SearchFragment5 pageFragment=new SearchFragment5();

                        android.support.v4.app.FragmentTransaction ft=fragmentManager.beginTransaction();
                        ft.setCustomAnimations(R.anim.fadein, R.anim.fadeout);
                        ft.replace(R.id.content_frame, pageFragment.newInstance(fragment.getActivity(), 0))
                                .addToBackStack((String)null)
                                .commit();
                    }catch(Exception e){}
                break;

            case 1:
                try{
                    android.support.v4.app.FragmentManager fragmentManager=fragment.getActivity().getSupportFragmentManager();
                    ExamTypeFragment pageFragment=new ExamTypeFragment();
					
                    android.support.v4.app.FragmentTransaction ft=fragmentManager.beginTransaction();
                    ft.setCustomAnimations(R.anim.fadein, R.anim.fadeout);
					ft.replace(R.id.content_frame, pageFragment.newInstance(fragment.getActivity(), 0))
					      .addToBackStack((String)null)
					      .commit();
                    
                }catch(Exception e){}
                break;
            }


    }

}
