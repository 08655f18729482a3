/*
 * Handles the teacher's class list reply by caching the classes in the application singleton, then
 * rendering them on AssignHomeworkActivity.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.net.response.AllClassesByTeacherResponse;

/**
 * 我的所有班级响应
 * 
 */
class AssignHomeworkClassesHandler extends ActivityHandler {

	final AssignHomeworkActivity activity;
	
	AssignHomeworkClassesHandler(AssignHomeworkActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	protected void handleResult(Message msg) {
		final AllClassesByTeacherResponse result = (AllClassesByTeacherResponse) msg.obj;
		MyApplication.getInstance().setTeacherClasses(result.getData());
		// Reads back from the cache instead of using result.getData() directly, so the screen
		// shows exactly what the cache now holds.
		activity.showClasses(MyApplication.getInstance().getTeacherClasses());
	}

}
