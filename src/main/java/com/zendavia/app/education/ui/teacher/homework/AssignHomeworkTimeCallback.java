/*
 * Checks a scheduled publish time picked by the user. A time before now is refused with a toast;
 * otherwise the field shows it as yyyy-MM-dd HH:mm.
 */
package com.zendavia.app.education.ui.teacher.homework;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.lib.util.DateSelectCallback;
import com.zendavia.app.education.lib.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 用户选择非立即发布
 * 
 */
class AssignHomeworkTimeCallback implements DateSelectCallback {

	final AssignHomeworkActivity activity;

	AssignHomeworkTimeCallback(AssignHomeworkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSelected(Date date) {
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// A refused time leaves the earlier text in publishTimeView as it was; a time equal to now
		// is accepted.
		if (DateUtils.compare(new Date(), date) > 0) { // 发布时间早于当前时间，
			MyApplication.getInstance().showToast("您选择的发布时间早于当前时间");
		} else {
			activity.publishTimeView.setText(sdf.format(date));
		}
	}

}
