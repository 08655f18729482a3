/*
 * Opens the homework editing screen from a row that is not overdue and passes the homework record
 * as an extra. It starts for a result with request code 3, which differs from the answer screens'
 * codes 1 and 2.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo;
import com.zendavia.app.education.ui.teacher.homework.UpdateHomeworkActivity;

public class UpdateHomeworkClickListener implements View.OnClickListener {

	private HomeworkAllInfo homework;
	final HomeworkListAdapter adapter;

	public UpdateHomeworkClickListener(HomeworkListAdapter adapter,
			HomeworkAllInfo homework) {
		this.adapter = adapter;
		this.homework = homework;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context,
				UpdateHomeworkActivity.class);
		// The cast below requires the adapter's context to be an Activity.
		intent.putExtra("UpdateAnswerActivity.HOMEWORK_INFO", homework);
		((Activity) adapter.context).startActivityForResult(intent, 3);
	}

}
