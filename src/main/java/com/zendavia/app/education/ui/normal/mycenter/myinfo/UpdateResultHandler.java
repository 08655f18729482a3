/*
 * Finishes the school screen after a response whose code is "0", showing a toast first; any other
 * code leaves the activity open and shows nothing from here.
 */
package com.zendavia.app.education.ui.normal.mycenter.myinfo;

import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.net.response.BaseHttpResponse;

class UpdateResultHandler extends ActivityHandler {
	final StudentInfomationUpdateSchoolActivity activity;
	UpdateResultHandler(StudentInfomationUpdateSchoolActivity activity, BaseActivity activity2) {
		super(activity2);
		this.activity = activity;
	}

	@Override
	protected void handleResult(Message msg) {
		// Calling equals on the literal keeps a null code from throwing.
		if ("0".equals(((BaseHttpResponse)msg.obj).getCode())) {
			MyApplication.getInstance().showToast(2131361905);
			activity.finish();
		}
	}
}
