/*
 * Handler for the homework content update reply; its handleResult ignores the message and leaves
 * UpdateHomeworkActivity unchanged.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.os.Message;

import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;

/**
 * 更新作业内容响应
 * 
 */
class UpdateHomeworkHandler extends ActivityHandler {

	final UpdateHomeworkActivity activity;
	
	UpdateHomeworkHandler(UpdateHomeworkActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	protected void handleResult(Message msg) {
	}

}
