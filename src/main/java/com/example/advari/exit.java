/*
 * Activity that shows a full-screen exit image with a title line in a Nastaliq asset font, hides
 * the subtitle, and after two seconds runs SplashTimerTask through a Handler.
 */
package com.example.advari;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class exit extends Activity {
	private TextView       title;
	private TextView       subTitle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit);
		
		ImageView logo = (ImageView) findViewById(R.id.status_icon);
		logo.setImageResource(R.drawable.exitimage3);
		
		subTitle = (TextView) findViewById(R.id.id);
		
		title = (TextView) findViewById(R.id.password);
		title.setVisibility(View.VISIBLE);
		title.setText("سازمان آموزش فنی و حرفه\u200cای کشور");
		
		
		 Typeface myTypeFace = Typeface.createFromAsset(getAssets(), "fonts/IranNastaliq.ttf");
		 title.setVisibility(View.VISIBLE);
	      title.setText("سازمان آموزش فنی و حرفه\u200cای کشور");
	      title.setTextColor(Color.BLACK);
	      title.setTextSize(35);
	      title.setTypeface(myTypeFace);
		
	     
	      
	      // Only the title stays visible under the image.
	      subTitle.setVisibility(View.GONE);
		 
		// Keeps this screen up for two seconds
		
	    Handler mHandler = new Handler();
	    // The Handler is created on the main thread here, so SplashTimerTask runs there after 2000
	    // ms with this activity passed in.
	    mHandler.postDelayed(new SplashTimerTask(this), 2000);
		
	}
}
