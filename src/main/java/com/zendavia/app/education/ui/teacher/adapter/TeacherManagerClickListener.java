/*
 * Opens the teacher management screen when a class row's teacher area is tapped and passes the
 * whole class record as an extra. It starts the screen through the adapter's context and waits for
 * no result.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.content.Intent;
import android.view.View;

import com.zendavia.app.education.net.response.AllClassesByTeacherResponse.ClassesInfo;
import com.zendavia.app.education.ui.teacher.classes.TeacherManagerActivity;

class TeacherManagerClickListener implements View.OnClickListener {

	private final ClassesInfo classInfo;
	private final ClassListAdapter adapter;

	TeacherManagerClickListener(ClassListAdapter adapter, ClassesInfo classInfo) {
		this.adapter = adapter;
		this.classInfo = classInfo;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				TeacherManagerActivity.class);
		intent.putExtra("TeacherManagerActivity.CLASS_INFO", classInfo);
		adapter.context.startActivity(intent);
	}

}
