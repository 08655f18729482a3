/*
 * After an answer update succeeds, shows the update success toast and closes UpdateAnswerActivity.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;

/**
 * 更新答案响应
 * 
 */
class UpdateAnswerSuccessHandler extends ActivityHandler {

	final UpdateAnswerActivity activity;
	
	UpdateAnswerSuccessHandler(UpdateAnswerActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	protected void handleResult(Message msg) {
		MyApplication.getInstance().showToast(R.string.update_answer_success);
		// No result code is set, so a caller waiting for a result gets the default
		// RESULT_CANCELED.
		activity.finish();
	}

}
