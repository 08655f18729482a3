package com.zendavia.app.education.ui.normal.mycenter.myinfo;

import android.widget.CompoundButton;

import com.zendavia.app.education.net.response.FindClassInfoResponse.FindClassInfo.FindClass;

class ClassCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final ClassInfoListHandler parentHandler;
	final FindClass classInfo;
	ClassCheckedListener(ClassInfoListHandler parentHandler, final FindClass classInfo) {
		this.parentHandler = parentHandler;
		this.classInfo = classInfo;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only a check writes the selection; unchecking keeps the previous classId and className
		// until another class is checked.
		if (isChecked) {
			parentHandler.activity.classId = classInfo.getCode();
			parentHandler.activity.className = classInfo.getName();
		}
	}
}
