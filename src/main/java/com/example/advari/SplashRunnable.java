/*
 * Moves the splash screen of the Timer activity to its next stage. It hides the title, shows the
 * emblem image with the AnimationSet passed in, and sets subtitle and footer text in black, using
 * a font loaded from assets. After 2000 ms it posts a SplashStarter with this runnable and the
 * same animation set.
 */
package com.example.advari;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/*SplashRunnable class is made for run many splash items in sequence methods */

final class SplashRunnable implements Runnable {
	final Timer activity;
	private final AnimationSet animation;


	SplashRunnable(final Timer activity, AnimationSet animationSet) {
		this.activity = activity;
		animation = animationSet;
	}

	@Override
	public final void run() {
		ImageView placeholderView;
		activity.titleView.setText("");
		activity.titleView.setVisibility(View.GONE);
		activity.subtitleView.setVisibility(View.GONE);
		final Typeface mTypeface = Typeface.createFromAsset(
				activity.getAssets(), "fonts/IranNastaliq.ttf");
		placeholderView = (ImageView) activity.findViewById(R.id.placeholder);
		final Animation scaleOne = AnimationUtils
				.loadAnimation(activity, R.anim.clockwise_scale);
		placeholderView.setAnimation(animation);
		placeholderView
				.setImageResource(R.drawable.splash_emblem);
		activity.subtitleView.setVisibility(View.VISIBLE);
		activity.subtitleView.setText("جمهوری اسلامی ایران");
		activity.subtitleView.setTypeface(mTypeface);
		activity.subtitleView.setTextColor(Color.BLACK);
		activity.subtitleView.setTextSize((float) 40);
		activity.footerView.setVisibility(View.VISIBLE);
		activity.footerView
				.setText("وزارت تعاون، کار و رفاه اجتماعی");
		activity.footerView.setTypeface(mTypeface);
		activity.footerView.setTextColor(Color.BLACK);
		activity.footerView.setTextSize((float) 27);
		activity.footerView.setVisibility(View.VISIBLE);
		// new Handler() binds to the calling thread's Looper, so run must execute on a Looper
		// thread such as the main thread, where the views above are also changed.
		new Handler().postDelayed(new SplashStarter(this, animation), 2000L);
		return;
	}

}
