package com.zendavia.app.education.ui.teacher.classes;

import android.support.v4.view.cr;

class AddStudentPageChangeListener implements cr {
	final AddStudentActivity activity;
	
	AddStudentPageChangeListener (AddStudentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(int position) {
		// Position 0 checks nameTabRadio and 1 checks idTabRadio, the reverse of
		// CheckedPageSwitchListener. Other positions change nothing.
		switch (position) {
		case 0:
			activity.nameTabRadio.setChecked(true);
			break;
		case 1:
			activity.idTabRadio.setChecked(true);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Left empty, since only a(int) moves the tabs.
	 */
	@Override
	public void a(int arg0, float arg1, int arg2) {
	}
	
	@Override
	public void b(int arg0) {
	}
}
