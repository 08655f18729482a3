/*
 * Records a row's delete-checkbox state on its homework record, and HomeworkListAdapter later
 * reads that state when it collects checked ids.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.widget.CompoundButton;

import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo;

class HomeworkCheckListener implements CompoundButton.OnCheckedChangeListener {

	private final HomeworkAllInfo info;
	private final int position;
	final HomeworkListAdapter adapter;

	HomeworkCheckListener(HomeworkListAdapter adapter, HomeworkAllInfo info,
			int position) {
		this.adapter = adapter;
		this.info = info;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.info.setIsCheckDelete(isChecked);
		// Stores the record at the position captured at bind time; this is the same object the
		// adapter handed out.
		adapter.homeworks.set(position, info);
	}

}
