/*
 * Forwards any click to AssignMultipleAnswerActivity.submit, whichever view was clicked.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.view.View;
import android.view.View.OnClickListener;

class AssignMultipleAnswerClickListener implements OnClickListener {

	final AssignMultipleAnswerActivity activity;
	
	AssignMultipleAnswerClickListener(AssignMultipleAnswerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.submit(); // 提交批量布置答案
	}

}
