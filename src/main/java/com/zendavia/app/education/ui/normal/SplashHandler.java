/*
 * Receives login results for the splash screen through a weak reference, so a queued message does
 * not keep the activity alive; if the activity is gone, the message is dropped. Message 99
 * restores the cached login. Any other message is cast to LoginInfoResponse; its raw JSON is
 * saved, then the main screen is entered after 1000 ms.
 */
package com.zendavia.app.education.ui.normal;

import android.os.Handler;
import android.os.Message;

import com.zendavia.app.education.lib.util.PreferenceUtil;
import com.zendavia.app.education.net.response.LoginInfoResponse;

import java.lang.ref.WeakReference;

class SplashHandler extends Handler {

	protected final WeakReference<SplashActivity> activityRef;

	public SplashHandler(SplashActivity activity) {
		activityRef = new WeakReference<SplashActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (activityRef.get() != null) {
			if (msg.what == 99) {
				activityRef.get().restoreCachedLogin();
				return;
			}
			LoginInfoResponse response = (LoginInfoResponse) msg.obj;
			PreferenceUtil.putString(activityRef.get(), "LOGIN_USER_INFO", response.getJsonData());
			LoginInfoResponse.UserInfo ui = response.getData();
			activityRef.get().enterMainDelayed(ui,1000);
		}
	}
}
