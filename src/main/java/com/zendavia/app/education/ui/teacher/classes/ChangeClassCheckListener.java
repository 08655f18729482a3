/*
 * Keeps ChangeClassActivity.selectedSubjectIds in step with one subject checkbox whose tag holds
 * the subject id. Checking the box adds that id and unchecking removes it.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zendavia.app.education.lib.util.ListUtils;

class ChangeClassCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ChangeClassActivity activity;
	
	private CheckBox checkBox;
	
	public ChangeClassCheckListener(ChangeClassActivity activity, CheckBox checkBox){
		this.activity = activity;
		this.checkBox = checkBox;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
		if (isChecked) {
			
			// The id is added without a duplicate check, so the list's own add rules decide
			// whether duplicates are kept.
			activity.selectedSubjectIds.add((String)checkBox.getTag());
        } else {
        	
        	// When the selection list is empty there is nothing to remove, so unchecking returns
        	// early.
        	if(ListUtils.isEmpty(activity.selectedSubjectIds)){
        		
        		return;
        	}
        	
        	activity.selectedSubjectIds.remove((String)checkBox.getTag());
        }
		
	}

}
