/*
 * Handler bound to a StudentViewAnswerActivity. Its handleResult is empty, so a reply leaves the
 * screen as it is.
 */
package com.zendavia.app.education.ui.student.homework;

import android.os.Message;

import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;

/**
 * Reply to the status update. The result is not used.
 */
class ViewAnswerMarkCallback extends ActivityHandler {

	final StudentViewAnswerActivity activity;

	ViewAnswerMarkCallback(StudentViewAnswerActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	protected void handleResult(Message msg) {

	}
}
