/*
 * After the attachment update succeeds, shows the update-homework toast and closes
 * UpdateHomeworkActivity without setting a result code.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;

/**
 * 更新附件响应
 * 
 */
class UpdateHomeworkSuccessHandler extends ActivityHandler {

	final UpdateHomeworkActivity activity;
	
	UpdateHomeworkSuccessHandler(UpdateHomeworkActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	protected void handleResult(Message msg) {
		MyApplication.getInstance().showToast(R.string.update_homework_success);
		activity.finish();
	}

}
