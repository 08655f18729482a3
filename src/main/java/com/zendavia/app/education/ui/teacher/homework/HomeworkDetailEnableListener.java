/*
 * Turns on evaluation editing in the student list, marks the activity as in edit mode and
 * refreshes the action button. It does nothing until studentAdapter exists.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 启用改评语的监听
 * 
 */
class HomeworkDetailEnableListener implements OnClickListener {

	final HomeworkDetailActivity activity;
	
	HomeworkDetailEnableListener(HomeworkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.studentAdapter != null) {
			activity.studentAdapter.setEvaluateEnabled(true);
			activity.editMode = true;
			activity.updateActionButton();
		}
	}
	
}
