package com.zendavia.app.education.ui.teacher.homework;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import java.util.List;

/**
 * 年级的监听器
 * 
 */
class AssignHomeworkGradeListener implements OnCheckedChangeListener {

	final AssignHomeworkActivity activity;
	final String gradeKey;
	
	AssignHomeworkGradeListener(AssignHomeworkActivity activity, String gradeKey) {
		this.activity = activity;
		this.gradeKey = gradeKey;
	}
	
	/**
	 * Only the newly checked grade rebuilds the class boxes; unchecking does nothing. The map
	 * value is used as a raw List.
	 */
	@Override
	public void onCheckedChanged(CompoundButton group, boolean checked) {
		if (checked) {
			activity.buildClassCheckBoxes((List) activity.classesByGrade.get(gradeKey));
		}
	}

}
