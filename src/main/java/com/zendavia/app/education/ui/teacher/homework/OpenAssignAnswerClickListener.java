/*
 * Opens AssignAnswerActivity with the current homeworkInfo as an extra and finishes
 * ViewHomeworkAllActivity, so Back from the answer screen does not return to it.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 选择答案点击事件
 * 
 */
class OpenAssignAnswerClickListener implements OnClickListener {

	final ViewHomeworkAllActivity activity;
	
	OpenAssignAnswerClickListener(ViewHomeworkAllActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		final Intent intent = new Intent(activity, AssignAnswerActivity.class);
		intent.putExtra("AssignAnswerActivity.HOMEWORK_INFO", activity.homeworkInfo);
		activity.startActivity(intent);
		activity.finish();
	}
}
