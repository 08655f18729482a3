/*
 * After an evaluation is saved, shows the update or the submit success toast, returns RESULT_OK to
 * the caller and closes the evaluation form.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.app.Activity;
import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;

/**
 * 评语请求成功
 * 
 */
class EvaluateStudentAnswerSuccessHandler extends ActivityHandler {

	final EvaluateStudentAnswerActivity activity;
	
	EvaluateStudentAnswerSuccessHandler(EvaluateStudentAnswerActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	protected void handleResult(Message msg) {
		// Set by EvaluateStudentAnswerLoadHandler, true when an evaluation already existed, so
		// this save was an edit.
		if (activity.submitting) {
			MyApplication.getInstance().showToast(R.string.update_evaluation_success);
		} else {
			MyApplication.getInstance().showToast(R.string.submit_evaluation_success);
		}
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
