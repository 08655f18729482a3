/*
 * When a grade button changes state, clears the class buttons and classId; only a check then loads
 * that grade's classes and records gradeName.
 */
package com.zendavia.app.education.ui.normal.mycenter.myinfo;

import android.widget.CompoundButton;

class GradeCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final GradeListHandler parentHandler;
	final String grade;
	
	GradeCheckedListener(GradeListHandler parentHandler, final String grade) {
		this.parentHandler = parentHandler;
		this.grade = grade;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The clearing also runs on uncheck, and className keeps its value.
		parentHandler.activity.gradeGroup.removeAllViews();
		parentHandler.activity.classId = "";
		if (isChecked) {
			parentHandler.activity.loadClassInfo(grade);
			parentHandler.activity.gradeName = grade;
		}
	}
}
