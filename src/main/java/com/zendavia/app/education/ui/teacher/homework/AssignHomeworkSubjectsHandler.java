/*
 * Handles the shared-subjects reply by casting msg.obj and passing its data unchanged to
 * AssignHomeworkActivity.showSubjects.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.os.Message;

import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.net.response.FindSameSubjectsResponse;

/**
 * 相同科目响应
 * 
 */
class AssignHomeworkSubjectsHandler extends ActivityHandler {

	final AssignHomeworkActivity activity;
	
	AssignHomeworkSubjectsHandler(AssignHomeworkActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	protected void handleResult(Message msg) {
		// msg.obj must be a FindSameSubjectsResponse, or the cast throws ClassCastException.
		final FindSameSubjectsResponse result = (FindSameSubjectsResponse) msg.obj;
		activity.showSubjects(result.getData());
	}

}
