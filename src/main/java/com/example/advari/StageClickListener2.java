package com.example.advari;

import android.graphics.Typeface;
import android.support.v4.a.A;
import android.support.v4.a.K;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Selecting a stage stores its fields in MainActivity's static fields and then opens its results
 * page.
 */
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
        final Object selectedItem = parent.getItemAtPosition(position);
        System.out.println(selectedItem.toString());
        
        Typeface tfFontNazanin2 = Typeface.createFromAsset(fragment.b().getAssets(), "fonts/font4.ttf");
        LayoutInflater inflater= fragment.b().getLayoutInflater();
        final View layout = inflater.inflate(R.layout.azmoon_register_frame, null, true);
                
        TextView txtTitle = (TextView) v.findViewById(R.id.lblMarhale);
                
        System.out.println("txtTitle="+txtTitle.getText().toString());        
        
        // Uses the tapped row's visible title, so the row layout must contain txtTitle.
        Toast.makeText(fragment.b(), "مرحله "+txtTitle.getText().toString()+" انتخاب شد",
          Toast.LENGTH_SHORT).show();
        
        
        ImageView imageView1 = (ImageView)v.findViewById(R.id.imageView1);
        
        // Marks the tapped row green; the recycled row may keep that mark.
        imageView1.setBackgroundResource(R.drawable.btn_green);
        
        System.out.println("azmoon_id[position]"+fragment.azmoonIds[position]);  
        
        fragment.b();
		// The azmoonIds, titles, onlineFlags and marhales arrays must all be at least as long as
		// the list.
		MainActivity.azmoonId=fragment.azmoonIds[position];
		fragment.b();
		MainActivity.azmoonTitle=fragment.titles[position];
		fragment.b();
		MainActivity.onlineFlag=fragment.onlineFlags[position];
		fragment.b();
		MainActivity.marhale=fragment.marhales[position];
    	
		A ft0 = fragment.b().d();
        final ResultFragment rf = new ResultFragment();
        K ft = ft0.a();
        
        // The results page starts one past the fragment's current start index.
        int start_index = fragment.startIndex+1;
        
      // Replaces the page without adding it to the back stack, so Back does not come back to this
      // list.
      ft.a(R.id.content_frame, rf.newInstance(fragment.b().getApplicationContext(),start_index,String.valueOf(fragment.azmoonIds[position]))).b();
     }  
 }
