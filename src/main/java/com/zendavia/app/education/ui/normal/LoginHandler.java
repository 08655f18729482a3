/*
 * Completes a login: it stores the returned user in the application object and saves the login
 * name, password and raw response JSON to preferences. It then opens the gesture-password setup
 * screen and closes LoginActivity.
 */
package com.zendavia.app.education.ui.normal;

import android.content.Intent;
import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.lib.util.PreferenceUtil;
import com.zendavia.app.education.net.response.LoginInfoResponse;
import com.zendavia.app.education.net.response.LoginInfoResponse.UserInfo;
import com.zendavia.app.education.ui.normal.gesture.CreateGesturePasswordActivity;

/**
 * 处理登录HTTP请求的回调
 * 
 */
class LoginHandler extends ActivityHandler {

	final LoginActivity activity;

	LoginHandler(LoginActivity activity, BaseActivity activity2) {
		super(activity2);
		this.activity = activity;
	}

	@Override
	protected void handleResult(Message msg) {
		LoginInfoResponse response = (LoginInfoResponse) msg.obj;

		UserInfo userInfo = response.getData();

		Intent intent = new Intent(activity, CreateGesturePasswordActivity.class);

		// 保存当前登录个人信息
		MyApplication.getInstance().setUserInfo(userInfo);

		// 保存登录信息到本地
		PreferenceUtil.putString(activity, "LOGIN_USER_NAME",
				MyApplication.getInstance().getUserInfo().getLoginName());

		// SplashActivity.loginWithSavedAccount reads the name and password back from these keys to
		// log in again.
		PreferenceUtil.putString(activity, "LOGIN_USER_PWD",
				MyApplication.getInstance().getUserInfo().getLoginPassword());

		// SplashActivity.restoreCachedLogin parses this saved JSON back into a LoginInfoResponse
		// to skip the network login.
		PreferenceUtil.putString(activity, "LOGIN_USER_INFO",
				response.getJsonData());
		activity.startActivity(intent);
		activity.finish();
	}

}
