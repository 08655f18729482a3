/*
 * Handles the password-edit response by showing a success toast and closing
 * ForgetPasswordActivity; it reads nothing from the message, so any call to handleResult counts as
 * success.
 */
package com.zendavia.app.education.ui.normal;

import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;

class ForgetPasswordHandler extends ActivityHandler {

	final ForgetPasswordActivity activity;

	ForgetPasswordHandler(ForgetPasswordActivity activity,
			BaseActivity activity2) {
		super(activity2);
		this.activity = activity;
	}

	@Override
	protected void handleResult(Message msg) {
		MyApplication.getInstance().showToast(R.string.pwd_edit_success);
		activity.finish();
	}
}
