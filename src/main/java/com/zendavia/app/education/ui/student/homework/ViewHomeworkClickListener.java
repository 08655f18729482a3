/*
 * Click listener for the answer button that delegates to StudentViewHomeworkActivity.gotoAnswer to
 * open the upload screen.
 */
package com.zendavia.app.education.ui.student.homework;

import android.view.View;

class ViewHomeworkClickListener implements View.OnClickListener {

	final StudentViewHomeworkActivity activity;

	ViewHomeworkClickListener(StudentViewHomeworkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.gotoAnswer();
	}
}
