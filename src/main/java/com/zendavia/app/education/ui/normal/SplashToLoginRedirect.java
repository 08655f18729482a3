/*
 * Sends the splash screen on to the login screen, finishing the splash activity so Back does not
 * return to it.
 */
package com.zendavia.app.education.ui.normal;

import android.content.Intent;

class SplashToLoginRedirect implements Runnable {

	final SplashActivity activity;

	SplashToLoginRedirect(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
