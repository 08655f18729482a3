/*
 * Forwards any click to HomeworkDetailActivity.exitEditMode, leaving the edit-mode logic to the
 * activity.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 点击监听
 * 
 */
class HomeworkDetailClickListener implements OnClickListener {

	final HomeworkDetailActivity activity;
	
	HomeworkDetailClickListener(HomeworkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.exitEditMode();
	}
	
}
