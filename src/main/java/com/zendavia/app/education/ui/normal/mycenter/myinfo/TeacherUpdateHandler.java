/*
 * On the teacher update response, shows a toast, writes the activity's name into the cached user
 * info's custName and finishes the activity. msg is not read, so every call follows this path.
 */
package com.zendavia.app.education.ui.normal.mycenter.myinfo;

import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;

/**
 * 老师基础信息更新响应处理
 */
class TeacherUpdateHandler extends ActivityHandler {
	final TeacherInfomationUpdateActivity activity;
	TeacherUpdateHandler(TeacherInfomationUpdateActivity activity, BaseActivity context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	protected void handleResult(Message msg) {
		// 更新成功
		MyApplication.getInstance().showToast(2131362271);
		// 更新user信息
		MyApplication.getInstance().getUserInfo().setCustName(activity.name);
		activity.finish();
	}
}
