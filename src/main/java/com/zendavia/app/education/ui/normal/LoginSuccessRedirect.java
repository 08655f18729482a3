/*
 * Completes a successful login from the splash screen. It picks a gesture screen: the create
 * screen when no gesture is saved, the unlock screen otherwise. It then stores the user in the
 * application singleton, saves the login name and password to preferences, starts the chosen
 * screen and finishes the splash activity.
 */
package com.zendavia.app.education.ui.normal;

import android.content.Intent;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.lib.util.PreferenceUtil;
import com.zendavia.app.education.net.response.LoginInfoResponse;
import com.zendavia.app.education.ui.normal.gesture.CreateGesturePasswordActivity;
import com.zendavia.app.education.ui.normal.gesture.UnlockGesturePasswordActivity;

class LoginSuccessRedirect implements Runnable {

	final SplashActivity activity;
	final LoginInfoResponse.UserInfo userInfo;

	LoginSuccessRedirect(SplashActivity activity, LoginInfoResponse.UserInfo userInfo) {
		this.activity = activity;
		this.userInfo = userInfo;
	}

	@Override
	public void run() {
		Intent intent;
		if (!MyApplication
				.getInstance()
				.getGestureLock()
				.hasSavedGesture()) {
			intent = new Intent(activity, CreateGesturePasswordActivity.class);
			// CLEAR_TOP with SINGLE_TOP reuses an instance of the target activity already on the
			// task stack instead of stacking a new one.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		} else {
			intent = new Intent(activity, UnlockGesturePasswordActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// Only the unlock path sets this extra; the create screen is started without it.
			intent.putExtra(
					"UnlockGesturePasswordActivity.IS_FIRST_IN_APP",
					true);
		}

		// This must run before the two preference writes, because they read the user back from the
		// application rather than from the field.
		MyApplication.getInstance().setUserInfo(userInfo);
		PreferenceUtil.putString(activity, "LOGIN_USER_NAME",
				MyApplication.getInstance().getUserInfo().getLoginName());
		PreferenceUtil.putString(activity, "LOGIN_USER_PWD",
				MyApplication.getInstance().getUserInfo().getLoginPassword());
		activity.startActivity(intent);
		activity.finish();
	}

}
