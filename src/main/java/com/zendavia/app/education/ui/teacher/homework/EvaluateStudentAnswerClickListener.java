/*
 * Forwards any click to EvaluateStudentAnswerActivity.submitEvaluation, whichever view was
 * clicked.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.view.View;
import android.view.View.OnClickListener;

class EvaluateStudentAnswerClickListener implements OnClickListener {

	final EvaluateStudentAnswerActivity activity;
	
	EvaluateStudentAnswerClickListener(EvaluateStudentAnswerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.submitEvaluation(); // 提交评价
	}

}
