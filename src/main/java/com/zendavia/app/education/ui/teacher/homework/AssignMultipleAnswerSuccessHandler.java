/*
 * After a successful batch answer request, shows the shared assign-answer success toast, returns
 * RESULT_OK to the caller of AssignMultipleAnswerActivity and closes it.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.app.Activity;
import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;

/**
 * 布置多科目答案请求响应
 * 
 */
class AssignMultipleAnswerSuccessHandler extends ActivityHandler {

	final AssignMultipleAnswerActivity activity;
	
	AssignMultipleAnswerSuccessHandler(AssignMultipleAnswerActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	protected void handleResult(Message msg) {
		MyApplication.getInstance().showToast(R.string.assign_answer_success);
		// Must come before finish so the OK code reaches the caller's onActivityResult.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
