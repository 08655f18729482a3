/*
 * Opens the update-answer screen for a homework that already has an answer attached, passing the
 * record as an extra. It starts for a result with request code 2, which the hosting activity uses
 * to tell this return apart from assign (1) and update (3).
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo;
import com.zendavia.app.education.ui.teacher.homework.UpdateAnswerActivity;

public class UpdateAnswerClickListener implements View.OnClickListener {

	private HomeworkAllInfo homework;
	final HomeworkListAdapter adapter;

	public UpdateAnswerClickListener(HomeworkListAdapter adapter,
			HomeworkAllInfo homework) {
		this.adapter = adapter;
		this.homework = homework;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, UpdateAnswerActivity.class);
		// The cast below requires the adapter's context to be an Activity.
		intent.putExtra("UpdateAnswerActivity.HOMEWORK_INFO", homework);
		((Activity) adapter.context).startActivityForResult(intent, 2);
	}

}
