/*
 * Shows the publish-time field only while the publish-now switch is off, because a scheduled time
 * matters only when publishing later.
 */
package com.zendavia.app.education.ui.teacher.homework;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

/**
 * 立即发布开关的监听器
 * 
 */
class UpdateHomeworkToggleListener implements OnCheckedChangeListener {

	final UpdateHomeworkActivity activity;

	UpdateHomeworkToggleListener(UpdateHomeworkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton isOn, boolean checked) {
		if (checked) {
			// GONE rather than INVISIBLE, so the hidden field takes no layout space.
			activity.publishTimeView.setVisibility(View.GONE);
		} else {
			activity.publishTimeView.setVisibility(View.VISIBLE);
		}
	}

}
