/*
 * Shows the student's own workload evaluation on StudentViewHomeworkActivity once the evaluation
 * info arrives.
 */
package com.zendavia.app.education.ui.student.homework;

import android.os.Message;
import android.view.View;

import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.net.response.StudentEvaluateInfoResponse;

class ViewHomeworkEvaluateCallback extends ActivityHandler {

	final StudentViewHomeworkActivity activity;

	ViewHomeworkEvaluateCallback(StudentViewHomeworkActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	protected void handleResult(Message msg) {
		StudentEvaluateInfoResponse response = (StudentEvaluateInfoResponse) msg.obj;
		String busyWorkSize = response.getData().getBusyWorkSize();
		String busyWorkSizeComplex = response.getData().getBusyWorkSizeComplex();
		// Both values must be non-null; otherwise nothing changes and evaluateLayout keeps its
		// current visibility. When both are present, they fill the two placeholders of the
		// evaluate string in order, and the layout is shown.
		if (busyWorkSize != null && busyWorkSizeComplex != null) {
			String formatedString = activity.getResources().getString(R.string.student_homework_evaluate, busyWorkSize, busyWorkSizeComplex);
			activity.scoreText.setText(formatedString);
			activity.evaluateLayout.setVisibility(View.VISIBLE);
		}
	}
}
