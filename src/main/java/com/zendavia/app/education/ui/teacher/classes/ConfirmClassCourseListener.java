/*
 * Keeps the course list of one entry in ConfirmClassActivity.newClasses in step with a checkbox
 * whose tag holds the course value. The entry is chosen by the position fixed at construction, so
 * it must stay a valid index into newClasses.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zendavia.app.education.lib.util.ListUtils;

import java.util.ArrayList;

class ConfirmClassCourseListener implements CompoundButton.OnCheckedChangeListener {
	final ConfirmClassActivity activity;
	
	private int position;
	private CheckBox checkBox;
	
	public ConfirmClassCourseListener(ConfirmClassActivity activity, int position, CheckBox checkBox){
		this.activity = activity;
		this.position = position;
		this.checkBox = checkBox;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
		ArrayList<String> courses = activity.newClasses.get(position).getCourses();
		
		if (isChecked) {
			
			courses.add((String)checkBox.getTag());
        } else {
        	
        	// When the entry has no courses, unchecking returns early and the write-back below is
        	// skipped.
        	if(ListUtils.isEmpty(courses)){
        		
        		return;
        	}
        	courses.remove((String)checkBox.getTag());
        }
		
		// The changed list is set back on the same entry it was read from.
		activity.newClasses.get(position).setCourses(courses);
	}

}
