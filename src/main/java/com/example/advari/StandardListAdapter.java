/*
 * List adapter for standards. Each row is built from parallel arrays on the owning fragment, all
 * indexed by position, so standardNames, standardCodes, khNames, totalScores, prerequisites,
 * fileUploads, standardIds and groupIds each need an entry for every row. Besides the visible
 * labels, each row stores the file name, standard id and group id in two sets of TextViews, which
 * the download and PDF-open listeners read back from the tapped view.
 */
package com.example.advari;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

 final class StandardListAdapter extends ArrayAdapter <String>
{
 /**
  * Package-visible because DownloadClickListener4 and OpenPdfClickListener3 reach the fragment and
  * its host activity through it.
  */
 AzmoonFragment owner;
 StandardListAdapter(AzmoonFragment Owner_,Context context, int textViewResourceId,String[] objects) { 
      // textViewResourceId is ignored; simple_list_item_1 matters only for getDropDownView, which
      // uses the superclass view.
      super(context, android.R.layout.simple_list_item_1, objects);
      owner=Owner_;
 }   

	@Override
   public View getDropDownView(int position, View convertView,ViewGroup parent) 
	{
			// For simple_list_item_1 the superclass view is a TextView, so the casts hold; only
			// the font and text change, with the text taken from standardNames.
			View dropDownView=super.getDropDownView(position, convertView,parent);
			Typeface tf = Typeface.createFromAsset(owner.getHostActivity().getAssets(),"fonts/font4.ttf");
			((TextView)dropDownView).setTypeface(tf);
			((TextView)dropDownView).setText(owner.standardNames[(int) (position)]);
			return dropDownView;
		
	}
   
   @Override
  public View getView(int position, View convertView, ViewGroup parent) 
   {
        
        // Overwritten by each row drawn, so these fields reflect the last rendered row rather than
        // a tapped one.
        owner.pendingToken=owner.fileUploads[position];
        owner.pendingName=owner.standardIds[position];
        owner.pendingCode=owner.groupIds[position];
	   Typeface tf = Typeface.createFromAsset(owner.getHostActivity().getAssets(),"fonts/font4.ttf");
        LayoutInflater inflater=owner.getHostActivity().getLayoutInflater();
        View row=inflater.inflate(R.layout.view_standard, null, true);
        // The list's parent view is kept on the fragment each time a row is built.
        owner.emptyView=parent;
        TextView title=(TextView) row.findViewById(R.id.header);
        TextView rankInfo=(TextView) row.findViewById(R.id.txt);
        TextView kh=(TextView) row.findViewById(R.id.khn);
        TextView totalScore=(TextView) row.findViewById(R.id.idd);
        TextView preriquisite=(TextView) row.findViewById(R.id.prn);
        ImageView image=(ImageView) row.findViewById(R.id.image);
        ImageView download=(ImageView) row.findViewById(R.id.download);
        ImageView open=(ImageView) row.findViewById(R.id.open);
        LinearLayout downloadLayout=(LinearLayout) row.findViewById(R.id.downloadLayout);
        LinearLayout openPdf=(LinearLayout) row.findViewById(R.id.openPdf);
        
        download.setImageResource(R.drawable.donwload2);
        open.setImageResource(R.drawable.openpdf);
        
        title.setText("عنوان استاندارد: "+owner.standardNames[(int) (position)]);
        title.setTypeface(tf);
        title.setTextColor(Color.BLACK); 
        
        rankInfo.setText("کد استاندارد: "+owner.standardCodes[(int) (position)]);
        rankInfo.setTypeface(tf);
        rankInfo.setTextColor(Color.BLACK); 
        
        kh.setText("خوشه آموزشی: "+owner.khNames[(int) (position)]);
        kh.setTypeface(tf);
        kh.setTextColor(Color.BLACK); 
        
        totalScore.setText("جمع ساعت آموزشی: "+owner.totalScores[(int) (position)]);
        totalScore.setTypeface(tf);
        totalScore.setTextColor(Color.BLACK); 
        
        preriquisite.setText("پیشنیاز دوره: "+owner.prerequisites[(int) (position)]);
        preriquisite.setTypeface(tf);
        preriquisite.setTextColor(Color.BLACK); 
        
        // The first set, with ids location, distance and latitude, is what DownloadClickListener4
        // reads.
        TextView fileUpload=(TextView) row.findViewById(R.id.location);
        TextView standardId=(TextView) row.findViewById(R.id.distance);
        TextView groupId=(TextView) row.findViewById(R.id.latitude);
                
        fileUpload.setText(owner.fileUploads[(int) (position)]);
        standardId.setText(owner.standardIds[(int) (position)]);
        groupId.setText(owner.groupIds[(int) (position)]);
        
        // The second set is what OpenPdfClickListener3 reads, using pending_location and
        // pending_user_name.
        TextView pendingFileUpload=(TextView) row.findViewById(R.id.pending_location);
        TextView pendingStandardId=(TextView) row.findViewById(R.id.pending_first_name);
        TextView pendingGroupId=(TextView) row.findViewById(R.id.pending_user_name);
                
        pendingFileUpload.setText(owner.fileUploads[(int) (position)]);
        pendingStandardId.setText(owner.standardIds[(int) (position)]);
        pendingGroupId.setText(owner.groupIds[(int) (position)]);
        
        if(owner.standardIds[(int) (position)].equalsIgnoreCase(String.valueOf(0)))
        {
        }
       
        // New listeners are created per row, each holding this adapter so they can reach owner.
        downloadLayout.setOnClickListener(new DownloadClickListener4(this));
        openPdf.setOnClickListener(new OpenPdfClickListener3(this));
        
		title.setPadding(30, 10, 0, 0);
		title.setTextSize(18);
        
        return row;
   }

  
}
