/*
 * Opens the answer-assignment screen for one homework row and passes the homework record as an
 * intent extra. It starts that screen for a result with request code 1, which keeps this return
 * apart from the update screens' codes 2 and 3.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo;
import com.zendavia.app.education.ui.teacher.homework.AssignAnswerActivity;

public class AssignAnswerClickListener implements View.OnClickListener {

	private HomeworkAllInfo homework;
	final HomeworkListAdapter adapter;

	public AssignAnswerClickListener(HomeworkListAdapter adapter,
			HomeworkAllInfo homework) {
		this.adapter = adapter;
		this.homework = homework;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, AssignAnswerActivity.class);
		// The cast below needs the adapter's context to be an Activity; any other Context throws
		// ClassCastException.
		intent.putExtra("AssignAnswerActivity.HOMEWORK_INFO", homework);
		((Activity) adapter.context).startActivityForResult(intent, 1);
	}

}
