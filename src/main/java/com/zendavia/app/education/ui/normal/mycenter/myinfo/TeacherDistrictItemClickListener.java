/*
 * Puts the picked district's name into districtText and closes the popup.
 */
package com.zendavia.app.education.ui.normal.mycenter.myinfo;

import android.view.View;
import android.widget.AdapterView;

/**
 * 区县选择监听器
 */
class TeacherDistrictItemClickListener implements AdapterView.OnItemClickListener {
	final TeacherInfomationUpdateActivity activity;
	TeacherDistrictItemClickListener(TeacherInfomationUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes activity.districts, so the popup must show that same list in the same
		// order.
		activity.districtText.setText(activity.districts.get(position).getName());
		activity.popupWindow.dismiss();
	}

}
