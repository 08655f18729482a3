/*
 * Opens EvaluateStudentAnswerActivity for the student shown in ViewStudentAnswerActivity. It
 * passes studentInfo under a string key and waits for a result with request code 1.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 评价答案点击事件
 * 
 */
class EvaluateAnswerClickListener implements OnClickListener {

	final ViewStudentAnswerActivity activity;
	
	EvaluateAnswerClickListener(ViewStudentAnswerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, EvaluateStudentAnswerActivity.class);
		intent.putExtra("EvaluateStudentAnswerActivity.STUDENT_CHECK_INFO", activity.studentInfo);
		// The outcome returns to ViewStudentAnswerActivity's onActivityResult with request code 1.
		activity.startActivityForResult(intent, 1);
	}

}
