/*
 * On the student update response, shows a toast, copies the activity's name into the cached user
 * info's custName and closes the activity. msg is not read, so any call to handleResult takes this
 * path.
 */
package com.zendavia.app.education.ui.normal.mycenter.myinfo;

import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;

class StudentUpdateHandler extends ActivityHandler {
	final StudentInfomationUpdateActivity activity;
	StudentUpdateHandler(StudentInfomationUpdateActivity activity, BaseActivity activity2) {
		super(activity2);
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
