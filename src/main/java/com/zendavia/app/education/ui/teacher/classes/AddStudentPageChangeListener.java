/*
 * Keeps the tab radio buttons of AddStudentActivity in step with its ViewPager: selecting page 0
 * checks nameTabRadio, and selecting page 1 checks idTabRadio.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.support.v4.view.ViewPager;

class AddStudentPageChangeListener implements ViewPager.OnPageChangeListener {
	final AddStudentActivity activity;
	
	AddStudentPageChangeListener (AddStudentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 0:
			activity.nameTabRadio.setChecked(true);
			break;
		case 1:
			activity.idTabRadio.setChecked(true);
			break;
		// Any other position leaves both radio buttons unchanged.
		default:
			break;
		}
	}
	
	/**
	 * Left empty, since only onPageSelected moves the tabs.
	 */
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}
	
	/**
	 * Scroll state changes are ignored as well.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
}
