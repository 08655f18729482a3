/*
 * Handles the optional-update dialog: status 5 closes the splash activity, and any other button
 * continues to login with the saved account.
 */
package com.zendavia.app.education.ui.normal;

import com.umeng.update.UmengDialogButtonListener;

class SplashUpdateDialogListener implements UmengDialogButtonListener {

	final SplashActivity activity;

	SplashUpdateDialogListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(int dialogClickStatus) {
		switch (dialogClickStatus) {
		case 5:
			activity.finish();
			break;
		default:
			activity.loginWithSavedAccount();
			break;
		}
	}

}
