/*
 * Opens UpdateAnswerActivity with the current homeworkInfo as an extra and finishes
 * ViewHomeworkAllActivity, taking it off the back stack so Back does not return to it.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 查看答案点击事件
 * 
 */
class UpdateAnswerClickListener implements OnClickListener {

	final ViewHomeworkAllActivity activity;
	
	UpdateAnswerClickListener(ViewHomeworkAllActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		final Intent intent = new Intent(activity, UpdateAnswerActivity.class);
		intent.putExtra("UpdateAnswerActivity.HOMEWORK_INFO", activity.homeworkInfo);
		activity.startActivity(intent);
		activity.finish();
	}
}
