/*
 * Shows the splash content on the owner SplashRunnable's activity. It hides the title and footer,
 * then shows the logo image with the supplied animation set. It also styles a subtitle in a
 * Nastaliq font loaded from assets. Finally it schedules SplashFinisher, which reaches the same
 * activity back through this object's owner field.
 */
package com.example.advari;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

final class SplashStarter implements Runnable
{
    final SplashRunnable owner;
    private final AnimationSet animation;

    SplashStarter(SplashRunnable splashRunnable, AnimationSet set)
    {
        owner = splashRunnable;
        animation = set;
    }

    public final void run()
    {
        owner.activity.titleView.setVisibility(View.GONE);
        owner.activity.subtitleView.setVisibility(View.VISIBLE);
        owner.activity.footerView.setVisibility(View.GONE);
        owner.activity.footerView.setText("");
        ImageView imageview = (ImageView)owner.activity.findViewById(R.id.row_image);
        AnimationUtils.loadAnimation(owner.activity, R.anim.splash_fade);
        imageview.setAnimation(animation);
        imageview.setImageResource(R.drawable.splash_logo);
        // The font is loaded from the asset path on every run; changing the file name in assets
        // requires changing this string.
        Typeface typeface = Typeface.createFromAsset(owner.activity.getAssets(),
            "fonts/IranNastaliq.ttf");
        owner.activity.subtitleView.setVisibility(View.VISIBLE);
        owner.activity.subtitleView.setText(
            "سازمان آموزش فنی و حرفه\u200Cای کشور"
        );
        owner.activity.subtitleView.setTypeface(typeface);
        owner.activity.subtitleView.setTextColor(Color.BLACK);
        owner.activity.subtitleView.setTextSize(35F);
        // new Handler() binds to the looper of the thread running this method, normally the UI
        // thread. The 2000L delay is in milliseconds, so the splash screen stays for two seconds.
        Handler handler = new Handler();
        SplashFinisher splashfinisher = new SplashFinisher(this);
        handler.postDelayed(splashfinisher, 2000L);
    }
}
