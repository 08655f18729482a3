/*
 * Handles a successful answer upload for StudentAssignAnswerActivity. It records the homework
 * relation id from the reply and shows a success toast. In change mode it then returns RESULT_OK
 * to the caller; otherwise it opens the evaluation dialog.
 */
package com.zendavia.app.education.ui.student.homework;

import android.app.Activity;
import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.net.response.StudentEvaluateHomeworkResponse;

class AssignAnswerCallback extends ActivityHandler {

	final StudentAssignAnswerActivity activity;

	AssignAnswerCallback(StudentAssignAnswerActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	protected void handleResult(Message msg) {
		StudentEvaluateHomeworkResponse response = (StudentEvaluateHomeworkResponse) msg.obj;
		// Stored so that onSelected sends the evaluation against this id instead of falling back
		// to the relation held in homeworkInfo.
		activity.homeworkRelationId = response.getData().getHomeworkRelationId();
		MyApplication.getInstance().showToast(R.string.student_homework_assign_sucess);
		if (activity.isChangeAnswer) {
			// ------------------------------------------------------------------
			// 修改作答提交后返回答案详情页，刷新作答列表
			// ------------------------------------------------------------------
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			activity.showEvaluateDialog();
		}
	}
}
