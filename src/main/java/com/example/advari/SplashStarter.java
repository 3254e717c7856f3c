package com.example.advari;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * First splash stage: shows the organisation title in a Nastaliq font, then after a delay hands
 * off to SplashFinisher.
 */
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
        owner.activity.message.setVisibility(View.GONE);
        owner.activity.firstNameField.setVisibility(View.VISIBLE);
        owner.activity.lastNameField.setVisibility(View.GONE);
        owner.activity.lastNameField.setText("");
        ImageView imageview = (ImageView)owner.activity.findViewById(0x7f090086);
        // The returned animation is discarded; the image uses the AnimationSet given to the
        // constructor.
        AnimationUtils.loadAnimation(owner.activity, 0x7f04000e);
        imageview.setAnimation(animation);
        imageview.setImageResource(0x7f02007d);
        Typeface typeface = Typeface.createFromAsset(owner.activity.getAssets(),
            "fonts/IranNastaliq.ttf");
        owner.activity.firstNameField.setVisibility(View.VISIBLE);
        owner.activity.firstNameField.setText(
            "سازمان آموزش فنی و حرفه\u200Cای کشور"
        );
        owner.activity.firstNameField.setTypeface(typeface);
        owner.activity.firstNameField.setTextColor(Color.BLACK);
        owner.activity.firstNameField.setTextSize(35F);
        Handler handler = new Handler();
        SplashFinisher splashfinisher = new SplashFinisher(this);
        // Posted to a Handler built on the calling thread, so run() must execute on a thread with
        // a Looper, normally the main thread.
        handler.postDelayed(splashfinisher, 2000L);
    }
}
