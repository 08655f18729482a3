/*
 * Opens ViewHomeworkAllActivity for an overdue homework row and passes the homework record as an
 * extra. It is attached only in the adapter's overdue state and, unlike the assign and update
 * listeners, waits for no result.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.content.Intent;
import android.view.View;

import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo;
import com.zendavia.app.education.ui.teacher.homework.ViewHomeworkAllActivity;

public class ViewAllHomeworkClickListener implements View.OnClickListener {

	private HomeworkAllInfo homework;
	final HomeworkListAdapter adapter;

	public ViewAllHomeworkClickListener(HomeworkListAdapter adapter,
			 HomeworkAllInfo homework) {
		this.adapter = adapter;
		this.homework = homework;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context,
				ViewHomeworkAllActivity.class);
		intent.putExtra("ViewHomeworkAllActivity.HOMEWORK_INFO", homework);
		adapter.context.startActivity(intent);
	}

}
