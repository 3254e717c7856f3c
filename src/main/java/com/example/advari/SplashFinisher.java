/*
 * Final splash step, posted by SplashStarter after its delay. It hides the title, then opens
 * Activate when recordCount is 0 and MainActivity otherwise, passing finishi=1 either way.
 */
package com.example.advari;

import android.content.Intent;
import android.view.View;

final class SplashFinisher implements Runnable
{
    private SplashStarter parent;

    SplashFinisher(SplashStarter splashstarter)
    {
        parent = splashstarter;
    }

    public final void run()
    {
        parent.owner.activity.titleView.setVisibility(View.GONE);
        Intent intent;
		if (parent.owner.activity.recordCount==0) {
			intent = new Intent(parent.owner.activity, Activate.class);
			intent.putExtra("finishi", "1");
			parent.owner.activity.startActivity(intent);
			// finish() removes the splash screen, so Back from the next screen does not return to
			// it.
			parent.owner.activity.finish();
		}
		else {
			intent = new Intent(parent.owner.activity, MainActivity.class);
			intent.putExtra("finishi", "1");
			parent.owner.activity.startActivity(intent);
			parent.owner.activity.finish();
		}

    }
}
