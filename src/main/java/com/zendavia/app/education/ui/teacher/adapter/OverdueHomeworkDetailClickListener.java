/*
 * Opens HomeworkDetailActivity for an overdue homework row and passes the homework record as an
 * extra. It is attached only in the adapter's overdue button state and starts the screen without a
 * request code.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.content.Intent;
import android.view.View;

import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo;
import com.zendavia.app.education.ui.teacher.homework.HomeworkDetailActivity;

public class OverdueHomeworkDetailClickListener implements View.OnClickListener {

	private HomeworkAllInfo homework;
	final HomeworkListAdapter adapter;

	public OverdueHomeworkDetailClickListener(HomeworkListAdapter adapter,
			 HomeworkAllInfo homework) {
		this.adapter = adapter;
		this.homework = homework;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context,
				HomeworkDetailActivity.class);
		intent.putExtra("HomeworkDetailsActivity.HOMEWORK_INFO", homework);
		adapter.context.startActivity(intent);
	}

}
