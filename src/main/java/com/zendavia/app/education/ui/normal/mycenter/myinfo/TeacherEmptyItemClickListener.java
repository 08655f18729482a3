package com.zendavia.app.education.ui.normal.mycenter.myinfo;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener that does nothing on any click; the stored activity is never used.
 */
class TeacherEmptyItemClickListener implements AdapterView.OnItemClickListener {
	final TeacherInfomationUpdateActivity activity;
	TeacherEmptyItemClickListener(TeacherInfomationUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {}

}
