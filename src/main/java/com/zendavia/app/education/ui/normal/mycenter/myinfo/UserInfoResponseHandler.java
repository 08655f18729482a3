/*
 * Takes a personal-info response, stores its data on the activity, lets fillPersonalInfo show it
 * and then copies custName into the cached user info.
 */
package com.zendavia.app.education.ui.normal.mycenter.myinfo;

import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.net.response.UserPersonalInfoResponse;

class UserInfoResponseHandler extends ActivityHandler {
	final InformationActivity activity;
	UserInfoResponseHandler(final InformationActivity activity, final BaseActivity activity2) {
		super(activity2);
		this.activity = activity;
	}

	@Override
	protected void handleResult(final Message msg) {
		final UserPersonalInfoResponse resp = (UserPersonalInfoResponse) msg.obj;
		// This is set before fillPersonalInfo is called; the custName copy below reads it back
		// from the activity.
		activity.personalInfo = resp.getData();
		activity.fillPersonalInfo();
		// 更新user信息
		MyApplication.getInstance().getUserInfo().setCustName(activity.personalInfo.getCustName());
	}
}
