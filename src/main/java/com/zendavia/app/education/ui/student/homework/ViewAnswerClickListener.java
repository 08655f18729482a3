/*
 * Opens StudentAssignAnswerActivity in change mode for the shown homework. It uses
 * startActivityForResult, so StudentViewAnswerActivity's onActivityResult reloads the answers when
 * it returns RESULT_OK.
 */
package com.zendavia.app.education.ui.student.homework;

import android.content.Intent;
import android.view.View;

/** 改变作答 */
class ViewAnswerClickListener implements View.OnClickListener {

	final StudentViewAnswerActivity activity;

	ViewAnswerClickListener(StudentViewAnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, StudentAssignAnswerActivity.class);
		intent.putExtra(StudentAssignAnswerActivity.HOMEWORK_INFO, activity.homeworkInfo);
		intent.putExtra(StudentAssignAnswerActivity.IS_CHANGE_ANSWER, true);
		activity.startActivityForResult(intent, 1);
	}
}
