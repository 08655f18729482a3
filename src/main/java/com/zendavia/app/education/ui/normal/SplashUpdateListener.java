/*
 * Reacts to the result of the update check. Status 0 shows the update dialog; every other status
 * goes straight on to login with the saved account.
 */
package com.zendavia.app.education.ui.normal;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class SplashUpdateListener implements UmengUpdateListener {

	final SplashActivity activity;

	SplashUpdateListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		switch (updateStatus) {
		case 0: // has update
			UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
			break;
		// Without this branch nothing here would move the splash screen forward when no update is
		// offered.
		default:
			activity.loginWithSavedAccount();
		}
	}
}
