/*
 * Handles a tap on a stage row: it toasts the chosen stage title, sets the row's image background
 * to green, copies that position's id, title, online flag and marhale from the fragment's parallel
 * arrays into static MainActivity fields, then swaps in a ResultFragment for that id.
 */
package com.example.advari;

import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public final class StageClickListener2 implements AdapterView.OnItemClickListener   
    {   
     private AzmoonRegisterFragment fragment;     	
     public StageClickListener2(AzmoonRegisterFragment p)
     {
      fragment=p;
     }
     @Override  
     public final void onItemClick(final AdapterView parent, View v, int position, long id)  
     {  
        // getItemAtPosition must return non-null here, since toString is called on it.
        final Object selectedItem = parent.getItemAtPosition(position);
        System.out.println(selectedItem.toString());
        
        Typeface tfFontNazanin2 = Typeface.createFromAsset(fragment.getActivity().getAssets(), "fonts/font4.ttf");
        LayoutInflater inflater= fragment.getActivity().getLayoutInflater();
        final View layout = inflater.inflate(R.layout.azmoon_register_frame, null, true);
                
        TextView txtTitle = (TextView) v.findViewById(R.id.lblMarhale);
                
        System.out.println("txtTitle="+txtTitle.getText().toString());        
        
        Toast.makeText(fragment.getActivity(), "مرحله "+txtTitle.getText().toString()+" انتخاب شد",
          Toast.LENGTH_SHORT).show();
        
        
        ImageView imageView1 = (ImageView)v.findViewById(R.id.imageView1);
        
        imageView1.setBackgroundResource(R.drawable.btn_green);
        
        System.out.println("azmoon_id[position]"+fragment.azmoonIds[position]);  
        
        fragment.getActivity();
		// All four arrays are indexed by the same position, so each must be at least as long as
		// the list.
		MainActivity.azmoonId=fragment.azmoonIds[position];
		fragment.getActivity();
		MainActivity.azmoonTitle=fragment.titles[position];
		fragment.getActivity();
		MainActivity.onlineFlag=fragment.onlineFlags[position];
		fragment.getActivity();
		MainActivity.marhale=fragment.marhales[position];
    	
		FragmentManager ft0 = fragment.getActivity().getSupportFragmentManager();
        final ResultFragment rf = new ResultFragment();
        FragmentTransaction ft = ft0.beginTransaction();
        
        // The result page starts one past the fragment's startIndex, e.g. 0 becomes 1.
        int start_index = fragment.startIndex+1;
        
      // No back stack entry is added, so Back does not return to this list after the swap.
      ft.replace(R.id.content_frame, rf.newInstance(fragment.getActivity().getApplicationContext(),start_index,String.valueOf(fragment.azmoonIds[position]))).commit();
     }  
 }
