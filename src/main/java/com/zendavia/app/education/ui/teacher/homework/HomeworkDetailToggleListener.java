/*
 * Saves the edited answers, then takes the student list out of evaluation editing and refreshes
 * the action button.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 切换类型的监听器
 * 
 */
class HomeworkDetailToggleListener implements OnClickListener {

	final HomeworkDetailActivity activity;

	HomeworkDetailToggleListener(HomeworkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// saveAnswers runs even when studentAdapter is null; only the mode switch is guarded.
		activity.saveAnswers();
		if (activity.studentAdapter != null) {
			activity.studentAdapter.setEvaluateEnabled(false);
			activity.editMode = false;
			activity.updateActionButton();
		}
	}

}
