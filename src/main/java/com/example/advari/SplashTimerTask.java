package com.example.advari;

/**
 * Ends the closing splash, and with it the app, once its delay has passed.
 */
final class SplashTimerTask implements Runnable {
	private final exit activity;

	SplashTimerTask(exit activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Only the activity is finished. The delay comes from whoever posts this task.
		activity.finish();
	}
}
