/*
 * Handles the reset-password response for ForgetPasswordSecondActivity: a code of "0" shows a
 * toast, reports RESULT_OK to the caller and closes the screen.
 */
package com.zendavia.app.education.ui.normal;

import android.app.Activity;
import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.net.response.BaseHttpResponse;

class ForgetPasswordSecondHandler extends ActivityHandler {

	final ForgetPasswordSecondActivity activity;

	ForgetPasswordSecondHandler(ForgetPasswordSecondActivity activity,
			BaseActivity activity2) {
		super(activity2);
		this.activity = activity;
	}

	@Override
	protected void handleResult(Message msg) {
		BaseHttpResponse response = (BaseHttpResponse) msg.obj;
		// With the literal on the left, a null code counts as failure instead of throwing; any
		// code other than "0" leaves the screen open and shows no toast here.
		if ("0".equals(response.getCode())) {
			MyApplication.getInstance().showToast(R.string.pwd_is_modify);
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} 
	}
}
