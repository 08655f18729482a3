/*
 * Handles the assign reply by taking the list of homework ids from its data and passing it to the
 * activity's confirmation dialog.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.os.Message;

import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.net.response.AssignHomeworkResponse;

import java.util.List;

/**
 * 获取作业id成功
 * 
 */
class AssignHomeworkIdHandler extends ActivityHandler {

	final AssignHomeworkActivity activity;
	
	AssignHomeworkIdHandler(AssignHomeworkActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	protected void handleResult(Message msg) {
		final AssignHomeworkResponse result = (AssignHomeworkResponse) msg.obj;
		// getData() must be non-null here, or this line throws.
		final List<String> ids = result.getData().getId();
		activity.showConfirmDialog(ids);
	}

}
