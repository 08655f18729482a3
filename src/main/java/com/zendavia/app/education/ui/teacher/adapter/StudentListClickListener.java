/*
 * Opens the student list screen when a class row's student area is tapped. Unlike the change-class
 * and teacher-management listeners, it passes only the record's class id, under its own extra key,
 * and waits for no result.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.content.Intent;
import android.view.View;

import com.zendavia.app.education.net.response.AllClassesByTeacherResponse.ClassesInfo;
import com.zendavia.app.education.ui.teacher.classes.StudentListActivity;

class StudentListClickListener implements View.OnClickListener {

	private final ClassesInfo classInfo;
	private final ClassListAdapter adapter;

	StudentListClickListener(ClassListAdapter adapter, ClassesInfo classInfo) {
		this.adapter = adapter;
		this.classInfo = classInfo;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, StudentListActivity.class);
		intent.putExtra("StudentListActivity.CLASS_ID", classInfo.getId());
		adapter.context.startActivity(intent);
	}

}
