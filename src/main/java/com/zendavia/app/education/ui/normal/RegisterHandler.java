/*
 * Handles the register response: a code of "0" shows a success toast and closes RegisterActivity,
 * which returns to whatever screen opened it. Any other code leaves the form as it is.
 */
package com.zendavia.app.education.ui.normal;

import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.net.response.RegisterResponse;

/**
 * 注册网络请求的回调
 * 
 */
class RegisterHandler extends ActivityHandler {

	final RegisterActivity activity;

	RegisterHandler(RegisterActivity activity, BaseActivity activity2) {
		super(activity2);
		this.activity = activity;
	}

	@Override
	protected void handleResult(Message msg) {
		RegisterResponse response = (RegisterResponse) msg.obj;
		if (response.getCode().equals("0")) {
			MyApplication.getInstance().showToast(R.string.regist_success);
			activity.finish();
		}
	}
}
