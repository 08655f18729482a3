/*
 * Shows the assign-answer success toast when the request succeeds, reports RESULT_OK to whatever
 * started AssignAnswerActivity, and closes it.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.app.Activity;
import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;

/**
 * 布置作业答案请求响应
 * 
 */
class AssignAnswerSuccessHandler extends ActivityHandler {

	final AssignAnswerActivity activity;
	
	AssignAnswerSuccessHandler(AssignAnswerActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	protected void handleResult(Message msg) {
		MyApplication.getInstance().showToast(R.string.assign_answer_success);
		// Set before finish so the OK code reaches the caller's onActivityResult.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
