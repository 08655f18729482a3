/*
 * Runs after the evaluation request succeeds. It shows a toast and can open
 * StudentViewAnswerActivity for the same homework, then always finishes with RESULT_OK so that a
 * launcher such as StudentViewHomeworkActivity reloads its answers and score.
 */
package com.zendavia.app.education.ui.student.homework;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;

class AssignEvaluateCallback extends ActivityHandler {

	final StudentAssignAnswerActivity activity;

	AssignEvaluateCallback(StudentAssignAnswerActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	protected void handleResult(Message msg) {
		MyApplication.getInstance().showToast(R.string.student_homework_evaluate_finish);
		if (activity.gotoAnswerActivity) {
			Intent intent = new Intent(activity, StudentViewAnswerActivity.class);
			// This literal key must match the one StudentViewAnswerActivity reads in onCreate;
			// otherwise that screen finds no homework info and closes at once.
			intent.putExtra("ViewHomeworkActivity.HOMEWORK_INFO", activity.homeworkInfo);
			activity.startActivity(intent);
		}
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
