/*
 * Click listener for the submit button that delegates to StudentAssignAnswerActivity.submitAnswer,
 * which checks the attachments and starts the upload.
 */
package com.zendavia.app.education.ui.student.homework;

import android.view.View;

class AssignAnswerClickListener implements View.OnClickListener {

	final StudentAssignAnswerActivity activity;

	AssignAnswerClickListener(StudentAssignAnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitAnswer();
	}
}
