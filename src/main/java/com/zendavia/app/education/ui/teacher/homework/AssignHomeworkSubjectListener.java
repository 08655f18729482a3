package com.zendavia.app.education.ui.teacher.homework;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import java.util.List;

/**
 * 科目的监听器
 * 
 */
class AssignHomeworkSubjectListener implements OnCheckedChangeListener {

	final AssignHomeworkActivity activity;
	final String subject;
	
	AssignHomeworkSubjectListener(AssignHomeworkActivity activity, String subject) {
		this.activity = activity;
		this.subject = subject;
	}
	
	/**
	 * Only the newly checked subject rebuilds the class boxes; unchecking does nothing. The map
	 * value is used as a raw List.
	 */
	@Override
	public void onCheckedChanged(CompoundButton group, boolean checked) {
		if (checked) {
			activity.buildClassCheckBoxes((List) activity.classesByGrade.get(subject));
		}
	}

}
