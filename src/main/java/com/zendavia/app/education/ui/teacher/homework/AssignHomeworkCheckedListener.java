/*
 * Each time a class checkbox toggles, collects the tags of all checked boxes in classGroup and
 * asks the activity for the subjects those classes share.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 *勾选监听器
 * 
 */
class AssignHomeworkCheckedListener implements OnCheckedChangeListener {

	final AssignHomeworkActivity activity;
	
	AssignHomeworkCheckedListener(AssignHomeworkActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton check, boolean checked) {
		List<String> classList = new ArrayList<String>();
		int count = activity.classGroup.getChildCount();
		// Rescans every child instead of using only the toggled box, so the list is the full
		// current selection. With nothing checked, an empty list is still sent. Every child must
		// be a CheckBox with a non-null tag.
		for(int i = 0; i < count; i++) { // 已选班级列表
			final CheckBox box = (CheckBox) activity.classGroup.getChildAt(i);
			if(box.isChecked()) {
				classList.add(box.getTag().toString());
			}
		}
		activity.requestSameSubjects(classList);
	}

}
