/*
 * After evaluations are saved, shows a fixed success toast and reloads the student checks, so the
 * detail screen shows the saved state.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;

class HomeworkDetailSaveHandler extends ActivityHandler {

	final HomeworkDetailActivity activity;
	
	HomeworkDetailSaveHandler(HomeworkDetailActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	protected void handleResult(Message msg) {
		MyApplication.getInstance().showToast("评价保存成功");
		activity.loadStudentChecks();
	}

}
